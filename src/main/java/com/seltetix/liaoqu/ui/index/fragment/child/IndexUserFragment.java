/*
 * Hosts the user index screen: three radio tabs kept in step with a pager, plus an end-side drawer
 * listing label groups. One tag in the drawer can be marked at a time. The drawer uses a
 * FilterLabelAdapter over labels, which showLabels fills, and the adapter's recorded group and
 * child name the marked tag. ActiveCompereFragment calls openDrawer, closeDrawer, selectLabel and
 * deselectLabel to mirror its own tag choice here; the label methods find tags by label code and
 * mark or unmark the matching TagFlowLayout views. Views and labels exist only after
 * initEventAndData, so none of these methods may be called earlier.
 */
package com.seltetix.liaoqu.ui.index.fragment.child;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.seltetix.liaoqu.ui.index.adapter.FilterLabelAdapter;
import com.seltetix.liaoqu.ui.index.adapter.IndexPagerAdapter;
import com.seltetix.liaoqu.ui.ranking.activity.RankActivity;
import com.seltetix.liaoqu.ui.system.activity.SearchActivity;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class IndexUserFragment extends BaseFragment<IndexPresenter> implements IndexContract.IndexView, FilterLabelAdapter.OnLabelSelectListener {

    @BindView(R.id.rg_user_index_nav)
    RadioGroup radioGroup;
    @BindView(R.id.vp_user_index)
    ViewPager viewPager;
    @BindView(R.id.iv_user_index_search)
    ImageView searchView;
    @BindView(R.id.iv_user_index_ranking)
    ImageView rankingView;
    @BindView(R.id.drawer)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.rv_drawer_labels)
    RecyclerView mLabelsView;

    @BindView(R.id.ll_drawer)
    LinearLayout tagsView;

    private IndexPagerAdapter pagerAdapter;
    private FilterLabelAdapter labelAdapter;

    /**
     * Holds groups of tags, each with a data list of children. Positions in it are the (group,
     * child) pairs that the tag methods below use.
     */
    private List<LabelBean> labels;

    public static IndexUserFragment newInstance() {
        Bundle args = new Bundle();
        IndexUserFragment fragment = new IndexUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisible(boolean isVisibleToUser) {

    }

    /**
     * Marks every tag whose code equals the given label's, in all groups. Because selectTag first
     * unmarks the recorded tag, when a code appears twice the last match is the one left recorded.
     */
    public void selectLabel(LabelBean.DataBean label) {
        for (int first = 0; first < labels.size(); first++) {
            for (int second = 0; second < labels.get(first).getData().size(); second++) {
                if (labels.get(first).getData().get(second).getLabelCode().equals(label.getLabelCode())){
                    selectTag(first, second);
                }
            }
        }
    }

    /**
     * Unmarks every view whose tag code matches the given label's; the adapter's recorded group
     * and child are left as they are.
     */
    public void deselectLabel(LabelBean.DataBean label) {
        for (int first = 0; first < labels.size(); first++) {
            for (int second = 0; second < labels.get(first).getData().size(); second++) {
                if (labels.get(first).getData().get(second).getLabelCode().equals(label.getLabelCode())){
                    unselectTag(first, second);
                }
            }
        }
    }

    /**
     * A group of -1 means nothing is selected, so no view is touched; nor is one when the group's
     * row is not laid out (its view holder is looked up by adapter position).
     */
    @Override
    public void unselectTag(int first, int second) {
        if (first != -1 && mLabelsView.findViewHolderForAdapterPosition(first) != null) {
            ((TagFlowLayout)mLabelsView.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.tfl_label_item))
                    .getAdapter().unSelected(second, ((TagFlowLayout)mLabelsView.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.tfl_label_item)).getChildAt(second));
        }
    }

    /**
     * The drawer's adapter reports the tag that a choice in another group replaces.
     */
    @Override
    public void onUnselect(int group, int child) {
        unselectTag(group, child);
    }

    /**
     * Moves the single marked tag: the tag the adapter recorded is unmarked first, then the view
     * at (first, second) is marked. Example: with (0, 2) recorded, selectTag(1, 0) unmarks group 0
     * child 2 and marks group 1 child 0.
     */
    public void selectTag(int first, int second) {
        int selectedFirst = labelAdapter.getSelectedGroup();
        int selectedSecond = labelAdapter.getSelectedChild();
        if (selectedFirst != -1 && selectedSecond != -1) {
            unselectTag(selectedFirst, selectedSecond);
        }
        // A row that is not laid out has no view to mark.
        if (mLabelsView.findViewHolderForAdapterPosition(first) != null) {
            ((TagFlowLayout)mLabelsView.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.tfl_label_item))
                    .getAdapter().onSelected(second, ((TagFlowLayout)mLabelsView.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.tfl_label_item)).getChildAt(second));
        }
        // Recorded after the view update, so getSelectedGroup and getSelectedChild name the tag
        // now selected.
        labelAdapter.select(first, second);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_index;
    }

    @Override
    protected void initEventAndData() {
        // Keeps three pages on each side alive; the adapter gets 0 here where IndexCompereFragment
        // passes 1.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new IndexPagerAdapter(getChildFragmentManager(), 0);
        viewPager.setAdapter(pagerAdapter);
        ((RadioButton) radioGroup.getChildAt(0)).setText("女神");
        ((RadioButton) radioGroup.getChildAt(1)).setText("活跃");
        ((RadioButton) radioGroup.getChildAt(2)).setText("新人");
        // map the checked tab to its page index
        RxRadioGroup.checkedChanges(radioGroup)
                .map(checkedId -> checkedId == R.id.rb_user_index_1 ? 0 : checkedId == R.id.rb_user_index_2 ? 1 : 3)
                .subscribe(index -> viewPager.setCurrentItem(index));

        // The page position is used as the radio group child index, so page n checks the n-th
        // button.
        RxViewPager.pageSelections(viewPager)
                .map(position -> (RadioButton) radioGroup.getChildAt(position))
                .subscribe(button -> button.setChecked(true));

        RxView.clicks(rankingView).subscribe(o -> startActivity(new Intent(mContext, RankActivity.class)));

        // The drawer adapter is given this fragment as its listener, so its onUnselect calls come
        // back to unselectTag.
        mLabelsView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Created empty here and filled later by showLabels; selectLabel and deselectLabel walk
        // this list.
        labels = new ArrayList<>();
        labelAdapter = new FilterLabelAdapter(mContext, labels);
        labelAdapter.setListener(this);
        mLabelsView.setAdapter(labelAdapter);

        mPresenter.loadLabels("1");
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {

    }

    @Override
    public void showError(String msg) {
        ToastUtil.shortShow(msg);
    }

    public void openDrawer(){
        // END is the right edge in left-to-right layouts. ActiveCompereFragment opens the drawer
        // from its filter button.
        mDrawerLayout.openDrawer(Gravity.END);
    }

    public void closeDrawer(){
        // ActiveCompereFragment closes the drawer when a FilterEvent arrives.
        mDrawerLayout.closeDrawer(Gravity.END);
    }

    @Override
    public void showLabels(List<LabelBean> list) {
        // Appends without clearing, so a second delivery adds the same groups again;
        // notifyDataSetChanged redraws every row.
        labels.addAll(list);
        labelAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_user_index_search)
    public void search(){
        startActivity(new Intent(mContext, SearchActivity.class));
    }
}
