/*
 * Lets the user top up a balance. On start it asks the presenter for the payment types and the
 * list of amounts; saveRechargeType fills the balance label and saveRechargeMoney fills the
 * RecyclerView. Tapping an amount stores it in money and opens a bottom payment dialog, whose
 * Alipay button sends money, type code "2" and friendBindId to the presenter. doRecharge, given a
 * bean with a signed order string, runs the Alipay SDK on a worker thread. It then posts the
 * result status to mHandler, which refetches the types and balance and shows a toast for that
 * status.
 */
package com.seltetix.liaoqu.ui.funds.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.base.recyclerview.DividerDecoration;
import com.seltetix.liaoqu.model.bean.funds.RechargeBean;
import com.seltetix.liaoqu.model.bean.funds.RechargeMoneyBean;
import com.seltetix.liaoqu.model.bean.main.RechargeTypeBean;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.system.RechargeRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.RechargePresenter;
import com.seltetix.liaoqu.presenter.contract.RechargeContract;
import com.seltetix.liaoqu.ui.funds.adapter.RechargeAdapter;
import com.seltetix.liaoqu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeContract.View {
    @BindView(R.id.iv_recharge_back)
    ImageView back;
    @BindView(R.id.tv_recharge_overage)
    TextView overage;
    @BindView(R.id.rv_recharge)
    RecyclerView recyclerView;

    private RechargeAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Amounts shown in the list; the adapter was given this same list, so addAll followed by
     * notifyDataSetChanged is enough to update the rows.
     */
    private List<RechargeMoneyBean> moneys;
    /**
     * Payment types from fetchRechargeType; each fetch appends to this list.
     */
    private List<RechargeTypeBean.ListBean> mData;
    /**
     * Taken from the launching intent: an account id, or an empty string from rechargeNormal;
     * getStringExtra gives null if the activity is started without the extra.
     */
    private String friendBindId;
    /**
     * Amount sent with the Alipay request; the adapter's click handler overwrites it from the
     * chosen item before it opens the dialog.
     */
    private String money = "10";
    private String typeId;

    /**
     * Opens the screen for a recharge tied to the given account id, which becomes friendBindId and
     * is sent with the Alipay request.
     */
    public static void rechargeAVChat(Context context, String accountId) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra("friendBindId", accountId);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with an empty friendBindId, so the request carries an empty string rather
     * than null.
     */
    public static void rechargeNormal(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra("friendBindId", "");
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initEventAndData() {
        friendBindId = getIntent().getStringExtra("friendBindId");
        moneys = new ArrayList<>();
        mData = new ArrayList<>();
        manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new RechargeAdapter(mContext, moneys);
        recyclerView.addItemDecoration(new DividerDecoration(mContext, DividerDecoration.HORIZONTAL));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // A tap copies that item's amount into money as text, e.g. an amount of 50 becomes "50",
        // then shows the payment dialog.
        adapter.setListener(new RechargeAdapter.OnClickListener() {
            @Override
            public void onclick(int position) {
                money = String.valueOf(moneys.get(position).getMoney());
                alertDialog();
            }
        });
        // The same type code "2" is sent with the Alipay request in alertDialog.
        mPresenter.fetchRechargeType("2");
        mPresenter.fetchRechargeMoney();
    }

    /**
     * A Handler made with no Looper binds to the thread that creates it, which for this activity
     * field is the main thread, so toasts and presenter calls run there; only what == 1 is acted
     * on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if (msg.what == 1) {
                // Refetching after every result, whatever the status, refreshes the balance label.
                mPresenter.fetchRechargeType("2");
                // msg.obj holds the resultStatus string from payV2; each listed code has its own
                // toast, "6004" shows none, and any other value shows the unknown-error toast.
                switch (msg.obj.toString()) {
                    case "9000":
                        ToastUtil.shortShow("支付成功");
                        break;
                    case "8000":
                        ToastUtil.shortShow("正在处理中");
                        break;
                    case "4000":
                        ToastUtil.shortShow("支付失败");
                        break;
                    case "5000":
                        ToastUtil.shortShow("重复请求");
                        break;
                    case "6001":
                        ToastUtil.shortShow("取消支付");
                        break;
                    case "6002":
                        ToastUtil.shortShow("网络连接错误");
                        break;
                    case "6004":
                        break;
                    default:
                        ToastUtil.shortShow("未知错误");
                        break;
                }
            } else if (msg.what == 2) {

            }
        }
    };

    /**
     * Appends to the adapter's list rather than replacing it, then redraws every row.
     */
    @Override
    public void saveRechargeMoney(List<RechargeMoneyBean> data) {
        moneys.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds the payment types to mData and shows the balance that comes back with them.
     */
    @Override
    public void saveRechargeType(RechargeTypeBean data) {
        mData.addAll(data.getList());
        overage.setText(data.getMoney());
    }

    /**
     * Inflates view_dialog_pay into a styled dialog with Alipay, WeChat and cancel buttons, each
     * of which closes the dialog when tapped.
     */
    public void alertDialog() {
        CharSequence[] items = new CharSequence[mData.size()];
        for (int i = 0; i < mData.size(); i++) {
            items[i] = mData.get(i).getPay_name();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.view_dialog_pay, null);
        TextView btnAli = (TextView) view.findViewById(R.id.btn_ali_pay);
        TextView btnWX = (TextView) view.findViewById(R.id.btn_wx_pay);
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_pay_cancel);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ActivityDialog);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // Has to come before show(), because a window feature cannot be requested once the
        // dialog's content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.alertDialogAnim);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Zero horizontal shift, a downward offset of the screen height, full width and content
        // height; onWindowAttributesChanged applies these to the dialog window.
        wl.x = 0;
        wl.y = App.SCREEN_HEIGHT;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialog.onWindowAttributesChanged(wl);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        btnAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The body holds the chosen amount, type code "2" and friendBindId; the header
                // takes the stored user id and token plus the request's own timestamp, so header
                // and body share one time value.
                RechargeRequest request = new RechargeRequest(money, "2", friendBindId);
                BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());
                mPresenter.submitRechargeInfo(header.getSubscriber(), request.getBody());
                dialog.dismiss();
            }
        });
        // WeChat only shows a notice that this recharge is unavailable, then closes the dialog.
        btnWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.shortShow("微信充值功能暂时不能使用");
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Does nothing when the signed order string is null or empty; otherwise pays on a new thread,
     * because PayTask.payV2 blocks until the Alipay flow ends and must not run on the main thread.
     */
    @Override
    public void doRecharge(final RechargeBean bean) {
        if (!TextUtils.isEmpty(bean.getSignStr())) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask payTask = new PayTask(RechargeActivity.this.mContext);
                    // 调用支付接口，获取支付结果
                    Map<String, String> payResult = payTask.payV2(bean.getSignStr(), true);

                    // what = 1 is the value mHandler checks for a payment result.
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = payResult.get("resultStatus");
                    // mHandler belongs to the main thread, which shows the toasts and refetches.
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.shortShow(msg);
    }

    @OnClick(R.id.iv_recharge_back)
    @Override
    public void back() {
        finish();
    }
}
