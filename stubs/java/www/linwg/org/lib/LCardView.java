// Stand-in for the LCardView library (not on Maven Central): a card with rounded corners and a
// shadow, here androidx's CardView.
package www.linwg.org.lib;

import android.content.Context;
import android.util.AttributeSet;
import androidx.cardview.widget.CardView;

public class LCardView extends CardView {
    public LCardView(Context context) {
        super(context);
    }

    public LCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
