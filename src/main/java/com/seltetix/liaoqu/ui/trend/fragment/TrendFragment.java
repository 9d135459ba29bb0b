/*
 * Hosts the three trend lists, all, follow and mine, as child fragments in one container and
 * switches between them from a radio group. A logged-out user is sent to LoginActivity before the
 * follow or mine list is shown. The fragments array is filled at the end of initData, either with
 * new children or with ones found again after re-creation. It is shared by the radio listener and
 * onActivityResult, which shows the requested child once login returns RESULT_OK. The isCompere
 * preference decides which tabs and the publish button are visible, both at start and on each
 * LoginEvent; tapping publish asks the presenter for permission, and a 200 reply opens a picker
 * for an image or a video post.
 */
package com.seltetix.liaoqu.ui.trend.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxRadioGroup;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseFragment;
import com.seltetix.liaoqu.component.RxBus;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.member.TrendBean;
import com.seltetix.liaoqu.model.event.LoginEvent;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.AllTrendPresenter;
import com.seltetix.liaoqu.presenter.contract.AllTrendContract;
import com.seltetix.liaoqu.ui.trend.activity.PublishTrendActivity;
import com.seltetix.liaoqu.ui.trend.fragment.child.AllTrendFragment;
import com.seltetix.liaoqu.ui.trend.fragment.child.FollowTrendFragment;
import com.seltetix.liaoqu.ui.trend.fragment.child.MineTrendFragment;
import com.seltetix.liaoqu.ui.user.activity.LoginActivity;
import com.seltetix.liaoqu.utils.ToastUtil;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import rx.Subscription;

/**
 * 动态
 */

public class TrendFragment extends BaseFragment<AllTrendPresenter> implements AllTrendContract.TrendListView {
    @BindView(R.id.fl_base_container)
    FrameLayout mContainer;
    @BindView(R.id.rg_trend_nav)
    RadioGroup mRgTrendNav;
    @BindView(R.id.rb_trend_follow)
    RadioButton mRbFollow;
    @BindView(R.id.rb_trend_trend)
    RadioButton mRbTrend;
    @BindView(R.id.rb_trend_mine)
    RadioButton mRbMine;
    @BindView(R.id.iv_publish_trend)
    ImageView mPublish;

    /**
     * Index 0 is the all list, 1 follow and 2 mine; the radio listener and onActivityResult both
     * index it this way.
     */
    ISupportFragment[] fragments = new ISupportFragment[3];

    /**
     * Kept so onDestroyView can end the LoginEvent subscription.
     */
    private Subscription loginSubscription;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static TrendFragment newInstance() {
        Bundle bundle = new Bundle();
        TrendFragment fragment = new TrendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trend;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initData() {
        //监听登录事件
        loginSubscription = RxBus.getDefault().toObservable(LoginEvent.class).map(event -> Preferences.getBoolean("isCompere")).subscribe(isCompere -> {
            // On every LoginEvent the isCompere flag is read again: a compere account gets the
            // Mine tab and the publish button instead of Follow, and any other account gets the
            // reverse.
            if (isCompere) {
                mRbFollow.setVisibility(View.GONE);
                mRbMine.setVisibility(View.VISIBLE);
                mPublish.setVisibility(View.VISIBLE);
            } else {
                mRbMine.setVisibility(View.GONE);
                mRbFollow.setVisibility(View.VISIBLE);
                mPublish.setVisibility(View.GONE);
            }
        });
        //是否是主播账户
        if (Preferences.getBoolean("isCompere")) {
            // Applies the isCompere flag once at start, without waiting for a LoginEvent; each
            // branch sets only two of the three views that the listener sets.
            mRbFollow.setVisibility(View.GONE);
            mPublish.setVisibility(View.VISIBLE);
        } else {
            mPublish.setVisibility(View.GONE);
            mRbMine.setVisibility(View.GONE);
        }


        // Follow and mine are shown only when isLogged is set; otherwise LoginActivity is started
        // with 103 or 104, and onActivityResult shows the matching child when login succeeds.
        RxRadioGroup.checkedChanges(mRgTrendNav).subscribe(checkedId -> {
            switch (checkedId) {
                case R.id.rb_trend_trend:
                    showHideFragment(fragments[0]);
                    break;
                case R.id.rb_trend_follow:
                    // The break inside the if leaves the switch after showing the child, so the
                    // login launch below runs only for a logged-out user.
                    if (Preferences.getBoolean("isLogged")) {
                        showHideFragment(fragments[1]);
                        break;
                    }
                    startActivityForResult(new Intent(mContext, LoginActivity.class), 103);
                    break;
                case R.id.rb_trend_mine:
                    if (Preferences.getBoolean("isLogged")) {
                        showHideFragment(fragments[2]);
                        break;
                    }
                    startActivityForResult(new Intent(mContext, LoginActivity.class), 104);
                    break;
                default:
                    break;
            }
        });

        // Finding an existing AllTrendFragment means the children were restored along with this
        // fragment, so they are looked up rather than created a second time.
        ISupportFragment allTrendFragment = findChildFragment(AllTrendFragment.class);
        if (allTrendFragment == null) {
            fragments[0] = AllTrendFragment.newInstance();
            fragments[1] = FollowTrendFragment.newInstance();
            fragments[2] = MineTrendFragment.newInstance();
            // All three children are added to the container at once, and index 0, the all list, is
            // the one shown first.
            loadMultipleRootFragment(R.id.fl_base_container, 0, fragments[0], fragments[1], fragments[2]);
        } else {
            // Re-created: the children are already in the container.
            fragments[0] = allTrendFragment;
            fragments[1] = findChildFragment(FollowTrendFragment.class);
            fragments[2] = findChildFragment(MineTrendFragment.class);
        }

    }

    @Override
    public void onDestroyView() {
        // Stops the login listener before the views go away, since the listener changes their
        // visibility.
        loginSubscription.unsubscribe();
        super.onDestroyView();
    }

    /**
     * The list callbacks of TrendListView have empty bodies here; the child fragments show the
     * lists.
     */
    @Override
    public void showTrends(List<TrendBean> list) {

    }

    @Override
    public void appendTrends(List<TrendBean> list) {

    }

    @Override
    public void onLikeResult(BaseBean result) {

    }

    @Override
    public void onDeleteResult(BaseBean result) {
    }

    public void onCommentResult(BaseBean result) {

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    public void showToast(String msg) {
        ToastUtil.shortShow(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login continues: 103 and 104 are the codes the radio listener used for
        // follow and mine, and any other code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 103:
                    showHideFragment(fragments[1]);
                    break;
                case 104:
                    showHideFragment(fragments[2]);
                    break;
            }
        }
    }


    @OnClick(R.id.iv_publish_trend)
    public void onViewClicked() {
        // The presenter's reply arrives in onPublishCheckResult.
        mPresenter.checkPublishPermission();
    }

    @Override
    public void onPublishCheckResult(BaseBean result) {
        // Code 200 means publishing is allowed: item 0 of the dialog starts PublishTrendActivity
        // with isVideo false and item 1 with isVideo true, while any other code shows the server
        // message as a toast.
        if (result.getCode() == 200) {
            CharSequence[] types = {"图片动态", "视频动态"};
            new AlertDialog.Builder(mContext).setItems(types, (dialog, which) -> {
                if (which == 0) {
                    dialog.dismiss();
                    startActivity(new Intent(mContext, PublishTrendActivity.class).putExtra("isVideo", false));
                } else if (which == 1) {
                    dialog.dismiss();
                    startActivity(new Intent(mContext, PublishTrendActivity.class).putExtra("isVideo", true));
                }
            }).show();
        } else {
            ToastUtil.shortShow(result.getMsg());
        }
    }
}
