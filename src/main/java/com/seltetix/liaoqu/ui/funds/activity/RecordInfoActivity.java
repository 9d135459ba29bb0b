/*
 * Shows the details of one funds record: initEventAndData passes the "code" extra to the
 * presenter, and showContent fills the labels from the RecordInfoBean it gets back. The help link
 * calls the presenter's staff(). On a 200 code, startChat copies the record id to the clipboard
 * and opens a chat with the account held in the bean's data.
 */
package com.seltetix.liaoqu.ui.funds.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.model.bean.funds.RecordInfoBean;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.presenter.RecordInfoPresenter;
import com.seltetix.liaoqu.presenter.contract.RecordInfoContract;
import com.seltetix.liaoqu.utils.DateUtil;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.seltetix.liaoqu.wedgit.CornerImageView;
import com.netease.nim.uikit.NimUIKit;

public class RecordInfoActivity extends BaseActivity<RecordInfoPresenter> implements RecordInfoContract.View {

    @BindView(R.id.iv_record_info_back)
    ImageView backView;
    @BindView(R.id.ll_record_info_header)
    LinearLayout header;
    @BindView(R.id.civ_record_info_avatar)
    CornerImageView avatar;
    @BindView(R.id.tv_record_info_name)
    TextView name;
    @BindView(R.id.tv_record_info_id)
    TextView id;
    @BindView(R.id.tv_record_info_record_id)
    TextView recordId;
    @BindView(R.id.tv_record_info_genre)
    TextView changeType;
    @BindView(R.id.tv_record_info_type)
    TextView recordType;
    @BindView(R.id.tv_record_info_money)
    TextView recordMoney;
    @BindView(R.id.ll_record_info_number)
    LinearLayout number;
    @BindView(R.id.tv_record_info_description)
    TextView description;
    @BindView(R.id.tv_record_info_count)
    TextView count;
    @BindView(R.id.tv_record_info_time)
    TextView time;
    @BindView(R.id.ll_record_info_content)
    LinearLayout contentView;
    @BindView(R.id.tv_record_info_content)
    TextView content;
    @BindView(R.id.tv_record_info_help)
    TextView help;

    /**
     * On 200 it copies the record id label's current text, so showContent must already have filled
     * it, then starts a peer-to-peer session with bean.getData() as the account; any other code
     * shows the bean's message as a toast.
     */
    @Override
    public void startChat(BaseBean<String> bean) {
        if (bean.getCode() == 200) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, recordId.getText()));
            ToastUtil.shortShow("订单号已复制");
            NimUIKit.startP2PSession(mContext, bean.getData());
        } else {
            ToastUtil.shortShow(bean.getMsg());
        }
    }

    @Override
    public void showContent(RecordInfoBean bean) {
        // Code types "1", "2" and "3" show the peer header and a count row whose label and value
        // depend on the type; any other type hides the count row. getCode_type() must not be null.
        if (bean.getCode_type().equals("1") || bean.getCode_type().equals("2") || bean.getCode_type().equals("3")) {
            header.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(bean.getHead_img()).placeholder(R.mipmap.ic_default_avatar).into(avatar);
            name.setText(bean.getNickname());
            id.setText("ID: " + bean.getPeer_id());
            if (bean.getCode_type().equals("1")) {
                description.setText("消息条数");
                count.setText(bean.getNum());
            } else if (bean.getCode_type().equals("2")) {
                description.setText("通话时长");
                // num must be a whole number of seconds, or Integer.valueOf throws. A part that is
                // zero is left out: 125 gives "2分5秒", 120 gives "2分", 45 gives "45秒", and 0 gives
                // an empty label.
                int seconds = Integer.valueOf(bean.getNum());
                String m = seconds / 60 > 0 ? seconds / 60 + "分" : "";
                String s = seconds % 60 == 0 ? "" : seconds % 60 + "秒";
                count.setText(m + s);
            } else {
                description.setText("礼物个数");
                count.setText(bean.getNum());
            }
        } else {
            number.setVisibility(View.GONE);
        }
        // The content row is only ever made visible here; when content is empty it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(bean.getContent())) {
            contentView.setVisibility(View.VISIBLE);
            content.setText(bean.getContent());
        }
        recordId.setText(bean.getCode());
        changeType.setText(bean.getChange_type());
        // Query type "1" is labelled as income; any other value is labelled as spending.
        recordType.setText(bean.getQuery_type().equals("1") ? "收入" : "支出");
        // createtime is parsed as a long before formatting, so a non-numeric value throws
        // NumberFormatException.
        time.setText(DateUtil.millisToDateString(Long.parseLong(bean.getCreatetime()), "yyyy-MM-dd HH:mm"));
        recordMoney.setText(bean.getMoney() + "豆");
    }

    /**
     * Both bound views share this handler and are told apart by their id.
     */
    @OnClick({R.id.iv_record_info_back, R.id.tv_record_info_help})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_record_info_back:
                finish();
                break;
            case R.id.tv_record_info_help:
                mPresenter.staff();
                break;
        }
    }

    @Override
    protected void initEventAndData() {
        // The record key comes from the "code" extra and is passed to the presenter unchanged,
        // even when it is null.
        Intent intent = getIntent();
        String code = intent.getStringExtra("code");
        mPresenter.getData(code);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.shortShow(msg);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_record_info;
    }
}
