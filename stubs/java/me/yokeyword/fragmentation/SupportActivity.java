// Stand-in for Fragmentation's SupportActivity (me.yokeyword:fragmentation 1.x, not served): loads, finds, shows and hides root fragments through the support FragmentManager.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** Back key: pops the fragment back stack while it holds more than one entry, otherwise finishes. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            finish();
        }
    }

    /** Fragments are added with their class name as tag, so this finds the one of that class. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return fragmentClass.cast(getSupportFragmentManager().findFragmentByTag(fragmentClass.getName()));
    }

    /** Adds every fragment to the container and hides all but the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        loadMultipleRootFragment(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    /** The same through a given manager (a fragment's children go through its child manager). */
    static void loadMultipleRootFragment(FragmentManager fm, int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commitNow();
    }

    /** Shows one fragment and hides the other. */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        if (showFragment == hideFragment) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .show((Fragment) showFragment)
                .hide((Fragment) hideFragment)
                .commitNow();
    }
}
