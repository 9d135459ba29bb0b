/*
 * initEventAndData reads the intent, builds the six-gift grid, hides every panel, registers the
 * SDK observers and asks the presenter to check permissions. The presenter answers with
 * outgoingCall, inComingCalling or permissionDenied. Once either side connects, startCall sends
 * the start record, whose reply reaches startCountDown and sets paidTime, and showTime receives
 * the elapsed seconds until the paid seconds run out. Gifts move through submit, sendGift,
 * sendGiftSuccess and a custom notification that the other side's giftObserver adds to its
 * received total. Every way out ends in finish, whether cancel, refuse, hangUp, the hang-up
 * observer or a failed SDK step, and onDestroy unregisters the observers.
 */
package com.seltetix.liaoqu.ui.im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatOptionalConfig;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.model.bean.im.AVChatRecordBean;
import com.seltetix.liaoqu.model.bean.im.GiftBean;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.user.BindUserBean;
import com.seltetix.liaoqu.model.http.request.im.AVChatRecordRequest;
import com.seltetix.liaoqu.presenter.AVChatPresenter;
import com.seltetix.liaoqu.presenter.contract.AVChatContract;
import com.seltetix.liaoqu.ui.funds.activity.RechargeActivity;
import com.seltetix.liaoqu.ui.im.adapter.SendGiftAdapter;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Paid video call with the account of the intent. The caller (outgoing) sees the outgoing view: ringing, then the
 * operation bar, its balance, the call time and the gift money it sent; the callee (incoming) answers or refuses,
 * then sees the compere view with the call time and the gift money it received. The call itself goes through the
 * call SDK (AVChatManager), the gifts to the other side as IM custom notifications; the billing through the presenter.
 * The blur switch keeps its state in the screen: no SDK call blurs.
 */
public class AVChatActivity extends BaseActivity<AVChatPresenter> implements AVChatContract.View {
    /**
     * Bound by ButterKnife from activity_avchat. The incoming, compere, outgoing, gift-panel and
     * two gift-overlay groups are whole layouts whose visibility initEventAndData and the call
     * steps switch.
     */
    @BindView(R.id.avchat_surface_layout)
    View surfaceView;
    @BindView(R.id.view_incoming)
    View incomingView;
    @BindView(R.id.iv_incoming_avatar)
    ImageView userAvatar;
    @BindView(R.id.tv_incoming_nick)
    TextView userNick;
    @BindView(R.id.tv_incoming_level)
    TextView userLevel;
    @BindView(R.id.iv_avchat_incoming_refuse)
    ImageView refuseBtn;
    @BindView(R.id.iv_avchat_incoming_accept)
    ImageView acceptBtn;
    @BindView(R.id.view_incoming_success)
    View compereView;
    @BindView(R.id.tv_avchat_compere_time)
    TextView compereTime;
    @BindView(R.id.tv_avchat_compere_money)
    TextView compereGiftMoney;
    @BindView(R.id.iv_avchat_compere_follow)
    ImageView compereFollow;
    @BindView(R.id.iv_avchat_compere_change_camera)
    ImageView compereChange;
    @BindView(R.id.iv_avchat_compere_hangup)
    ImageView compereHangup;
    @BindView(R.id.view_outgoing)
    View outgoingView;
    @BindView(R.id.view_outgoing_top_before)
    View outgoingTopBefore;
    @BindView(R.id.iv_outgoing_switch_camera)
    ImageView switchCamera;
    @BindView(R.id.iv_outgoing_avatar)
    ImageView compereAvatar;
    @BindView(R.id.tv_outgoing_name)
    TextView compereNick;
    @BindView(R.id.view_outgoing_top_after)
    View outgoingTopAfter;
    @BindView(R.id.tv_avchat_user_overage)
    TextView userOverage;
    @BindView(R.id.tv_avchat_user_time)
    TextView userTime;
    @BindView(R.id.tv_avchat_user_send)
    TextView userGiftMoney;
    @BindView(R.id.iv_outgoing_cancel)
    ImageView cancelCall;
    @BindView(R.id.iv_outgoing_close_mike)
    ImageView closeMike;
    @BindView(R.id.view_avchat_out_bottom)
    View outBottom;
    @BindView(R.id.switch_outgoing_blur)
    SwitchCompat switchBlur;
    @BindView(R.id.view_outgoing_operation)
    View operationView;
    @BindView(R.id.iv_operation_send_gift)
    ImageView operationSendGift;
    @BindView(R.id.iv_operation_close_camera)
    ImageView operationCloseCamera;
    @BindView(R.id.iv_operation_follow)
    ImageView operationFollow;
    @BindView(R.id.iv_operation_switch_camera)
    ImageView operationSwitch;
    @BindView(R.id.view_send_gift)
    View sendgiftView;
    @BindView(R.id.rv_avchat_gift)
    RecyclerView giftView;
    @BindView(R.id.tv_avchat_gift_money)
    TextView giftMoney;
    @BindView(R.id.tv_avchat_gift_number)
    TextView giftNumber;
    @BindView(R.id.tv_avchat_gift_submit)
    TextView giftSubmit;
    @BindView(R.id.tv_avchat_gift_recharge)
    TextView recharge;
    @BindView(R.id.rl_compere_gift)
    RelativeLayout compereGift;
    @BindView(R.id.iv_compere_gift_type)
    ImageView compereGiftType;
    @BindView(R.id.iv_compere_gift_count)
    ImageView compereGiftCount;
    @BindView(R.id.rl_user_gift)
    RelativeLayout userGift;
    @BindView(R.id.iv_user_gift_type)
    ImageView userGiftType;
    @BindView(R.id.iv_user_gift_count)
    ImageView userGiftCount;

    /**
     * Values of the "type" extra. initEventAndData treats anything other than TYPE_INCOMING,
     * including a missing extra, as outgoing.
     */
    public static final int TYPE_OUTGOING = 1;
    public static final int TYPE_INCOMING = 2;

    /**
     * The gifts of ids 1 to 6, in the order of their images in SendGiftAdapter; prices in 豆.
     */
    private static final String[] GIFT_NAMES = {"玫瑰", "巧克力", "爱心", "么么哒", "巧克力礼盒", "我爱你"};
    /**
     * Index i describes gift id i + 1 in all four gift arrays. Price times number is what a send
     * costs, e.g. gift 3 sent 66 times is 19 × 66 = 1254 豆.
     */
    private static final int[] GIFT_PRICES = {1, 6, 19, 52, 99, 199};
    /**
     * Same order as GIFT_PRICES; showGift loads the image for the gift's index.
     */
    private static final int[] GIFT_IMAGES = {R.mipmap.gift_rose, R.mipmap.gift_chocolate, R.mipmap.gift_heart,
            R.mipmap.gift_kiss, R.mipmap.gift_chocolates, R.mipmap.gift_love};
    /**
     * The choices of the number dialog. The chosen one is parsed back with Integer.parseInt at
     * submit and also becomes the level of the count image.
     */
    private static final String[] GIFT_NUMBERS = {"1", "10", "66", "99", "520", "1314"};

    /**
     * The other side's bind id (IM account).
     */
    private String account;
    /**
     * The call SDK's chat id as text. For an incoming call it comes from the intent; for an
     * outgoing call it is set in call's onSuccess and is null until then.
     */
    private String channelId;
    private boolean isIncoming;
    /**
     * Starts from the intent and flips only on a successful followResult. It decides whether a
     * follow click follows or cancels.
     */
    private boolean isFollowed;
    /**
     * Set in startCall when either side connects. The cancel button and back then hang up instead
     * of recording a missed or refused call.
     */
    private boolean connected = false;
    /**
     * When the call was placed or came in, for the ringing time sent with the call records.
     */
    private long callTime;
    /**
     * Seconds of call the caller's balance pays for, from the start record; -1 until it arrives.
     */
    private long paidTime = -1;
    private List<GiftBean> gifts;
    private SendGiftAdapter giftAdapter;
    /**
     * Position in gifts picked in the grid; it starts at 0, the gift created with i == 0 in
     * initEventAndData.
     */
    private int selectedGift = 0;
    /**
     * Index into the gift arrays (gift id minus one) of the last submit.
     */
    private int sentGift;
    /**
     * Count of the last submit, one of GIFT_NUMBERS.
     */
    private int sentNumber;
    /**
     * Gift money sent (caller) or received (callee) in this call.
     */
    private int giftTotal = 0;

    /**
     * type: TYPE_OUTGOING to call the account, TYPE_INCOMING for a call from it. An incoming call is started from
     * the application, outside any screen, so it gets a task of its own.
     */
    public static void start(Context context, String bindId, String nick, String avatarUrl, boolean isFollowed, int type) {
        // Outgoing calls pass chatId 0, since the SDK assigns the id only once the call is placed.
        start(context, bindId, nick, avatarUrl, isFollowed, type, 0);
    }

    /**
     * chatId: the call SDK's id of a call that came in.
     */
    public static void start(Context context, String bindId, String nick, String avatarUrl, boolean isFollowed, int type,
                             long chatId) {
        Intent intent = new Intent(context, AVChatActivity.class);
        // Read back with getLongExtra in initEventAndData and used as channelId for incoming
        // calls.
        intent.putExtra("chatId", chatId);
        intent.putExtra("bindId", bindId);
        intent.putExtra("nick", nick);
        intent.putExtra("avatarUrl", avatarUrl);
        intent.putExtra("isFollowed", isFollowed);
        intent.putExtra("type", type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {
        // Supplies mPresenter, which initEventAndData and every call step use.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_avchat;
    }

    @Override
    protected void initEventAndData() {
        // The other side's IM account. It is the callee of call(), the target of gift
        // notifications and the filter in giftObserver.
        account = getIntent().getStringExtra("bindId");
        isFollowed = getIntent().getBooleanExtra("isFollowed", false);
        isIncoming = getIntent().getIntExtra("type", TYPE_OUTGOING) == TYPE_INCOMING;
        gifts = new ArrayList<>();
        // Builds six GiftBeans with ids "1" to "6" and price labels such as "19豆" for index 2.
        for (int i = 0; i < GIFT_NAMES.length; i++) {
            gifts.add(new GiftBean(String.valueOf(i + 1), GIFT_NAMES[i], GIFT_PRICES[i] + "豆", 0, i == 0));
        }
        giftAdapter = new SendGiftAdapter(mContext, gifts);
        giftAdapter.setOnItemClickListener(new SendGiftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedGift = position;
            }
        });
        // Three columns, so the six gifts fill two rows.
        giftView.setLayoutManager(new GridLayoutManager(mContext, 3));
        giftView.setAdapter(giftAdapter);
        // The default count "1" is what submit parses if the dialog is never opened.
        giftNumber.setText(GIFT_NUMBERS[0]);
        setFollowed();
        // Every panel starts hidden; which one opens depends on the permission answer and the
        // side.
        incomingView.setVisibility(View.GONE);
        compereView.setVisibility(View.GONE);
        outgoingView.setVisibility(View.GONE);
        sendgiftView.setVisibility(View.GONE);
        compereGift.setVisibility(View.GONE);
        userGift.setVisibility(View.GONE);
        // Registered before the permission check, so the observers are already in place when
        // outgoingCall places the call.
        observeCall(true);
        if (isIncoming) {
            // The incoming call rings already; a refusal for want of permissions ends it too.
            channelId = String.valueOf(getIntent().getLongExtra("chatId", 0));
            // For an incoming call the ringing time is counted from the moment this screen opens.
            callTime = System.currentTimeMillis();
        }
        // The views of either side open once camera and microphone are granted.
        mPresenter.checkPermission(new RxPermissions(mContext), isIncoming);
    }

    @Override
    public void outgoingCall() {
        // Shows the ringing layout (top bar before answer and bottom bar); the after-answer bar
        // and operation bar wait for answerObserver.
        outgoingView.setVisibility(View.VISIBLE);
        outgoingTopBefore.setVisibility(View.VISIBLE);
        outBottom.setVisibility(View.VISIBLE);
        outgoingTopAfter.setVisibility(View.GONE);
        operationView.setVisibility(View.GONE);
        compereNick.setText(getIntent().getStringExtra("nick"));
        Glide.with(mContext).load(getIntent().getStringExtra("avatarUrl")).into(compereAvatar);
        // Places a video call with default config and notify option. A failure ends the screen
        // through CallCallback; success only stores the chat id for the call records.
        AVChatManager.getInstance().call(account, AVChatType.VIDEO, new AVChatOptionalConfig(), new AVChatNotifyOption(),
                new CallCallback<AVChatData>() {
                    @Override
                    public void onSuccess(AVChatData data) {
                        channelId = String.valueOf(data.getChatId());
                    }
                });
        // The ringing time counts from when call() returns, not from its success callback.
        callTime = System.currentTimeMillis();
    }

    @Override
    public void inComingCalling() {
        incomingView.setVisibility(View.VISIBLE);
        // Asks for the caller's profile; the answer arrives through showUser and fills the
        // incoming panel.
        mPresenter.getUserInfo(account, "");
    }

    @Override
    public void permissionDenied() {
        ToastUtil.shortShow("视频通话必要权限被拒绝");
        // The callee already has a ringing call, so it is refused and recorded. The caller has not
        // placed one yet, so the screen only closes.
        if (isIncoming) {
            refuse();
        } else {
            finish();
        }
    }

    @Override
    public void showUser(BindUserBean userBean) {
        Glide.with(mContext).load(userBean.getHead_img()).into(userAvatar);
        userNick.setText(userBean.getNickname());
        // The level is shown with a VIP prefix, e.g. level 3 as "VIP3".
        userLevel.setText("VIP" + userBean.getLevel());
    }

    /**
     * The callee's answer to the outgoing call.
     */
    private final Observer<AVChatCalleeAckEvent> answerObserver = new Observer<AVChatCalleeAckEvent>() {
        @Override
        public void onEvent(AVChatCalleeAckEvent event) {
            // Any other acknowledgement is shown as a refusal and ends the screen, with no call
            // record sent from here.
            if (event.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
                outgoingTopBefore.setVisibility(View.GONE);
                outgoingTopAfter.setVisibility(View.VISIBLE);
                operationView.setVisibility(View.VISIBLE);
                // The ringing top bar is swapped for the in-call bar and operation bar before
                // billing starts.
                startCall();
            } else {
                ToastUtil.shortShow("对方拒绝了您的视频通话");
                finish();
            }
        }
    };

    private final Observer<AVChatCommonEvent> hangUpObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent event) {
            ToastUtil.shortShow("对方已挂断");
            // The other side ended the call, so this side only closes; neither avchatEnd nor the
            // SDK hangUp is called here.
            finish();
        }
    };

    /**
     * A gift the caller sent: "giftId,number".
     */
    private final Observer<CustomNotification> giftObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            // Notifications from any other account are ignored.
            if (!account.equals(notification.getFromAccount())) {
                return;
            }
            // E.g. content "3,66" gives index 2 and number 66 and adds 19 × 66 = 1254 to
            // giftTotal. Content without a comma or with non-numbers throws, and an id outside 1
            // to 6 throws at GIFT_PRICES.
            String[] gift = notification.getContent().split(",");
            int index = Integer.parseInt(gift[0]) - 1;
            int number = Integer.parseInt(gift[1]);
            giftTotal += GIFT_PRICES[index] * number;
            compereGiftMoney.setText("礼物：" + giftTotal + "豆");
            showGift(compereGift, compereGiftType, compereGiftCount, index, number);
        }
    };

    /**
     * The other side's answer, hang-up and gifts are heard while the screen is there.
     */
    private void observeCall(boolean register) {
        // The same observer instances must be passed with false to unregister, which is why all
        // three are final fields.
        AVChatManager.getInstance().observeCalleeAckNotification(answerObserver, register);
        AVChatManager.getInstance().observeHangUpNotification(hangUpObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(giftObserver, register);
    }

    /**
     * What the call SDK answers to a step: a step that fails ends the screen.
     */
    private class CallCallback<T> implements AVChatCallback<T> {
        /**
         * Does nothing by default; call() and accept() override it for their own success step.
         */
        @Override
        public void onSuccess(T param) {
        }

        @Override
        public void onFailed(int code) {
            // The isFinishing check keeps a second failure, or one after the screen has ended,
            // from toasting and finishing again.
            if (!isFinishing()) {
                ToastUtil.shortShow("视频通话失败");
                finish();
            }
        }

        @Override
        public void onException(Throwable exception) {
            // An exception is handled as a failure with code 0.
            onFailed(0);
        }
    }

    /**
     * The call is going: its start is recorded, which answers the paid time, and the timer runs.
     */
    private void startCall() {
        // Set first, so a cancel or back from now on hangs up the connected call.
        connected = true;
        // Sends the ring time from callingTime; e.g. an answer 12.7 s after callTime sends "12".
        // The reply arrives in startCountDown.
        mPresenter.avchatRecord(channelId, account, callingTime(), AVChatRecordRequest.TYPE_START);
        // The timer's elapsed seconds arrive through showTime.
        mPresenter.startTimer();
    }

    @Override
    public void startCountDown(AVChatRecordBean.DataBean data) {
        // A start the server refused has no data: no time is paid, so the call ends at the next tick.
        if (data == null) {
            paidTime = 0;
            return;
        }
        // The paid time arrives as text of seconds; e.g. "300" lets the call run until the display
        // shows 05:00.
        paidTime = Long.parseLong(data.getTime());
        // The balance from the start record fills both the outgoing top bar and the gift panel.
        showBalance(data.getMoney());
    }

    @Override
    public void showTime(long seconds) {
        // E.g. 125 seconds formats as 02:05. Minutes are not capped at 59, so 3725 seconds shows
        // 62:05.
        String time = String.format("%02d:%02d", seconds / 60, seconds % 60);
        if (isIncoming) {
            compereTime.setText(time);
        } else {
            userTime.setText(time);
        }
        // paidTime stays -1 until startCountDown runs, which turns the check off. isFinishing
        // keeps later ticks from hanging up a second time.
        if (paidTime >= 0 && seconds >= paidTime && !isFinishing()) {
            ToastUtil.shortShow("余额不足，通话已结束");
            hangUp();
        }
    }

    @Override
    public void sendGiftSuccess(AVChatRecordBean avChatRecordBean) {
        // Code 200 means the gift was paid. The total, balance, panel and overlay are updated, and
        // a notification tells the other side.
        if (avChatRecordBean.getCode() == 200) {
            // Uses sentGift and sentNumber from the submit, since the reply does not name the
            // gift; e.g. index 1 × 10 adds 60.
            giftTotal += GIFT_PRICES[sentGift] * sentNumber;
            userGiftMoney.setText("礼物：" + giftTotal + "豆");
            showBalance(avChatRecordBean.getData().getMoney());
            sendgiftView.setVisibility(View.GONE);
            showGift(userGift, userGiftType, userGiftCount, sentGift, sentNumber);
            CustomNotification gift = new CustomNotification();
            gift.setSessionId(account);
            gift.setSessionType(SessionTypeEnum.P2P);
            // The "giftId,number" form giftObserver parses, with id = index + 1; e.g. index 2 sent
            // 66 times gives "3,66".
            gift.setContent((sentGift + 1) + "," + sentNumber);
            NIMClient.getService(MsgService.class).sendCustomNotification(gift);
        } else {
            // On any other code the server's message is shown and the gift panel stays open.
            ToastUtil.shortShow(avChatRecordBean.getMsg());
        }
    }

    private void showBalance(String money) {
        userOverage.setText("余额：" + money + "豆");
        // The gift panel shows the bare number, without the label and unit.
        giftMoney.setText(money);
    }

    /**
     * Shows the gift's image and count on the overlay for three seconds. The count is the level of the count
     * image (a level-list of the numbers) and its description.
     */
    private void showGift(final View overlay, ImageView type, ImageView count, int index, int number) {
        Glide.with(mContext).load(GIFT_IMAGES[index]).into(type);
        // The count itself is the level, so the level-list picks its image from the number sent,
        // e.g. 520.
        count.setImageLevel(number);
        count.setContentDescription("x" + number);
        overlay.setVisibility(View.VISIBLE);
        // The hide is posted on the overlay's own view and runs 3000 ms later whatever gifts
        // arrive meanwhile.
        overlay.postDelayed(new Runnable() {
            @Override
            public void run() {
                overlay.setVisibility(View.GONE);
            }
        }, 3000);
    }

    @Override
    public void followResult(BaseBean bean) {
        if (bean.getCode() == 200) {
            // Flips only on success. The request was chosen from the old value, so the flip
            // matches what the server did.
            isFollowed = !isFollowed;
            ToastUtil.shortShow(isFollowed ? "关注成功" : "已取消关注");
            setFollowed();
        } else {
            ToastUtil.shortShow(bean.getMsg());
        }
    }

    private void setFollowed() {
        // Both sides' follow buttons mirror the same flag, whichever panel is showing.
        operationFollow.setSelected(isFollowed);
        compereFollow.setSelected(isFollowed);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.shortShow(msg);
    }

    @OnClick({R.id.iv_avchat_incoming_refuse, R.id.iv_avchat_incoming_accept, R.id.iv_avchat_compere_follow,
            R.id.iv_avchat_compere_change_camera, R.id.iv_avchat_compere_hangup, R.id.iv_outgoing_switch_camera,
            R.id.iv_outgoing_cancel, R.id.iv_outgoing_close_mike, R.id.iv_operation_send_gift,
            R.id.iv_operation_close_camera, R.id.iv_operation_follow, R.id.iv_operation_switch_camera,
            R.id.tv_avchat_gift_number, R.id.tv_avchat_gift_submit, R.id.tv_avchat_gift_recharge})
    public void onclick(View view) {
        // The call has already ended once the screen is finishing.
        if (isFinishing()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_avchat_incoming_refuse:
                refuse();
                break;
            case R.id.iv_avchat_incoming_accept:
                // Views switch and billing starts only once the SDK accepts; a failed accept ends
                // the screen through CallCallback.
                AVChatManager.getInstance().accept(new AVChatOptionalConfig(), new CallCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        incomingView.setVisibility(View.GONE);
                        compereView.setVisibility(View.VISIBLE);
                        startCall();
                    }
                });
                break;
            case R.id.iv_outgoing_cancel:
                // Before the answer the caller's cancel records a missed call; after it, the
                // button ends the paid call.
                if (connected) {
                    hangUp();
                } else {
                    cancel();
                }
                break;
            case R.id.iv_avchat_compere_hangup:
                hangUp();
                break;
            case R.id.iv_avchat_compere_follow:
            case R.id.iv_operation_follow:
                // Follows or unfollows by the current flag; the result comes back through
                // followResult.
                if (isFollowed) {
                    mPresenter.cancelFollow(account);
                } else {
                    mPresenter.follow(account);
                }
                break;
            case R.id.iv_avchat_compere_change_camera:
            case R.id.iv_outgoing_switch_camera:
            case R.id.iv_operation_switch_camera:
                AVChatManager.getInstance().switchCamera();
                break;
            case R.id.iv_operation_close_camera:
                // The button's selected state holds whether the local camera is off and toggles on
                // each click.
                boolean cameraOff = !operationCloseCamera.isSelected();
                AVChatManager.getInstance().muteLocalVideo(cameraOff);
                operationCloseCamera.setSelected(cameraOff);
                break;
            case R.id.iv_outgoing_close_mike:
                // Same toggle for the local microphone, kept in the selected state of closeMike.
                boolean mute = !closeMike.isSelected();
                AVChatManager.getInstance().muteLocalAudio(mute);
                closeMike.setSelected(mute);
                break;
            case R.id.iv_operation_send_gift:
                // The gift button opens the gift panel or closes it if it is already open.
                sendgiftView.setVisibility(sendgiftView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_avchat_gift_number:
                // The chosen count is written to giftNumber, where submit reads it back.
                new AlertDialog.Builder(mContext)
                        .setItems(GIFT_NUMBERS, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                giftNumber.setText(GIFT_NUMBERS[which]);
                            }
                        })
                        .show();
                break;
            case R.id.tv_avchat_gift_submit:
                // Kept for the answer, which tells only whether the gift was paid.
                sentGift = selectedGift;
                // giftNumber only ever shows an entry of GIFT_NUMBERS, so the parse gets one of
                // those counts.
                sentNumber = Integer.parseInt(giftNumber.getText().toString());
                // The gift id is the bean's id, "1" to "6", taken from the selected position.
                mPresenter.sendGift(account, gifts.get(sentGift).getGiftId(), String.valueOf(sentNumber));
                break;
            case R.id.tv_avchat_gift_recharge:
                // Opens recharge for this call's account while the call screen stays open.
                RechargeActivity.rechargeAVChat(mContext, account);
                break;
            default:
                break;
        }
    }

    /**
     * The caller gives up before an answer: recorded as not answered, then ended.
     */
    private void cancel() {
        // Records the missed call with the ring seconds. hangUp then also sends avchatEnd and ends
        // the SDK call.
        mPresenter.avchatRecord(channelId, account, callingTime(), AVChatRecordRequest.TYPE_NOANSWER);
        hangUp();
    }

    /**
     * The callee refuses the call: recorded as refused.
     */
    private void refuse() {
        // Unlike hangUp, refusing sends no avchatEnd, since billing never started.
        mPresenter.avchatRecord(channelId, account, callingTime(), AVChatRecordRequest.TYPE_REFUSED);
        AVChatManager.getInstance().hangUp(new CallCallback<Void>());
        finish();
    }

    private void hangUp() {
        // Ends billing through the presenter, then the SDK call, then the screen. Used for
        // connected calls, running out of paid time and cancel.
        mPresenter.avchatEnd(account);
        AVChatManager.getInstance().hangUp(new CallCallback<Void>());
        finish();
    }

    /**
     * Seconds since the call was placed or came in.
     */
    private String callingTime() {
        // Integer division drops the fraction; e.g. 59 999 ms gives "59".
        return String.valueOf((System.currentTimeMillis() - callTime) / 1000);
    }

    @Override
    public void onBackPressedSupport() {
        // Back closes the gift panel; leaving the screen ends the call the way its own button does.
        if (sendgiftView.getVisibility() == View.VISIBLE) {
            sendgiftView.setVisibility(View.GONE);
        } else if (connected) {
            hangUp();
        } else if (isIncoming) {
            // The callee has not answered yet, so back refuses the ringing call.
            refuse();
        } else {
            cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the call engine stops calling into a destroyed screen.
        observeCall(false);
        super.onDestroy();
    }
}
