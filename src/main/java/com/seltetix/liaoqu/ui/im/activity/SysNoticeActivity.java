/*
 * Shows a paged list of IM messages from one P2P session, identified by the bindId intent extra,
 * in a pull-to-refresh RecyclerView. initEventAndData sets up the list, the adapter and the
 * refresh listener, then loads the first ten messages. Each pull then calls getMoreData, which
 * prepends up to ten older messages anchored on the first item in mData. mData is shared with the
 * adapter, so every change is followed by notifyDataSetChanged.
 */
package com.seltetix.liaoqu.ui.im.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.SimpleActivity;
import com.seltetix.liaoqu.base.recyclerview.DividerDecoration;
import com.seltetix.liaoqu.ui.im.adapter.SystemNoticeAdapter;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;

public class SysNoticeActivity extends SimpleActivity {

  @BindView(R.id.srl_base)
  SwipeRefreshLayout refreshLayout;
  @BindView(R.id.rv_swipe_base)
  RecyclerView recyclerView;
  @BindView(R.id.iv_sys_notice_back)
  ImageView backView;

  private List<IMMessage> mData;
  private SystemNoticeAdapter mAdapter;
  private LinearLayoutManager manager;

  @Override
  protected int getLayout() {
    return R.layout.activity_sys_notice;
  }

  @Override
  protected void initEventAndData() {
    mData = new ArrayList<>();
    manager = new LinearLayoutManager(mContext);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    mAdapter = new SystemNoticeAdapter(mContext, mData);
    recyclerView.setLayoutManager(manager);
    recyclerView.setAdapter(mAdapter);
    recyclerView.addItemDecoration(new DividerDecoration(mContext, DividerDecoration.HORIZONTAL));
    refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRefresh));
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // a full last page means older messages may still exist
        if (mData.size() % 10 == 0) {
          getMoreData();
        } else {
          if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
          }
          ToastUtil.shortShow("没有更多消息了");
        }
      }
    });
    // Requests up to ten messages for the bindId account. Failure and exception callbacks do
    // nothing, so on error the list just stays empty.
    NIMClient.getService(MsgService.class).queryMessageList(getIntent().getStringExtra("bindId"),
        SessionTypeEnum.P2P, 0L, 10)
        .setCallback(new RequestCallback<List<IMMessage>>() {
          @Override
          public void onSuccess(List<IMMessage> param) {
            mData.addAll(param);
            mAdapter.notifyDataSetChanged();
          }

          @Override
          public void onFailed(int code) {

          }

          @Override
          public void onException(Throwable exception) {

          }
        });
  }

  @OnClick(R.id.iv_sys_notice_back)
  public void back() {
    finish();
  }

  private void getMoreData() {
    // Without an anchor message nothing can be queried, so the spinner is stopped and the method
    // returns.
    if (mData.isEmpty()) {
      if (refreshLayout.isRefreshing()) {
        refreshLayout.setRefreshing(false);
      }
      return;
    }
    // mData.get(0) is the anchor, so index 0 must hold the oldest loaded message for QUERY_OLD to
    // keep paging backwards.
    NIMClient.getService(MsgService.class).queryMessageListEx(mData.get(0), QueryDirectionEnum.QUERY_OLD,
        10, true)
        .setCallback(new RequestCallback<List<IMMessage>>() {
          @Override
          public void onSuccess(List<IMMessage> param) {
            if (refreshLayout.isRefreshing()) {
              refreshLayout.setRefreshing(false);
            }
            // New items go to the front, and scrolling to param.size() keeps the previously first
            // message in view. For example, ten fetched items put it at position 10.
            mData.addAll(0, param);
            mAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(param.size());
          }

          @Override
          public void onFailed(int code) {
            refreshLayout.setRefreshing(false);
            ToastUtil.shortShow("数据加载失败");
          }

          @Override
          public void onException(Throwable exception) {
            // Exceptions reuse the failure path with code 0, which stops the spinner and shows a
            // toast.
            onFailed(0);
          }
        });
  }
}
