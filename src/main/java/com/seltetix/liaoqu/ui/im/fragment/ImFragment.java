/*
 * Shows the chat list: a header for the "sys_001" notice conversation and a RecyclerView of other
 * recent contacts, held in mData and drawn by RecentContactAdapter. initEventAndData builds the
 * list, loads it once through getData, then registers three NIM SDK observers that insert, move,
 * update and remove rows as recent contacts, profile changes and deletions arrive. getData
 * rebuilds mData from queryRecentContacts and fills names and avatars from the local profile cache
 * through getUserInfo. Tapping a row clears its unread count and opens a chat, or asks the
 * presenter for a staff account whose answer comes back through startStaff. onDetach undoes the
 * observer registration.
 */
package com.seltetix.liaoqu.ui.im.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseFragment;
import com.seltetix.liaoqu.base.recyclerview.DividerDecoration;
import com.seltetix.liaoqu.component.RxBus;
import com.seltetix.liaoqu.model.bean.im.RecentInfo;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.event.NoUnreadEvent;
import com.seltetix.liaoqu.presenter.ContactPresenter;
import com.seltetix.liaoqu.presenter.contract.ContactContract;
import com.seltetix.liaoqu.ui.im.activity.MessageActivity;
import com.seltetix.liaoqu.ui.im.activity.SysNoticeActivity;
import com.seltetix.liaoqu.ui.im.adapter.RecentContactAdapter;
import com.seltetix.liaoqu.utils.DateUtil;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.custom.DefalutP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class ImFragment extends BaseFragment<ContactPresenter> implements ContactContract.View {
    @BindView(R.id.ll_official_notice)
    LinearLayout notice;
    @BindView(R.id.tv_im_last_notice_time)
    TextView noticeTime;
    @BindView(R.id.tv_im_last_notice)
    TextView noticeTitle;
    @BindView(R.id.tv_notice_count)
    TextView noticeCount;
    @BindView(R.id.srl_base)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_swipe_base)
    RecyclerView recyclerView;

    /**
     * Rows handed to the adapter when it is built; every change below is paired with a notify call
     * on mAdapter so the RecyclerView stays in step with the list.
     */
    private List<RecentInfo> mData;
    private RecentContactAdapter mAdapter;
    private LinearLayoutManager manager;
    /**
     * Snapshot of the "sys_001" conversation; it is written and read only inside getData.
     */
    private RecentInfo sysInfo;
    /**
     * Last contact id containing "staff_" seen by recentObserver. startStaff falls back to it when
     * the server reply is not 200. It stays null until such a contact arrives, because getData
     * does not set it.
     */
    private String staffId;


    /**
     * Stops the pull-to-refresh spinner so a failed load doesn't leave it running, then toasts the
     * message. getData's failure path also ends here.
     */
    @Override
    public void showError(String msg) {
        if (refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
        ToastUtil.shortShow(msg);
    }

    /**
     * Presenter reply to getStaffBindId. A 200 code opens a P2P chat with the account in
     * bean.getData(). Any other code opens staffId instead and toasts that no staff member is
     * online.
     */
    @Override
    public void startStaff(BaseBean bean) {
        if (bean.getCode() == 200){
            NimUIKit.startP2PSession(getActivity(),bean.getData());
        }else {
            NimUIKit.startP2PSession(getActivity(),staffId);
            ToastUtil.shortShow("当前没有客服在线");
        }
    }

    /**
     * Runs after a recent contact is deleted. A non-null contact removes the rows whose account
     * matches it; a null one clears the whole list. In both cases recentObserver is registered
     * again.
     */
    private Observer<RecentContact> contactDelete = new Observer<RecentContact>() {
        @Override
        public void onEvent(RecentContact recentContact) {
            if (recentContact != null) {
                for (int i = 0; i < mData.size(); i++) {
                    if (recentContact.getContactId().equals(mData.get(i).getAccount())) {
                        mData.remove(i);
                        mAdapter.notifyItemRemoved(i);
                    }
                }
            } else {
                mData.clear();
                mAdapter.notifyDataSetChanged();
            }
            // Undoes the unregistration that the swipe delete handler performs before it calls
            // deleteRecentContact2.
            NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);


        }
    };
    /**
     * Handles each batch of changed recent contacts. The "sys_001" entry updates the notice
     * header. Any other contact becomes a RecentInfo that is inserted at the top, or, if its
     * account is already listed, updated in place and moved to the top.
     */
    private Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {

        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            // Posts NoUnreadEvent(false) for every batch, whatever the actual unread counts are.
            RxBus.getDefault().post(new NoUnreadEvent(false));
            // Accounts listed before this batch. The set is built once, so rows added while the
            // batch is processed are not in it.
            List<String> ids = new ArrayList<>();
            for (RecentInfo re : mData) {
                ids.add(re.getAccount());
            }

            for (RecentContact recent : recentContacts) {
                if (recent.getContactId().equals("sys_001")) {
                    // The count view is only made visible here, never hidden; the notice click
                    // handler hides it.
                    if (recent.getUnreadCount() > 0) {
                        noticeCount.setVisibility(View.VISIBLE);
                    }

                    noticeCount.setText(recent.getUnreadCount() + "");
                    noticeTitle.setText(recent.getContent());
                    noticeTime.setText(DateUtil.millisToDateString(recent.getTime(), "MM-dd HH:mm"));
                } else {

                    RecentInfo info = new RecentInfo();
                    info.setAccount(recent.getContactId());
                    info.setCount(recent.getUnreadCount());
                    info.setLastMsg(recent.getContent());
                    info.setTime(recent.getTime());
                    // Remembered so that startStaff has an account to fall back to.
                    if (info.getAccount().contains("staff_")){
                        staffId = info.getAccount();
                    }
                    // Reads the local profile cache. A null result means the profile isn't cached
                    // yet, and the fetchUserInfo branch below handles that case.
                    NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(info.getAccount());
                    if (userInfo != null) {
                        info.setNick(userInfo.getName());
                        info.setAvatar(userInfo.getAvatar());
                        if (!ids.contains(userInfo.getAccount())) {
                            mData.add(0, info);
                            mAdapter.notifyItemInserted(0);
                        } else {
                            // Refreshes the matching row, then moves it to index 0. For example,
                            // an update for the row at index 3 notifies item 3 as changed, then
                            // moves it from 3 to 0, which shifts rows 0 to 2 down by one.
                            for (int i = 0; i < mData.size(); i++) {
                                if (info.getAccount().equals(mData.get(i).getAccount())) {
                                    mData.get(i).setLastMsg(recent.getContent());
                                    mData.get(i).setTime(recent.getTime());
                                    mData.get(i).setCount(recent.getUnreadCount());
                                    RecentInfo newInfo = mData.get(i);
                                    mAdapter.notifyItemChanged(i);
                                    mData.remove(i);
                                    mData.add(0, newInfo);
                                    mAdapter.notifyItemMoved(i, 0);
                                }
                            }
                        }
                    } else {
                        List<String> accounts = new ArrayList<>();
                        accounts.add(recent.getContactId());
                        // Asynchronous fetch for the single missing profile. The row is added only
                        // when the profile arrives, so nothing is added if the fetch fails.
                        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
                            @Override
                            public void onSuccess(List<NimUserInfo> param) {
                                // Takes the first profile returned, because only one account was
                                // requested.
                                info.setNick(param.get(0).getName());
                                info.setAvatar(param.get(0).getAvatar());
                                // A row the contact already has (listed before its profile was
                                // cached) gives way to this one.
                                for (int i = 0; i < mData.size(); i++) {
                                    if (info.getAccount().equals(mData.get(i).getAccount())) {
                                        mData.remove(i);
                                        mAdapter.notifyItemRemoved(i);
                                    }
                                }
                                // The fetched contact always ends up at the top.
                                mData.add(0, info);
                                mAdapter.notifyItemInserted(0);
                            }

                            @Override
                            public void onFailed(int code) {
                                Log.d("ImFragment", "获取数据失败" + code);
                            }

                            @Override
                            public void onException(Throwable exception) {

                            }
                        });
                    }

                }
            }
        }

    };


    /**
     * Applies profile changes to every row whose account matches and notifies each changed row.
     * Profiles for accounts that are not listed are ignored.
     */
    private Observer<List<NimUserInfo>> userInfoChangeObserver = new Observer<List<NimUserInfo>>() {
        @Override
        public void onEvent(List<NimUserInfo> userInfos) {
            for (NimUserInfo userInfo : userInfos) {
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getAccount().equals(userInfo.getAccount())) {
                        mData.get(i).setAvatar(userInfo.getAvatar());
                        mData.get(i).setNick(userInfo.getName());
                        mAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    };

    /**
     * Injects this fragment through the fragment component; mPresenter is used later for
     * getStaffBindId.
     */
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im;
    }

    /**
     * Wires the header, list, swipe, click and refresh handlers, then requests the first load and
     * registers the observers. mData is created here, before any handler or observer that touches
     * it can run.
     */
    @Override
    protected void initEventAndData() {
        notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unread count is cleared first, so the total checked next already excludes
                // the notice conversation. NoUnreadEvent(true) is posted only when nothing is left
                // unread.
                NIMClient.getService(MsgService.class).clearUnreadCount("sys_001", SessionTypeEnum.P2P);
                if (NIMClient.getService(MsgService.class).getTotalUnreadCount() == 0) {
                    RxBus.getDefault().post(new NoUnreadEvent(true));
                }
                noticeCount.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), SysNoticeActivity.class).putExtra("bindId", "sys_001"));
            }
        });

        mData = new ArrayList<>();
        mAdapter = new RecentContactAdapter(mContext, mData);
        manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerDecoration(mContext, DividerDecoration.HORIZONTAL));
        recyclerView.setAdapter(mAdapter);


        // Unregisters recentObserver before deleting; contactDelete registers it again once the
        // SDK reports the deletion. This handler never removes the row itself, because
        // contactDelete does that.
        mAdapter.setOnSwipeListener(new RecentContactAdapter.OnSwipeListener() {
            @Override
            public void delete(int position) {
                NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);

                // Clearing this row's unread count before the deletion lets the total check below
                // reflect the removed conversation.
                NIMClient.getService(MsgService.class).clearUnreadCount(mData.get(position).getAccount(), SessionTypeEnum.P2P);

                if (NIMClient.getService(MsgService.class).getTotalUnreadCount() == 0) {
                    RxBus.getDefault().post(new NoUnreadEvent(true));
                }

                // mData.get(position) still points at the swiped row here, because the row leaves
                // mData only in contactDelete.
                NIMClient.getService(MsgService.class).deleteRecentContact2(mData.get(position).getAccount(), SessionTypeEnum.P2P);

                NIMClient.getService(MsgService.class).clearChattingHistory(mData.get(position).getAccount(), SessionTypeEnum.P2P);


            }
        });

        // Accounts containing "staff_" go through the presenter to get a staff account, which
        // comes back in startStaff. All other accounts open MessageActivity directly.
        mAdapter.setOnItemClickListener(new RecentContactAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                NIMClient.getService(MsgService.class).clearUnreadCount(mData.get(position).getAccount(), SessionTypeEnum.P2P);
                if (NIMClient.getService(MsgService.class).getTotalUnreadCount() == 0) {
                    RxBus.getDefault().post(new NoUnreadEvent(true));
                }
                if (!mData.get(position).getAccount().contains("staff_")){
                    MessageActivity.start(mContext, mData.get(position).getAccount(), new DefalutP2PSessionCustomization(), null);
                }else {
                    mPresenter.getStaffBindId();
                }
            }
        });


        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRefresh));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // First load. Pull-to-refresh calls the same method later.
        getData();
        registerObserver(true);
    }

    /**
     * Passes the hidden flag straight to toggleNotification, so notifications are on while this
     * fragment is hidden and off while it is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        NIMClient.toggleNotification(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unregisters all three observers and switches notifications back on.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        registerObserver(false);
        NIMClient.toggleNotification(true);
    }

    /**
     * A single flag drives all three SDK registrations, so registering and unregistering always
     * cover the same observers.
     */
    private void registerObserver(boolean register) {

        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(userInfoChangeObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, register);

        NIMClient.getService(MsgServiceObserve.class).observeRecentContactDeleted(contactDelete, register);
    }

    /**
     * Replaces mData with the recent contacts. "sys_001" goes to the header, and every other
     * contact is appended in the order returned, after which getUserInfo applies cached profiles.
     * An empty result leaves the list cleared and skips the profile step.
     */
    private void getData() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> param) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // The list is cleared only on success, so a failed refresh keeps the previous
                // rows.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                List<String> ids = new ArrayList<>();
                if (!param.isEmpty()) {
                    for (RecentContact recent : param) {
                        if (recent.getContactId().equals("sys_001")) {
                            sysInfo = new RecentInfo();
                            sysInfo.setAccount(recent.getContactId());
                            sysInfo.setLastMsg(recent.getContent());
                            sysInfo.setCount(recent.getUnreadCount());
                            sysInfo.setTime(recent.getTime());
                            noticeTime.setText(DateUtil.millisToDateString(sysInfo.getTime(), "MM-dd HH:mm"));
                            noticeTitle.setText(sysInfo.getLastMsg());
                            // The header count is shown and set only when there are unread
                            // messages; with zero unread, the previous text and visibility stay as
                            // they were.
                            if (recent.getUnreadCount() > 0) {
                                noticeCount.setVisibility(View.VISIBLE);
                                noticeCount.setText(sysInfo.getCount() + "");
                            }
                        } else {
                            RecentInfo info = new RecentInfo();
                            info.setLastMsg(recent.getContent());
                            info.setAccount(recent.getContactId());
                            info.setTime(recent.getTime());
                            info.setCount(recent.getUnreadCount());
                            mData.add(info);
                            ids.add(recent.getContactId());
                        }
                    }
                    getUserInfo(ids);
                }
            }

            @Override
            public void onFailed(int code) {
                showError("数据加载失败");
            }

            @Override
            public void onException(Throwable exception) {
                // Exceptions reuse the failure path with code 0, which onFailed does not read.
                onFailed(0);
            }
        });
    }

    /**
     * Starts a profile fetch for the given accounts without waiting for it, then fills names and
     * avatars from whatever is already cached. Rows whose profile isn't cached stay without a name
     * until userInfoChangeObserver reports one.
     */
    private void getUserInfo(List<String> ids) {
        NIMClient.getService(UserService.class).fetchUserInfo(ids);

        List<NimUserInfo> infos = NIMClient.getService(UserService.class).getUserInfoList(ids);
        // Compares every row with every profile, so 20 rows and 20 profiles take 400 comparisons.
        for (RecentInfo info : mData) {
            for (NimUserInfo nimUserInfo : infos) {
                if (info.getAccount().equals(nimUserInfo.getAccount())) {
                    info.setAvatar(nimUserInfo.getAvatar());
                    info.setNick(nimUserInfo.getName());
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
