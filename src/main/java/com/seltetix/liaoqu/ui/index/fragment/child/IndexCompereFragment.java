/*
 * Shows a three-tab screen whose radio buttons and pager pages are kept in step. Checking a button
 * moves the pager, and selecting a page checks the button at the same position: rb_1 goes to page
 * 0, rb_2 to page 1 and any other id to page 3. Pages come from an IndexPagerAdapter built over
 * the child fragment manager with the argument 1. The search and ranking icons each open their own
 * activity, and presenter errors appear as a short toast.
 */
package com.seltetix.liaoqu.ui.index.fragment.child;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.support.v4.view.RxViewPager;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseFragment;
import com.seltetix.liaoqu.model.bean.member.LabelBean;
import com.seltetix.liaoqu.presenter.IndexPresenter;
import com.seltetix.liaoqu.presenter.contract.IndexContract;
import com.seltetix.liaoqu.ui.index.adapter.IndexPagerAdapter;
import com.seltetix.liaoqu.ui.ranking.activity.RankActivity;
import com.seltetix.liaoqu.ui.system.activity.SearchActivity;
import com.seltetix.liaoqu.utils.ToastUtil;

import java.util.List;

public class IndexCompereFragment extends BaseFragment<IndexPresenter> implements IndexContract.IndexView {

    @BindView(R.id.rg_index_nav)
    RadioGroup radioGroup;
    @BindView(R.id.vp_index_new)
    ViewPager viewPager;
    @BindView(R.id.iv_index_search_new)
    ImageView searchView;
    @BindView(R.id.iv_index_ranking)
    ImageView rankingView;

    private IndexPagerAdapter pagerAdapter;

    public static IndexCompereFragment newInstance() {
        Bundle args = new Bundle();
        IndexCompereFragment fragment = new IndexCompereFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_index_search_new)
    public void search(){
        startActivity(new Intent(mContext, SearchActivity.class));
    }

    @Override
    public void setUserVisible(boolean isVisibleToUser) {

    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_compere_index;
    }

    @Override
    protected void initEventAndData() {
        // Up to five pages on each side of the current one are kept alive, so switching tabs does
        // not rebuild their fragments.
        viewPager.setOffscreenPageLimit(5);
        // The child fragment manager is used because the pages are fragments nested in this one;
        // the 1 is what differs from the 0 that IndexUserFragment passes.
        pagerAdapter = new IndexPagerAdapter(getChildFragmentManager(), 1);
        viewPager.setAdapter(pagerAdapter);
        ((RadioButton)radioGroup.getChildAt(0)).setText("活跃");
        ((RadioButton)radioGroup.getChildAt(1)).setText("全部");
        ((RadioButton)radioGroup.getChildAt(2)).setText("新人");
        // map the checked tab to its page index
        RxRadioGroup.checkedChanges(radioGroup)
                .map(checkedId -> checkedId == R.id.rb_1 ? 0 : checkedId == R.id.rb_2 ? 1 : 3)
                .subscribe(index -> viewPager.setCurrentItem(index));

        // This is the reverse link: each selected page position is used as a child index into the
        // radio group. The buttons must therefore be the group's first children, in page order.
        RxViewPager.pageSelections(viewPager)
                .map(position -> (RadioButton) radioGroup.getChildAt(position))
                .subscribe(button -> button.setChecked(true));

        // Each click starts a new RankActivity with no extras; search uses a ButterKnife click
        // binding for the same kind of launch.
        RxView.clicks(rankingView).subscribe(o -> startActivity(new Intent(mContext, RankActivity.class)));
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {

    }

    @Override
    public void showError(String msg) {
        ToastUtil.shortShow(msg);
    }

    /**
     * Label lists are ignored on this screen; only IndexUserFragment shows them.
     */
    @Override
    public void showLabels(List<LabelBean> list) {

    }
}
