/*
 * Lets a user transfer part of the reward balance, received as the "reward" string extra, through
 * TransferPresenter and then updates the shown balance. initEventAndData shows the balance and its
 * whole-number part, and it attaches a TextWatcher that toggles the submit view based on the
 * input. On submit, onclick parses the input into number and hands the raw text to
 * mPresenter.doTransfer. The presenter answers through transferSuccess or showError, and
 * transferSuccess subtracts number, so that field must still hold the submitted amount. The "all"
 * view fills the input with the whole-number count.
 */
package com.seltetix.liaoqu.ui.personal.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.presenter.TransferPresenter;
import com.seltetix.liaoqu.presenter.contract.TransferContract;
import com.seltetix.liaoqu.utils.ToastUtil;

import java.util.Locale;

public class TransferActivity extends BaseActivity<TransferPresenter> implements TransferContract.View {


    @BindView(R.id.iv_transfer_back)
    ImageView backView;
    @BindView(R.id.tv_transfer_all)
    TextView all;
    @BindView(R.id.tv_transfer_overage)
    TextView overage;
    @BindView(R.id.et_transfer_number)
    EditText numberText;
    @BindView(R.id.tv_transfer_count)
    TextView countText;
    @BindView(R.id.tv_transfer_submit)
    TextView submit;

    @Override
    public void showError(String msg) {
        ToastUtil.shortShow(msg);
    }

    /**
     * Only code 200 counts as success. The remaining commission becomes reward minus the submitted
     * number, with two decimals, and the shown balance and count follow it. Example: reward
     * "12.50" and number 5 show "7.50", and "all" then fills in 7.
     */
    @Override
    public void transferSuccess(BaseBean baseBean) {
        if (baseBean.getCode() == 200) {
            ToastUtil.shortShow("充值成功");
            // Locale.US keeps the decimal separator a dot, which the split on "\\." in the next
            // lines depends on.
            reward = String.format(Locale.US, "%.2f", (Float.valueOf(reward) - number));
            overage.setText(reward);
            // Takes the digits before the dot, so a balance of "3.99" gives count 3; the count is
            // truncated, not rounded.
            count = Integer.valueOf(reward.split("\\.")[0]);
            countText.setText(count + "");
        } else {
            // On any other code the server's message is shown, and reward, count and number stay
            // as they were.
            ToastUtil.shortShow(baseBean.getMsg());
        }
    }


    /**
     * Whole-number part of reward, shown in countText and used by the "all" view; it is recomputed
     * after each successful transfer.
     */
    private int count;
    /**
     * Balance as a decimal string. It starts as the intent extra and is replaced by a two-decimal
     * string after each successful transfer.
     */
    private String reward;

    /**
     * Amount parsed at the last submit click; transferSuccess subtracts it from reward, so it must
     * not change between doTransfer and the callback.
     */
    private float number;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void initEventAndData() {
        // Precondition: the starting intent carries a numeric "reward" string, as MyRewardActivity
        // supplies, because the split and Integer.valueOf below need it.
        reward = getIntent().getStringExtra("reward");
        StatusBarUtil.setColor(mContext, Color.parseColor("#3ecca6"), 0);
        overage.setText(reward);
        // For example, "12.99" gives count 12, because only the part before the dot is parsed.
        count = Integer.valueOf(reward.split("\\.")[0]);
        countText.setText(count + "");

        numberText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input that is blank after trimming disables submit; input that parses to a value
                // above 0 enables it.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    if (Float.valueOf(s.toString().trim()) > 0) {
                        submit.setEnabled(true);
                    }
                } else {
                    submit.setEnabled(false);
                }
            }
        });
    }


    @OnClick({R.id.iv_transfer_back, R.id.tv_transfer_all, R.id.tv_transfer_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_transfer_back:
                finish();
                break;
            case R.id.tv_transfer_all:
                // Fills in the truncated count, for example 12 for a balance of "12.99". The text
                // change also fires the TextWatcher, which enables submit when count is positive.
                numberText.setText(count + "");
                break;
            case R.id.tv_transfer_submit:
                // Blank input does nothing. Otherwise number is stored before the presenter call,
                // so transferSuccess can later subtract it.
                if (!TextUtils.isEmpty(numberText.getText().toString().trim())) {
                    number = Float.valueOf(numberText.getText().toString().trim());
                    if (number > 0) {
                        // The untrimmed text is sent rather than the parsed float, so the
                        // presenter receives what was typed.
                        mPresenter.doTransfer(numberText.getText().toString());
                    } else {
                        // Shows a toast that the amount cannot be zero; nothing is sent.
                        ToastUtil.shortShow("充值数量不能为0");
                    }
                }
                break;
        }
    }
}
