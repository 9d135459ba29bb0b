/*
 * Shows a list of income and expense records that can be filtered by type: "0" for all, "1" for
 * income and "2" for expenses. The presenter fills the list through showContent, adds pages
 * through showMoreContent and reports failures through showError. Pulling down reloads the first
 * page of the current type, and scrolling to the last row asks for the next page. Tapping the
 * header opens a popup of radio buttons that sets currentType and reloads. Tapping a row opens
 * RecordInfoActivity with that row's code.
 */
package com.seltetix.liaoqu.ui.funds.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.base.recyclerview.DividerDecoration;
import com.seltetix.liaoqu.model.bean.funds.RecordBean;
import com.seltetix.liaoqu.presenter.RecordPresenter;
import com.seltetix.liaoqu.presenter.contract.RecordContract;
import com.seltetix.liaoqu.ui.funds.adapter.RecordsAdapter;
import com.seltetix.liaoqu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 收支记录
 */
public class RecordsActivity extends BaseActivity<RecordPresenter> implements RecordContract.View {

    /**
     * Anchor under which the type popup drops down.
     */
    @BindView(R.id.rl_records_header)
    RelativeLayout header;
    @BindView(R.id.iv_records_back)
    ImageView backView;
    /**
     * Its tag holds 0 while the popup is closed and 1 while it is open; onclick and the popup's
     * dismiss listener keep it in step with the arrow icon.
     */
    @BindView(R.id.ll_records_type)
    LinearLayout typeLayout;
    @BindView(R.id.tv_records_type)
    TextView pageName;
    @BindView(R.id.iv_records_img)
    ImageView icon;
    @BindView(R.id.srl_base)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_swipe_base)
    RecyclerView recyclerView;

    /**
     * Rotations of the arrow icon, built once in initAnims and replayed on every open and close.
     */
    private Animation openAnim, closeAnim;
    //当前分类
    private String currentType;
    /**
     * Set up in initEventAndData, together with manager and mData; showContent and showMoreContent
     * need all three before the presenter answers.
     */
    private RecordsAdapter mAdapter;
    private LinearLayoutManager manager;
    /**
     * Never reassigned after initEventAndData; reloads clear it and refill it, and pages are
     * appended to it, before the adapter is notified.
     */
    private List<RecordBean> mData;
    /**
     * Set when a load-more request goes out and cleared in showMoreContent or showError, so
     * scrolling sends at most one request at a time.
     */
    private boolean isLoadingMore = false;


    @Override
    public void showContent(List<RecordBean> data) {
        // Turns off the spinner from a pull or from the first load, so the same callback serves
        // both.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // A first page replaces everything, so switching type drops the rows of the previous type.
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreContent(List<RecordBean> data) {
        // Cleared before the rows are added so the next scroll to the bottom can ask for another
        // page.
        isLoadingMore = false;
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_records;
    }


    @OnClick({R.id.iv_records_back, R.id.ll_records_type})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_records_back:
                finish();
                break;
            case R.id.ll_records_type:
                // The tag holds an Integer, so it is compared through toString; "0" plays the
                // opening rotation and marks the layout open, and anything else plays the closing
                // one. The popup is shown in both branches.
                if (typeLayout.getTag().toString().equals("0")) {
                    //开启下拉动画
                    icon.startAnimation(openAnim);
                    typeLayout.setTag(1);
                } else {
                    //收起动画
                    icon.startAnimation(closeAnim);
                    typeLayout.setTag(0);
                }
                //显示弹框
                showPopup();
                break;
        }
    }

    @Override
    protected void initEventAndData() {

        initAnims();

        // Must be set before the first click, because onclick calls toString on the tag.
        typeLayout.setTag(0);
        //adapter
        mData = new ArrayList<>();
        mAdapter = new RecordsAdapter(mContext, mData);
        mAdapter.setOnItemClickListener(new RecordsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position indexes mData directly, so it relies on the adapter showing mData in
                // the same order.
                startActivity(new Intent(mContext, RecordInfoActivity.class)
                        .putExtra("code", mData.get(position).getCode()));

            }
        });
        //RecyclerView
        manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new DividerDecoration(mContext, DividerDecoration.HORIZONTAL));
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRefresh));
        //刷新记录
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the first page of whichever type is selected, not always "0".
                mPresenter.getRecordData(currentType);
            }
        });

        // 加载更多记录
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 20 rows the last index is 19, so once row 19 becomes visible while
                // scrolling down, one request goes out.
                int visibleItem = manager.findLastVisibleItemPosition();
                if ((visibleItem >= mAdapter.getItemCount() - 1)) {
                    // dy > 0 limits this to downward scrolls, and the flag stops repeat requests
                    // until the presenter answers.
                    if (!isLoadingMore && dy > 0) {
                        isLoadingMore = true;
                        mPresenter.getMoreRecordData(currentType);
                    }
                }
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        // Must be set before the first load and before showPopup runs, since both use it and
        // showPopup calls equals on it.
        currentType = "0";
        mPresenter.getRecordData(currentType);
        // Shows the spinner for the first load; showContent or showError turns it off.
        refreshLayout.setRefreshing(true);
    }


    private void initAnims() {
        //动画
        LinearInterpolator interpolator = new LinearInterpolator();  //匀速
        //展开的旋转动画
        openAnim = AnimationUtils.loadAnimation(mContext, R.anim.anim_round_rotate_right);
        // 100 ms linear spin; setFillAfter keeps the icon in its final angle instead of snapping
        // back.
        openAnim.setDuration(100);
        openAnim.setFillAfter(true);
        openAnim.setInterpolator(interpolator);
        //收起的动画
        closeAnim = AnimationUtils.loadAnimation(mContext, R.anim.anim_round_rotate_left);
        closeAnim.setDuration(100);
        closeAnim.setFillAfter(true);
        closeAnim.setInterpolator(interpolator);
    }

    @Override
    public void showError(String msg) {
        // A failed load ends its spinner, and after a failed load-more scrolling asks again.
        isLoadingMore = false;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtil.shortShow(msg);
    }

    /**
     * Builds a new popup on every call, so its radio state always comes from currentType.
     */
    private void showPopup() {
        PopupWindow popupWindow = new PopupWindow(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_records_type, null);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rg_records_type);
        RadioButton all = (RadioButton) view.findViewById(R.id.rb_records_all);
        RadioButton expenses = (RadioButton) view.findViewById(R.id.rb_records_expenses);
        RadioButton income = (RadioButton) view.findViewById(R.id.rb_records_income);
        // Buttons are checked before the listener is attached, so this initial check does not
        // trigger a reload. "1" and any unknown value check the income button.
        if (currentType.equals("0")) {
            all.setChecked(true);
        } else if (currentType.equals("2")) {
            expenses.setChecked(true);
        } else {
            income.setChecked(true);
        }
        //监听选择
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Each known choice stores the type, reloads its first page, renames the header
                // and closes the popup. An unexpected id only resets the type to "0" and leaves
                // the popup open.
                switch (i) {
                    //所有记录
                    case R.id.rb_records_all:
                        currentType = "0";
                        mPresenter.getRecordData(currentType);
                        pageName.setText("收支详情");
                        popupWindow.dismiss();
                        break;
                    //支出
                    case R.id.rb_records_expenses:
                        currentType = "2";
                        mPresenter.getRecordData(currentType);
                        pageName.setText("支出");
                        popupWindow.dismiss();
                        break;
                    //收入
                    case R.id.rb_records_income:
                        currentType = "1";
                        mPresenter.getRecordData(currentType);
                        pageName.setText("收入");
                        popupWindow.dismiss();
                        break;
                    default:
                        pageName.setText("收支详情");
                        currentType = "0";
                        break;
                }
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a background set lets a tap outside or the back
        // key dismiss the popup.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every way of closing, whether a choice, an outside tap or back, resets the arrow and the
        // tag to the closed state.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                icon.startAnimation(closeAnim);
                typeLayout.setTag(0);
            }
        });


        // Drops the full-width popup directly under the header with no offset, aligned to the
        // left.
        PopupWindowCompat.showAsDropDown(popupWindow, header, 0, 0, Gravity.LEFT);

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

}
