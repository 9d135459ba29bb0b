/*
 * Collects a written opinion and sends it through FeedbackPresenter, which replies through
 * submitSuccess or showError. The submit click trims the input and refuses empty text before
 * calling submitFeedback. A code 200 reply clears the field, and any other code shows the server's
 * message.
 */
package com.seltetix.liaoqu.ui.system.activity;

import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.presenter.FeedbackPresenter;
import com.seltetix.liaoqu.presenter.contract.FeedbackContract;
import com.seltetix.liaoqu.utils.ToastUtil;

//意见反馈
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View{


    @BindView(R.id.iv_feedback_back)
    ImageView backView;
    @BindView(R.id.et_feedback_content)
    TextInputEditText editText;
    @BindView(R.id.tv_feedback_submit)
    TextView submit;

    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showError(String msg){
        ToastUtil.shortShow(msg);
    }

    @Override
    public void submitSuccess(BaseBean bean){
        if(200 == bean.getCode()){
            ToastUtil.shortShow("感谢您提供的宝贵意见");
            // Clearing text and focus readies the form for another entry after a successful send.
            editText.setText("");
            editText.clearFocus();
        }
        else
            ToastUtil.shortShow(bean.getMsg());
    }

    @OnClick(value = {R.id.iv_feedback_back, R.id.tv_feedback_submit})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.iv_feedback_back:
                finish();
                break;

            case R.id.tv_feedback_submit:
                // Because of the trim, input made only of spaces counts as empty and is never
                // sent.
                String opinion = editText.getText().toString().trim();
                if(TextUtils.isEmpty(opinion)){
                    ToastUtil.shortShow("内容不能为空");
                    break;
                }
                mPresenter.submitFeedback(opinion);
                break;

            default:
        }
    }

}
