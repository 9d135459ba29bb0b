/*
 * Shows another user's profile and drives the follow, chat, video-call, report and block actions
 * on it. The activity is opened through one of two static starters that pass either a user id or a
 * bind id. initEventAndData stores that id, and updateData asks the presenter for the profile,
 * whose answer comes back in showContent. showContent fills the views and refreshes the cached
 * ids, nickname, avatar and the follow and chat flags. Actions first check a login flag in
 * preferences; when it is false they open LoginActivity with a request code, and onActivityResult
 * reloads the profile and replays the pending action.
 */
package com.seltetix.liaoqu.ui.user.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.app.App;
import com.seltetix.liaoqu.app.Constants;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.user.CheckImBean;
import com.seltetix.liaoqu.model.bean.user.UserDetailBean;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.relation.RelationRequest;
import com.seltetix.liaoqu.model.http.request.user.ImRequest;
import com.seltetix.liaoqu.model.http.request.user.UserDetailRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.UserDetailPresenter;
import com.seltetix.liaoqu.presenter.contract.UserDetailContract;
import com.seltetix.liaoqu.ui.im.activity.AVChatActivity;
import com.seltetix.liaoqu.ui.im.activity.MessageActivity;
import com.seltetix.liaoqu.util.DensityUtil;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.seltetix.liaoqu.wedgit.CornerImageView;
import com.seltetix.liaoqu.wedgit.scrollview.ObservableScrollView;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.custom.DefalutP2PSessionCustomization;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * The activity acts as the contract's view: the presenter calls back into showContent,
 * followSuccess, cancelSuccess, shieldSuccess, handleCheckIm and showError. It also listens to its
 * own scroll view so the title bar can fade in as the page scrolls.
 */
public class UserDetailActivity extends BaseActivity<UserDetailPresenter> implements UserDetailContract.View,
        ObservableScrollView.ScrollViewListener {
    @BindView(R.id.iv_user_detail_bg)
    ImageView bg;
    @BindView(R.id.civ_user_detail_avatar)
    CornerImageView avatar;
    @BindView(R.id.tv_user_detail_nickname)
    TextView nickName;
    @BindView(R.id.tv_user_detail_age)
    TextView age;
    @BindView(R.id.tv_user_detail_level)
    TextView level;
    @BindView(R.id.tv_user_detail_fans)
    TextView fans;
    @BindView(R.id.tv_user_detail_id)
    TextView id;
    @BindView(R.id.tv_user_detail_introduction)
    TextView introduction;
    @BindView(R.id.tv_user_detail_follow)
    TextView follow;
    @BindView(R.id.tv_user_detail_location)
    TextView location;
    @BindView(R.id.ll_user_detail_follow)
    LinearLayout btnFollow;
    @BindView(R.id.ll_user_detail_chat)
    LinearLayout btnChat;
    @BindView(R.id.iv_user_detail_back)
    ImageView backView;
    @BindView(R.id.iv_user_detail_more)
    ImageView moreView;
    @BindView(R.id.civ_user_detail_avchat)
    CornerImageView avchat;
    @BindView(R.id.ll_user_detail_photos)
    LinearLayout photoPanel;
    @BindView(R.id.rl_detail_title)
    RelativeLayout header;
    @BindView(R.id.ll_user_detail_photo_view)
    LinearLayout photoView;
    @BindView(R.id.sv_user_detail)
    ObservableScrollView scrollView;
    @BindView(R.id.tv_user_detail_page)
    TextView pageName;
    @BindView(R.id.ll_detail_bottom)
    LinearLayout bottomLayout;
    @BindView(R.id.rl_detail_root)
    RelativeLayout root;
    @BindView(R.id.ll_user_detail_gifts)
    LinearLayout giftView;
    @BindView(R.id.tv_user_detail_price)
    TextView price;
    @BindView(R.id.tv_user_detail_rose_count)
    TextView roseCount;
    @BindView(R.id.tv_user_detail_love_count)
    TextView loveCount;
    @BindView(R.id.tv_user_detail_kiss_count)
    TextView kissCount;
    @BindView(R.id.tv_user_detail_chocolates_count)
    TextView chocolatesCount;
    @BindView(R.id.tv_user_detail_chocolate_count)
    TextView chocolateCount;
    @BindView(R.id.tv_user_detail_heart_count)
    TextView heartCount;

    /**
     * Request codes passed to LoginActivity so onActivityResult knows which interrupted action to
     * resume once the user has logged in.
     */
    private static final int CODE_FOLLOW = 1;
    private static final int CODE_SEND_MSG = 2;
    private static final int CODE_AVCHAT = 3;
    private static final int CODE_SHIELD = 4;

    /**
     * Exactly one of these two ids comes from the launch intent, and the other stays an empty
     * string rather than null when the first request is built. showContent overwrites both with
     * the server's values.
     */
    private String friendId = "";
    private String friendBindId = "";
    private boolean isByBand = false;
    /**
     * Drives the follow button: a tap unfollows when this is true and follows otherwise. It is set
     * from the profile's relation and from follow or unfollow replies.
     */
    private boolean isFollowed = false;
    /**
     * Starts false, so chat stays blocked until a profile has loaded. showContent only ever sets
     * it to true, and shieldSuccess is the only place that sets it back to false.
     */
    private boolean canSendMsg = false;
    /**
     * These hold values from the last loaded profile. They stay null until showContent runs, and
     * the chat, video-call and big-avatar actions read them.
     */
    private String bindId;
    private String nick;
    private String avatarUrl;

    /**
     * 跳转进入此页面，需要绑定id
     */
    public static void startByBindid(Context context, String bindId) {
        Intent intent = new Intent();
        intent.setClass(context, UserDetailActivity.class);
        // initEventAndData reads the "byBind" flag to decide whether this extra or "userId" is the
        // id to use.
        intent.putExtra("bindId", bindId);
        intent.putExtra("byBind", true);
        context.startActivity(intent);
    }

    /**
     * 跳转进入此页面，需要正常的id
     */
    public static void startById(Context context, String userId) {
        Intent intent = new Intent();
        intent.setClass(context, UserDetailActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("byBind", false);
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected void initEventAndData() {
        // Makes the status bar see-through so the background image runs under it. The title bar's
        // colour is then faded in by onScroll.
        StatusBarUtil.setTranslucent(this);
        // A missing "byBind" extra counts as false, so the activity falls back to reading
        // "userId".
        if(!getIntent().getBooleanExtra("byBind", false)) {
            friendId = getIntent().getStringExtra("userId");
        } else {
            friendBindId = getIntent().getStringExtra("bindId");
        }
        scrollView.setScrollViewListener(this);
        Glide.with(mContext).load(R.mipmap.bg_detail_default).into(bg);
        // The first profile request. Everything else on the page is filled in when showContent
        // receives the reply.
        updateData();
    }

    @Override
    public void onScroll(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The fade distance is 48dp in pixels. For example, at a density of 3 it is 144 px.
        int height = DensityUtil.dp2px(48);
        // The page title is flipped only when the previous offset is exactly the threshold.
        // Scrolling across that point in either direction therefore toggles its visibility.
        if (height == oldy){
            if (pageName.getVisibility()==View.GONE) {
                pageName.setVisibility(View.VISIBLE);
            } else {
                pageName.setVisibility(View.GONE);
            }
        }
        // Alpha grows with the previous offset, using integer arithmetic, while the offset is
        // below the threshold. With height 144 and oldy 72 it is 36*255/144 = 63. Because the
        // offset is halved first, the alpha stays below about half opacity, and once oldy reaches
        // the threshold the colour is no longer updated.
        if (height > oldy) {
            header.setBackgroundColor(Color.argb((oldy / 2) * 255 / height, 255, 255, 255));
        }
    }

    private void updateData() {
        // Sends whichever ids are currently known. Before the first reply one of them is an empty
        // string; after showContent both hold the server's values.
        UserDetailRequest req = new UserDetailRequest(friendId,friendBindId);
        BaseHeader header = new BaseHeader(Preferences.getUserId(),Preferences.getUserToken(),req.getTimestamp());
        mPresenter.getUserDetail(header.getSubscriber(),req.getBody());
    }

    @OnClick({R.id.ll_user_detail_follow, R.id.ll_user_detail_chat, R.id.iv_user_detail_more, R.id.iv_user_detail_back, R.id.civ_user_detail_avchat, R.id.civ_user_detail_avatar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_detail_back:
                finish();
                break;
            case R.id.civ_user_detail_avatar:
                // A tap on the avatar shows it enlarged in a centred square popup, sized to the
                // screen width minus 32dp on both sides, using the URL cached by showContent.
                View avatarView = LayoutInflater.from(mContext).inflate(R.layout.pop_big_avatar,null);
                ImageView bigAvatar = (ImageView) avatarView.findViewById(R.id.iv_user_detail_big);
                PopupWindow popup = new PopupWindow(mContext);
                popup.setWidth(App.SCREEN_WIDTH - DensityUtil.dp2px(32));
                popup.setHeight(App.SCREEN_WIDTH - DensityUtil.dp2px(32));
                Glide.with(mContext).load(avatarUrl).into(bigAvatar);
                popup.setContentView(avatarView);
                popup.setFocusable(true);
                popup.setTouchable(true);
                popup.setOutsideTouchable(true);
                // A background drawable is needed for the outside-touch setting to dismiss the
                // popup on older platform versions. A transparent one keeps the layout's own look.
                popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case R.id.iv_user_detail_more:
                // The "more" menu is one fifth of the screen wide. Both of its entries act on
                // friendId, which is the server's user id once a profile has loaded.
                final PopupWindow popupWindow = new PopupWindow(mContext);
                View view = LayoutInflater.from(mContext).inflate(R.layout.popup_userdetail, null);
                TextView report = (TextView) view.findViewById(R.id.tv_user_detail_report);
                TextView shield = (TextView) view.findViewById(R.id.tv_user_detail_shield);
                report.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // The menu is dismissed before the report call here, whereas the block
                        // entry below issues its call first and then dismisses.
                        mPresenter.report(friendId);
                    }
                });
                shield.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.shield(friendId);
                        popupWindow.dismiss();
                    }
                });

                popupWindow.setContentView(view);
                popupWindow.setWidth(App.SCREEN_WIDTH / 5);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The menu's right edge lines up with the anchor's right edge.
                PopupWindowCompat.showAsDropDown(popupWindow, moreView, 0, 0, Gravity.RIGHT);
                break;
            case R.id.ll_user_detail_follow:
                // The same button toggles: it follows or unfollows depending on the relation last
                // loaded or last confirmed by the server.
                if (!isFollowed) {
                    doFollow();
                } else {
                    doCancelFollow();
                }
                break;
            case R.id.ll_user_detail_chat:
                sendMsg();
                break;
            case R.id.civ_user_detail_avchat:
                checkAVChat();
                break;
            default:
                break;
        }
    }

    /**
     * Logged in: posts a follow request for friendId, and followSuccess gets the reply. Logged
     * out: opens login, and after returning the CODE_FOLLOW case only reloads the profile, so the
     * user must tap again.
     */
    private void doFollow() {
        if (isLogged()) {
            RelationRequest req = new RelationRequest(friendId);
            BaseHeader header = new BaseHeader(Preferences.getUserId(),Preferences.getUserToken(), req.getTimestamp());
            mPresenter.doFollow(header.getSubscriber(),req.getBody());
        } else {
            startActivityForResult(new Intent(mContext, LoginActivity.class), CODE_FOLLOW);
        }
    }

    /**
     * Mirrors doFollow for unfollowing and reuses CODE_FOLLOW, so a login started from here also
     * only reloads the profile.
     */
    private void doCancelFollow() {
        if (isLogged()) {
            RelationRequest req = new RelationRequest(friendId);
            BaseHeader header = new BaseHeader(Preferences.getUserId(),Preferences.getUserToken(), req.getTimestamp());
            mPresenter.doUnFollow(header.getSubscriber(),req.getBody());
        } else {
            startActivityForResult(new Intent(mContext, LoginActivity.class), CODE_FOLLOW);
        }
    }

    /**
     * The chat flag is checked before the login state, so a user whose relation disables chat gets
     * the toast even when logged out.
     */
    private void sendMsg() {
        if (canSendMsg) {
            if (isLogged()) {
                // Asks the IM user cache to fetch this contact's info by bind id, with no
                // callback, before the message screen opens for that id.
                NimUserInfoCache.getInstance().getUserInfoFromRemote(bindId, null);
                MessageActivity.start(mContext, bindId, new DefalutP2PSessionCustomization(), null);
            } else {
                startActivityForResult(new Intent(mContext, LoginActivity.class), CODE_SEND_MSG);
            }
        } else {
            ToastUtil.shortShow("您已拉黑当前用户，不能进行聊天");
        }
    }

    /**
     * Camera and microphone must both be granted before the server is asked whether a call may
     * start. Logged-out users go to login and come back through CODE_AVCHAT.
     */
    private void checkAVChat() {
        if (isLogged()) {
            RxPermissions rxPermissions = new RxPermissions(mContext);
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).
                    subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            // RxPermissions emits a single true only when every requested
                            // permission is granted. If either one is refused, the explanatory
                            // dialog is shown instead.
                            if (aBoolean) {
                                ImRequest request = new ImRequest(friendId);
                                BaseHeader header = new BaseHeader(Preferences.getUserId(),Preferences.getUserToken(), request.getTimestamp());
                                // The server decides whether the call can start; its answer
                                // arrives in handleCheckIm.
                                mPresenter.canAVChat(header.getSubscriber(),request.getBody());
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setTitle("提示消息");
                                builder.setMessage("视频通话必要权限被拒绝，如果需要进行视频通话，请到系统设置中授予【聊趣】相关权限");
                                builder.setCancelable(true);
                                builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        }
                    });
        } else {
            startActivityForResult(new Intent(mContext, LoginActivity.class), CODE_AVCHAT);
        }
    }

    @Override
    public void handleCheckIm(CheckImBean bean) {
        // Code 200 means the call may proceed. Any other code is treated as a refusal and is
        // explained by its message below.
        if (bean.getCode() == 200) {
            // The tariff dialog is shown until the user picks the "don't remind" button, which
            // stores "avchatTip" as true so later calls start at once.
            if(!Preferences.getBoolean("avchatTip")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("资费说明");
                builder.setMessage("视频聊天计费标准为2豆/分钟,不足一分钟按一分钟计算");
                builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Confirming starts an outgoing call to the cached bind id, passing the
                        // cached nickname, avatar and follow state for the call screen.
                        AVChatActivity.start(mContext, bindId, nick, avatarUrl, isFollowed, AVChatActivity.TYPE_OUTGOING);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Preferences.saveBoolean("avchatTip",true);
                        AVChatActivity.start(mContext, bindId, nick, avatarUrl, isFollowed, AVChatActivity.TYPE_OUTGOING);
                    }
                });
                // Back or outside touches cannot close the dialog, so the user must choose one of
                // the three buttons.
                builder.setCancelable(false);
                builder.show();
            } else {
                AVChatActivity.start(mContext, bindId, nick, avatarUrl, isFollowed, AVChatActivity.TYPE_OUTGOING);
            }
        } else {
            // The refusal message picks the call icon: the "busy" text shows the chatting icon,
            // and every other message shows the do-not-disturb icon.
            if (bean.getMsg().equals("播主不在线")) {
                Glide.with(mContext).load(R.mipmap.ic_detail_avchat_disturb).into(avchat);
            } else if (bean.getMsg().equals("播主占线中")) {
                Glide.with(mContext).load(R.mipmap.ic_detail_avchat_chatting).into(avchat);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_detail_avchat_disturb).into(avchat);
            }
            ToastUtil.shortShow(bean.getMsg());
        }
    }

    @Override
    public void shieldSuccess(BaseBean bean) {
        // On success the profile is reloaded and chat is switched off. showContent never clears
        // the chat flag, so this assignment is what blocks chatting afterwards.
        if (bean.getCode() == 200) {
            ToastUtil.shortShow("拉黑成功");
            updateData();
            canSendMsg = false;
        } else {
            ToastUtil.shortShow(bean.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login that returns data counts. Each case reloads the profile first,
        // because the login may change what the server reports, and then resumes the pending
        // action.
        if (resultCode == Activity.RESULT_OK && data != null) {
            updateData();
            switch (requestCode) {
                case CODE_FOLLOW:
                    break;
                case CODE_SEND_MSG:
                    sendMsg();
                    break;
                case CODE_AVCHAT:
                    checkAVChat();
                    break;
                case CODE_SHIELD:
                    // The block action is resumed directly through the presenter, without going
                    // back through the popup menu.
                    mPresenter.shield(friendId);
                    break;
            }
        }
    }

    private boolean isLogged() {
        // Login state comes only from a stored preference flag; no token is checked here.
        return Preferences.getBoolean("isLogged");
    }

    @Override
    public void followSuccess(BaseBean baseBean) {
        // On success the button is redrawn right away rather than waiting for the reload. Failures
        // go through showError, which shows the server's message as a toast.
        if (200 == baseBean.getCode()) {
            ToastUtil.shortShow("关注成功");
            isFollowed = true;
            setDrawable(isFollowed);
            updateData();
        } else {
            showError(baseBean.getMsg());
        }
    }

    @Override
    public void cancelSuccess(BaseBean bean) {
        // Updates the button right away and then reloads, so the displayed count and relation come
        // from the server's fresh answer.
        if (200 == bean.getCode()) {
            ToastUtil.shortShow("已取消关注");
            setDrawable(false);
            isFollowed = false;
            updateData();
        } else {
            ToastUtil.shortShow(bean.getMsg());
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.shortShow(msg);
    }

    @Override
    public void showContent(UserDetailBean bean) {
        // Any relation value other than 2 enables chat. The flag is never set back to false here.
        if (bean.getRelation() != 2) {
            canSendMsg = true;
        }
        // Both ids are replaced by the server's values, so later requests carry the full pair
        // whichever starter opened the page.
        friendBindId = bean.getBind_id();
        friendId = bean.getUser_id();
        // Layout depends on whether the viewer (the "isCompere" preference) and the profile
        // (is_compere) are hosts. The third branch tests for "0", so a non-host viewer looking at
        // a profile with any value other than "0" falls into the last branch. The first and third
        // branches leave the call button's visibility as it was.
        if (Preferences.getBoolean("isCompere") && bean.getIs_compere().equals("1")) {
            // 主播查看主播
            bottomLayout.setVisibility(View.GONE);
            giftView.setVisibility(View.VISIBLE);
            price.setVisibility(View.VISIBLE);
        } else if (Preferences.getBoolean("isCompere") && !bean.getIs_compere().equals("1")) {
            // 主播查看非主播
            bottomLayout.setVisibility(View.VISIBLE);
            avchat.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
            giftView.setVisibility(View.GONE);
        } else if (!Preferences.getBoolean("isCompere") && bean.getIs_compere().equals("0")) {
            // 非主播查看非主播
            bottomLayout.setVisibility(View.GONE);
        }  else{
            // 非主播查看主播
            bottomLayout.setVisibility(View.VISIBLE);
            avchat.setVisibility(View.VISIBLE);
            price.setVisibility(View.VISIBLE);
            giftView.setVisibility(View.VISIBLE);
        }
        bindId = bean.getBind_id();
        nick = bean.getNickname();
        avatarUrl = bean.getHead_img();
        Glide.with(mContext).load(bean.getHead_img()).into(avatar);
        nickName.setText(bean.getNickname());
        // Only the value "男" changes the age badge, giving it a blue tint and the male icon. Any
        // other value keeps the layout's defaults.
        if (bean.getSex().equals("男")) {
            age.setTextColor(Color.parseColor("#97b4ff"));
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_male_small);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // set to its intrinsic minimum size first.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            age.setCompoundDrawables(drawable, null, null, null);
        }
        age.setText(bean.getAge() + "");
        fans.setText(bean.getConcern());
        id.setText(bean.getUser_id());
        introduction.setText(TextUtils.isEmpty(bean.getIntroduce()) ? "" : bean.getIntroduce());
        // An empty level hides the badge.
        if (!TextUtils.isEmpty(bean.getLevel())) {
            level.setText(bean.getLevel());
        } else {
            level.setVisibility(View.GONE);
        }
        // Do-not-disturb takes priority over status. Otherwise status "1" shows the free icon, "2"
        // shows the chatting icon, and anything else shows the do-not-disturb icon.
        if (bean.getIs_disturb().equals("1")) {
            Glide.with(mContext).load(R.mipmap.ic_detail_avchat_disturb).into(avchat);
        } else if (bean.getStatus().equals("1")){
            Glide.with(mContext).load(R.mipmap.ic_detail_avchat_free).into(avchat);
        } else if (bean.getStatus().equals("2")) {
            Glide.with(mContext).load(R.mipmap.ic_detail_avchat_chatting).into(avchat);
        } else {
            Glide.with(mContext).load(R.mipmap.ic_detail_avchat_disturb).into(avchat);
        }
        level.setText(bean.getLevel());
        if(bean.getRelation() == 1) {
            isFollowed = true;
        } else {
            isFollowed = false;
        }
        setDrawable(isFollowed);
        // Gift counts are filled only for host profiles. Each gift id writes to one counter with a
        // fixed per-unit label; for example, id "4" with num 3 shows "52豆x3". Ids outside "1" to
        // "6" are ignored.
        if (bean.getIs_compere().equals("1")) {
            if(!bean.getGift().isEmpty()) {
                for(UserDetailBean.GiftBean gift : bean.getGift()) {
                    switch (gift.getGift_id()) {
                        case "1":
                            roseCount.setText("1豆x" + gift.getNum());
                            break;
                        case "6":
                            loveCount.setText("199豆x" + gift.getNum());
                            break;
                        case "4":
                            kissCount.setText("52豆x" + gift.getNum());
                            break;
                        case "2":
                            chocolateCount.setText("6豆x" + gift.getNum());
                            break;
                        case "3":
                            heartCount.setText("19豆x" + gift.getNum());
                            break;
                        case "5":
                            chocolatesCount.setText("99豆x" + gift.getNum());
                            break;
                    }
                }
            }

        }
        // Old tiles are cleared first, so reloads after a follow or block do not stack duplicate
        // photos.
        photoPanel.removeAllViews();
        if (!TextUtils.isEmpty(bean.getPhoto())) {
            photoView.setVisibility(View.VISIBLE);
            // Photos arrive as one '|'-separated string. Each entry becomes a square tile half the
            // screen wide, with 8dp margins on the left, top and bottom.
            String [] photos = bean.getPhoto().split("\\|");
            for(String photo : photos ) {
                ImageView view = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(App.SCREEN_WIDTH / 2,App.SCREEN_WIDTH / 2);
                params.setMargins(DensityUtil.dp2px(8),DensityUtil.dp2px(8),0,
                        DensityUtil.dp2px(8));
                view.setLayoutParams(params);
                photoPanel.addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tapped tile loads the larger variant into the header background. For a
                        // name such as a.jpg, the part before the first dot gets "_750_1150" added
                        // and is joined to Constants.IMG_URL, giving a_750_1150.jpg. The default
                        // background stays shown while it loads.
                        String [] url = photo.split("\\.");
                        Glide.with(mContext).load(Constants.IMG_URL
                                + url[0] + "_750_1150." + url[1]).placeholder(R.mipmap.bg_detail_default)
                                .into(bg);
                    }
                });
                // The tile shows the 300x300 variant, built the same way, for example
                // a_300_300.jpg.
                String [] img = photo.split("\\.");
                Glide.with(mContext).load(Constants.IMG_URL + img[0] + "_300_300." + img[1]).into(view);
            }
        }
        location.setText(bean.getLocality());
    }

    /**
     * The follow button's text and icon depend only on the argument, so callers can redraw the
     * button before isFollowed has been updated.
     */
    private void setDrawable(boolean isFollowed) {
        Drawable drawable;
        if (isFollowed) {
            drawable = getResources().getDrawable(R.mipmap.ic_detail_followed);
            follow.setText("已关注");
        } else {
            follow.setText("加关注");
            drawable = getResources().getDrawable(R.mipmap.ic_detail_follow);
        }
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        follow.setCompoundDrawables(drawable,null,null,null);
    }
}
