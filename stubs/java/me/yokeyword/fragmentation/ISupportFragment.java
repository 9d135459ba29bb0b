// Stand-in for Fragmentation's ISupportFragment (me.yokeyword:fragmentation 1.x, not served): a fragment that SupportActivity can load, show and hide.
package me.yokeyword.fragmentation;

public interface ISupportFragment {

    /** Called when the fragment becomes visible to the user. */
    void onSupportVisible();

    /** Called when the fragment stops being visible to the user. */
    void onSupportInvisible();
}
