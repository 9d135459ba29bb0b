// Stand-in for Fragmentation's SupportFragment (me.yokeyword:fragmentation 1.x, not served): a support Fragment that reports when it becomes visible or hidden.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;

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
