/*
 * Looks up another user by ID and opens that user's detail page when one is found. Both the search
 * label click and the input's editor action trim the text into fid, refuse empty input, and call
 * SearchPresenter.doSearch. The presenter answers through showResult or showError. showResult
 * opens UserDetailActivity with fid, so fid must still hold the searched ID when the reply
 * arrives.
 */
package com.seltetix.liaoqu.ui.system.activity;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.presenter.SearchPresenter;
import com.seltetix.liaoqu.presenter.contract.SearchContract;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;
import com.seltetix.liaoqu.utils.ToastUtil;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View, View.OnTouchListener{

    @BindView(R.id.iv_search_back)
    ImageView backView;
    @BindView(R.id.et_search)
    EditText editText;
    @BindView(R.id.tv_search)
    TextView btn;
    /**
     * Last ID sent to the presenter; showResult reads it, so a newer search changes which user a
     * pending reply opens.
     */
    private String fid;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    protected int getLayout(){
        return R.layout.activity_search;
    }

    @Override
    protected void initEventAndData(){

    }

    @Override
    protected void initInject(){
        getActivityComponent().inject(this);
    }

    @OnEditorAction(value = R.id.et_search)
    public boolean search(){
        fid = editText.getText().toString().trim();
        if(!TextUtils.isEmpty(fid)){
            mPresenter.doSearch(editText.getText().toString().trim());
        }
        else{
            ToastUtil.shortShow("请输入对方ID");
        }
        // Returning true marks every editor action as handled, the empty-input case included.
        return true;
    }

    @Override
    public void showError(String msg){
        ToastUtil.shortShow(msg);
    }

    @Override
    public void showResult(BaseBean bean) {
        // The data is compared as a string: only code 200 with data "1" opens the detail page, and
        // any other reply shows the not-found toast.
        if(bean.getCode() == 200 && bean.getData().equals("1")){
          UserDetailActivity.startById(mContext,fid);
        }else
            ToastUtil.shortShow("没有找到相关用户,请输入正确的ID");
    }

    @OnClick(value = {R.id.iv_search_back, R.id.tv_search})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.iv_search_back:
                finish();

                break;

            case R.id.tv_search:
                fid = editText.getText().toString().trim();
                if(!TextUtils.isEmpty(fid)){
                    mPresenter.doSearch(fid);
                }
                else{
                    ToastUtil.shortShow("请输入对方ID");
                }
                break;

            default:
        }
    }
}
