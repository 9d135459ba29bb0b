/*
 * Shows the logged-in user's profile page: name, id, introduction, experience gauge, fan count,
 * balance, host-verification status, and shortcuts to the wallet, album, settings and other
 * screens. Loading goes through fetchData, which locks most buttons, builds a header from the
 * stored user id, token and the request's timestamp, and passes it with the request body to the
 * injected presenter. The View callbacks then finish the cycle: showContent fills the views,
 * caches the bean in mData, stores two preference flags and unlocks the buttons, while showError
 * only stops the spinner and shows a toast. A fetch starts on first setup, on each pull-to-refresh
 * and each time the page becomes visible to a logged-in user.
 */
package com.seltetix.liaoqu.ui.personal.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseFragment;
import com.seltetix.liaoqu.model.bean.member.PersonalBean;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.base.BaseRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.PersonalPresenter;
import com.seltetix.liaoqu.presenter.contract.PersonalContract;
import com.seltetix.liaoqu.ui.funds.activity.RechargeActivity;
import com.seltetix.liaoqu.ui.funds.activity.RecordsActivity;
import com.seltetix.liaoqu.ui.funds.activity.WithdrawActivity;
import com.seltetix.liaoqu.ui.personal.activity.AlbumActivity;
import com.seltetix.liaoqu.ui.personal.activity.ModifyInfoActivity;
import com.seltetix.liaoqu.ui.relation.activity.BlacklistActivity;
import com.seltetix.liaoqu.ui.system.activity.FeedbackActivity;
import com.seltetix.liaoqu.ui.system.activity.ShareActivity;
import com.seltetix.liaoqu.ui.user.activity.CompereApplyActivity;
import com.seltetix.liaoqu.ui.user.activity.LoginActivity;
import com.seltetix.liaoqu.ui.user.activity.SettingActivity;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.seltetix.liaoqu.wedgit.CornerImageView;
import com.sccomponents.widgets.ScArcGauge;

public class PersonalFragment extends BaseFragment<PersonalPresenter> implements PersonalContract.View {

    /**
     * The view fields below are assigned by PersonalFragment_ViewBinding; they are null before
     * binding and again after its unbind.
     */
    @BindView(R.id.gauge)
    ScArcGauge scArcGauge;
    @BindView(R.id.srl_personal)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iv_personal_avatar)
    CornerImageView avatar;
    @BindView(R.id.tv_personal_name)
    TextView nickName;
    @BindView(R.id.tv_personal_id)
    TextView id;
    @BindView(R.id.tv_personal_introduction)
    TextView introduction;
    @BindView(R.id.tv_personal_exp)
    TextView totalExp;
    @BindView(R.id.tv_personal_need)
    TextView needExp;
    @BindView(R.id.tv_personal_level)
    TextView level;
    @BindView(R.id.tv_personal_fans)
    TextView fansCount;
    @BindView(R.id.tv_personal_balance)
    TextView balance;
    @BindView(R.id.tv_personal_compere_status)
    TextView status;
    @BindView(R.id.tv_personal_recharge)
    TextView btnRecharge;
    @BindView(R.id.tv_personal_withdraw)
    TextView btnWithdraw;
    @BindView(R.id.tv_personal_album)
    TextView btnAlbum;
    @BindView(R.id.ll_personal_auth)
    LinearLayout btnAuth;
    @BindView(R.id.tv_personal_share)
    TextView btnShare;
    @BindView(R.id.tv_personal_blacklist)
    TextView btnBlackList;
    @BindView(R.id.tv_personal_feedback)
    TextView btnFeedback;
    @BindView(R.id.tv_personal_setting)
    TextView btnSetting;
    @BindView(R.id.ll_personal_show)
    LinearLayout show;
    @BindView(R.id.ll_personal_modify)
    LinearLayout btnModify;
    @BindView(R.id.ll_personal_wallet)
    LinearLayout walletView;
    /**
     * Last bean passed to showContent; it is null until the first successful load, and the album
     * and verification handlers do nothing while it is null.
     */
    private PersonalBean mData;

    @Override
    protected void initInject() {
        // fetchData dereferences mPresenter, so injection must have happened before any fetch
        // runs.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initEventAndData() {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRefresh));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData();
            }
        });
        // Shows the spinner for the first load without a pull gesture; showContent or showError
        // clears it.
        refreshLayout.setRefreshing(true);
        fetchData();
        // The gauge styling does not depend on the fetched data, so it can run after the request
        // is sent.
        initExp();
    }

    private void initExp() {
       // Features are looked up by their tag strings; rounding both the base and the progress
       // strokes keeps the two arcs' ends matching.
       scArcGauge.findFeature("ScGauge_Base").getPainter().setStrokeCap(Paint.Cap.ROUND);
       scArcGauge.findFeature("ScGauge_Progress").getPainter().setStrokeCap(Paint.Cap.ROUND);
       // Starting value of 60 until showContent replaces it with the user's level progress.
       scArcGauge.setHighValue(60f);
    }

    @Override
    public void showError(String msg) {
        // Only the spinner is reset here; the buttons locked by fetchData stay unclickable until a
        // later showContent supplies a non-empty nickname.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtil.shortShow(msg);
    }

    @OnClick(R.id.ll_personal_modify)
    @Override
    public void jumpToModifyInfo() {
        getActivity().startActivity(new Intent(getActivity(), ModifyInfoActivity.class));
    }

    @OnClick(R.id.ll_personal_show)
    public void showDetail() {
        UserDetailActivity.startById(getActivity(), Preferences.getUserId());
    }

    @OnClick(R.id.ll_personal_wallet)
    @Override
    public void jumpToWallet() {
        getActivity().startActivity(new Intent(getActivity(), RecordsActivity.class));
    }

    @OnClick(R.id.tv_personal_recharge)
    @Override
    public void jumpToRecharge() {
       RechargeActivity.rechargeNormal(getActivity());
    }

    @OnClick(R.id.tv_personal_withdraw)
    @Override
    public void jumpToWithdraw() {
        getActivity().startActivity(new Intent(getActivity(), WithdrawActivity.class)
                .putExtra("type", "1"));
    }

    @OnClick(R.id.tv_personal_album)
    @Override
    public void jumpToAlbum() {
        // The album button stays clickable while the data is still loading
        if (mData == null) {
            return;
        }
        getActivity().startActivity(new Intent(getActivity(), AlbumActivity.class)
                .putExtra("photos", mData.getPhoto()));
    }

    @OnClick(R.id.ll_personal_auth)
    @Override
    public void jumpToCompereAuth() {
        // Uses the same branch order as the status label in showContent: is_compere "1" or ident 1
        // counts as verified and only shows a toast, ident 0 means under review and also only
        // toasts, and any other ident, such as 2, opens CompereApplyActivity.
        if (mData != null) {
            if (mData.getIs_compere().equals("1") || mData.getIdent() == 1){
                ToastUtil.shortShow("目前暂不支持修改认证资料");
            } else if (mData.getIdent() == 0) {
                ToastUtil.shortShow("你的资料已经在审核中不能修改");
            } else {
                getActivity().startActivity(new Intent(getActivity(), CompereApplyActivity.class));
            }
        }
    }

    @OnClick(R.id.tv_personal_share)
    @Override
    public void jumpToShare() {
        getActivity().startActivity(new Intent(getActivity(), ShareActivity.class));
    }

    @OnClick(R.id.tv_personal_blacklist)
    @Override
    public void jumpToBlackList() {
        getActivity().startActivity(new Intent(getActivity(), BlacklistActivity.class));
    }

    @OnClick(R.id.tv_personal_feedback)
    @Override
    public void jumpToFeedback() {
        getActivity().startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }

    @OnClick(R.id.tv_personal_setting)
    @Override
    public void jumpToSetting() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @Override
    public void fetchData() {
        // Locks the buttons for the length of the request; only showContent unlocks them.
        this.enableBtn(false);
        BaseRequest baseRequest = new BaseRequest();
        // The header takes its timestamp from the request object, so header and body carry the
        // same value.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), baseRequest.getTimestamp());
        mPresenter.getPersonalData(baseHeader.getSubscriber(), baseRequest.getBody());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // 如果用户没有登录，那么就跳转到登录界面
        if (Preferences.getBoolean("isLogged")) {
            fetchData();
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public void showContent(PersonalBean personalBean) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Cached before the views are filled, so the album and verification handlers always read
        // the newest bean.
        mData = personalBean;
        // Hosts get the withdraw button and everyone else the recharge button; this method only
        // sets VISIBLE, so a button made visible by an earlier load stays visible.
        if (personalBean.getIs_compere().equals("1")) {
            btnWithdraw.setVisibility(View.VISIBLE);
        } else {
            btnRecharge.setVisibility(View.VISIBLE);
        }
        nickName.setText(personalBean.getNickname());
        id.setText("ID:" + personalBean.getUser_id());
        introduction.setText(personalBean.getIntroduce());
        totalExp.setText(personalBean.getScore());
        needExp.setText(personalBean.getNeedExp());
        fansCount.setText(personalBean.getConcern());
        level.setText(personalBean.getLevel());
        balance.setText(personalBean.getMoney());
        Glide.with(getActivity())
                .load(personalBean.getHead_img())
                .placeholder(R.mipmap.ic_default_avatar)
                .into(avatar);
        // The verified branch also saves isCompere as true; no branch here writes false, so an
        // earlier true is kept.
        if (personalBean.getIs_compere().equals("1") || personalBean.getIdent() == 1) {
            Preferences.saveBoolean("isCompere", true);
            status.setTextColor(Color.parseColor("#91dc44"));
            status.setText("已认证");
        } else if (personalBean.getIdent() == 0) {
            status.setTextColor(Color.parseColor("#999999"));
            status.setText("审核中");
        } else {
            status.setTextColor(Color.parseColor("#00c0ff"));
            status.setText("去认证");
        }

        // Any is_disturb other than "0" stores true, so "1" gives true and "0" gives false.
        Preferences.saveBoolean("isDisturb", !personalBean.getIs_disturb().equals("0"));
        // The progress value is scaled by 100 before it becomes the high value, so 0.45 becomes
        // 45.
        scArcGauge.setHighValue(personalBean.getLevel_end_per() * 100f);
        // A bean with an empty nickname leaves the buttons locked, as fetchData left them.
        if (!TextUtils.isEmpty(personalBean.getNickname())) {
            this.enableBtn(true);
        }
    }

    /**
     * Toggles eight of the bound views; the wallet and setting views are not in this list, so
     * their clickability never changes here.
     */
    private void enableBtn(boolean enable) {
        show.setClickable(enable);
        btnModify.setClickable(enable);
        btnRecharge.setClickable(enable);
        btnWithdraw.setClickable(enable);
        btnAuth.setClickable(enable);
        btnShare.setClickable(enable);
        btnBlackList.setClickable(enable);
        btnFeedback.setClickable(enable);
    }

}
