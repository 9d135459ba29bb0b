// Stand-in for Fragmentation's SupportFragment (me.yokeyword:fragmentation 1.x, not served): a support Fragment that reports when it becomes visible or hidden, and loads, finds, shows and hides its child fragments.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * A fragment counts as visible while it is resumed, not hidden, has the user-visible hint (ViewPager pages)
 * and its parent fragment is visible. Each change calls {@link #onSupportVisible()} or
 * {@link #onSupportInvisible()}, and child fragments follow their parent. The first time it becomes visible,
 * {@link #onLazyInitView(Bundle)} runs just before onSupportVisible().
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    private boolean mResumed;
    private boolean mSupportVisible;
    private boolean mLazyInitDone;

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /** Adds every fragment to this fragment's own container (its child manager) and hides all but the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportActivity.loadMultipleRootFragment(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /** The child fragment of that class (children are added with their class name as tag), or null. */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return fragmentClass.cast(getChildFragmentManager().findFragmentByTag(fragmentClass.getName()));
    }

    /** Shows that child fragment and hides every other child. */
    public void showHideFragment(ISupportFragment showFragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child == showFragment) {
                ft.show(child);
            } else {
                ft.hide(child);
            }
        }
        ft.commitNow();
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean parentVisible = parent == null
                || (parent instanceof SupportFragment ? ((SupportFragment) parent).mSupportVisible : !parent.isHidden());
        boolean visible = mResumed && !isHidden() && getUserVisibleHint() && parentVisible;
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(null);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }
}
