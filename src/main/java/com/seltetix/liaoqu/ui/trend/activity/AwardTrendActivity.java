/*
 * Lets the user reward a trend with one of six fixed gifts; the trend id and the author's nickname
 * come from start(). On setup it fills a three-column gift grid and asks the presenter for the
 * account balance, which comes back through showBalance. The award button sends the trend id and a
 * gift number to the presenter. onSendGiftResult then, on code 200, sends an IM tip message naming
 * the gift and closes the screen; any other code shows the server message.
 */
package com.seltetix.liaoqu.ui.trend.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.base.recyclerview.GridSpacingItemDecoration;
import com.seltetix.liaoqu.model.bean.funds.AccountBean;
import com.seltetix.liaoqu.model.bean.im.GiftBean;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.presenter.AwardPresenter;
import com.seltetix.liaoqu.presenter.contract.AwardContract;
import com.seltetix.liaoqu.ui.funds.activity.RechargeActivity;
import com.seltetix.liaoqu.ui.im.adapter.SendGiftAdapter;
import com.seltetix.liaoqu.util.DensityUtil;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;

public class AwardTrendActivity extends BaseActivity<AwardPresenter> implements AwardContract.AwardView, SendGiftAdapter.OnGiftSelectedListener {

    @BindView(R.id.iv_trend_award_back)
    ImageView mBack;
    @BindView(R.id.tv_trend_award)
    TextView mAward;
    @BindView(R.id.tv_trend_award_recharge)
    TextView mRecharge;
    @BindView(R.id.tv_trend_award_overage)
    TextView mOverage;
    @BindView(R.id.tv_trend_award_title)
    TextView mTitle;
    @BindView(R.id.rv_award_gift)
    RecyclerView mAwardGifts;

    /**
     * The order matters: index i is sent as gift number i + 1, and onSendGiftResult reads the name
     * at the selected index.
     */
    private List<GiftBean> gifts;
    SendGiftAdapter giftAdapter;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_award_trend;
    }

    @Override
    protected void initEventAndData() {
        mTitle.setText(String.format(getString(R.string.trend_award_title), getIntent().getStringExtra("nickname")));
        gifts = new ArrayList<>();
        // Ids "1" to "6" follow list order, which matches the selected index + 1 that the award
        // click sends.
        GiftBean bean1 = new GiftBean("1", "棒棒糖", "1豆", 0, false);
        GiftBean bean2 = new GiftBean("2", "玫瑰花", "6豆", 0, false);
        GiftBean bean3 = new GiftBean("3", "么么哒", "19豆", 0, false);
        GiftBean bean4 = new GiftBean("4", "老司机", "52豆", 0, false);
        GiftBean bean5 = new GiftBean("5", "钻戒", "99豆", 0, false);
        GiftBean bean6 = new GiftBean("6", "我爱你", "199豆", 0, false);
        gifts.add(bean1);
        gifts.add(bean2);
        gifts.add(bean3);
        gifts.add(bean4);
        gifts.add(bean5);
        gifts.add(bean6);
        giftAdapter = new SendGiftAdapter(mContext, gifts);
        giftAdapter.setOnGiftSelectedListener(this);
        giftAdapter.setTextColor(R.color.colorText666666);
        mAwardGifts.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAwardGifts.addItemDecoration(GridSpacingItemDecoration.newBuilder().verticalSpacing(DensityUtil.dp2px(mContext, 12.0F)).horizontalSpacing(DensityUtil.dp2px(mContext, 16.0F)).build());
        mAwardGifts.setAdapter(giftAdapter);

        // The balance is requested at setup, so the label stays empty until showBalance arrives.
        mPresenter.getBalance();

        RxView.clicks(mBack).subscribe(v -> finish());
        RxView.clicks(mRecharge).subscribe(v -> RechargeActivity.rechargeNormal(mContext));
        // 礼物编号为选中位置 + 1
        RxView.clicks(mAward).subscribe(v -> mPresenter.awardTrend(getIntent().getStringExtra("trendId"), String.valueOf(giftAdapter.getSelectedPosition() + 1)));
    }

    /**
     * Both extras are read later: nickname for the title, and trendId on every award click.
     */
    public static void start(Context context, String nickname, String trendId) {
        Intent starter = new Intent(context, AwardTrendActivity.class);
        starter.putExtra("nickname", nickname);
        starter.putExtra("trendId", trendId);
        context.startActivity(starter);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.shortShow(message);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showBalance(AccountBean bean) {
        mOverage.setText(bean.getMoney());
    }

    @Override
    public void onSendGiftResult(BaseBean bean) {
        if (bean.getCode() == 200) {
            ToastUtil.shortShow("赠送成功");
            // The response's data is used as the id of the P2P session that receives the tip.
            IMMessage message = MessageBuilder.createTipMessage(bean.getData(), SessionTypeEnum.P2P);
            // The gift name comes from the selection at result time, e.g. index 1 gives
            // "送了你一个玫瑰花".
            message.setContent(String.format("送了你一个%1$s", gifts.get(giftAdapter.getSelectedPosition()).getName()));
            NIMClient.getService(MsgService.class).sendMessage(message, true);
            // The screen closes only on success; after a failure it stays open so the user can try
            // again.
            finish();
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void setAwardEnabled(int position) {
        mAward.setEnabled(true);
    }
}
