// Stand-in for the Fragmentation library (not on Maven Central): a fragment that the support
// activity and fragment classes add, show and hide.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    void onSupportVisible();

    void onSupportInvisible();
}
