// Stand-in for the SwipeBackLayout library's activity (not on Maven Central). The program's base
// screen extends it and calls the Fragmentation activity methods through it, so it extends the
// Fragmentation stand-in's SupportActivity. The swipe-from-the-edge gesture to close is not made;
// the back key closes the screen.
package me.imid.swipebacklayout.lib.app;

import me.yokeyword.fragmentation.SupportActivity;

public class SwipeBackActivity extends SupportActivity {
}
