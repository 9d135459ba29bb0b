/*
 * Shows the three invite-reward amounts and starts sharing for the hosting ShareActivity. initData
 * binds the "share now" and "reward" buttons to that activity and asks the presenter for share
 * info. The presenter answers through showShareInfo or showError. showShareInfo fills the reward
 * texts, makes the reward icons open a detail dialog, and makes the Moments button build and show
 * a OnekeyShare aimed at WechatMoments. A completed Moments share is reported back through the
 * presenter.
 */
package com.seltetix.liaoqu.ui.system.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jakewharton.rxbinding2.view.RxView;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseFragment;
import com.seltetix.liaoqu.model.bean.main.ProtocolBean;
import com.seltetix.liaoqu.model.bean.member.ShareBean;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.ShareInfoPresenter;
import com.seltetix.liaoqu.presenter.contract.ShareInfoContract;
import com.seltetix.liaoqu.ui.system.activity.ShareActivity;
import com.seltetix.liaoqu.utils.ToastUtil;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * 文件描述：分享信息
 */
public class ShareInfoFragment extends BaseFragment<ShareInfoPresenter>
    implements ShareInfoContract.View {

  /**
   * Reward icons: they only react after showShareInfo has bound their clicks, so taps before the
   * info arrives do nothing.
   */
  @BindView(R.id.iv_share_reward_1)
  ImageView btnReward1;
  @BindView(R.id.iv_share_reward_2)
  ImageView btnReward2;
  @BindView(R.id.iv_share_reward_3)
  ImageView btnReward3;
  /**
   * Reward text views, filled from ShareBean; showRewardDialog reads them at click time, so the
   * dialog shows the current text.
   */
  @BindView(R.id.tv_share_reward_1)
  TextView reward1;
  @BindView(R.id.tv_share_reward_2)
  TextView reward2;
  @BindView(R.id.tv_share_reward_3)
  TextView reward3;
  @BindView(R.id.tv_share_to_moments)
  TextView shareWXMoments;
  @BindView(R.id.tv_share_now)
  TextView shareNow;
  @BindView(R.id.tv_share_reward)
  TextView shareReward;

  /**
   * The arguments bundle is empty; nothing in this fragment reads it.
   */
  public static ShareInfoFragment newInstance() {
    Bundle args = new Bundle();
    ShareInfoFragment fragment = new ShareInfoFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initInject() {
    getFragmentComponent().inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_share_info;
  }

  @Override
  protected void initEventAndData() {
  }

  @Override
  protected void initData() {
    // The cast requires the host to be a ShareActivity; any other host throws ClassCastException
    // on the first click. These two buttons work before the share info loads, unlike those bound
    // in showShareInfo.
    RxView.clicks(shareNow).subscribe(o -> ((ShareActivity) getActivity()).share());
    RxView.clicks(shareReward).subscribe(o -> ((ShareActivity) getActivity()).jumpToReward());
    // The result arrives later through showShareInfo, or showError on failure.
    mPresenter.getShareInfo();
  }

  @Override
  public void showError(String msg) {
    ToastUtil.shortShow(msg);
  }

  @Override
  public void showShareInfo(ShareBean shareInfo) {
    reward1.setText(shareInfo.getReward1());
    reward2.setText(shareInfo.getReward2());
    reward3.setText(shareInfo.getReward3());
    // Each icon passes its fixed position, 1 to 3, which selects the dialog's title and
    // description.
    RxView.clicks(btnReward1).subscribe(o -> showRewardDialog(mActivity, 1, reward1, reward2, reward3));
    RxView.clicks(btnReward2).subscribe(o -> showRewardDialog(mActivity, 2, reward1, reward2, reward3));
    RxView.clicks(btnReward3).subscribe(o -> showRewardDialog(mActivity, 3, reward1, reward2, reward3));
    RxView.clicks(shareWXMoments).subscribe(o -> {
      // A new OnekeyShare is configured and shown on every click, so no share state carries over
      // between clicks.
      OnekeyShare oks = new OnekeyShare();
      //关闭sso授权
      oks.disableSSOWhenAuthorize();
      // title标题
      oks.setTitle("聊趣-分享有钱赚、寂寞有人爱");
      oks.setTitleUrl("https:" + shareInfo.getUrl());
      //指定分享到微信朋友圈
      oks.setPlatform(WechatMoments.NAME);
      //text是分享文本
      oks.setText("海量高颜值播主，只与你一对一聊天，只与你面对面服务，做播主，高收益，秒变现，迅速成为白富美");
      // 将应用图标保存到外部存储，作为分享图片
      String imageName = "images";
      // A fixed file in the external storage root, so every click overwrites the same image.
      String savePath = Environment.getExternalStorageDirectory() + File.separator + imageName + ".png";

      File saveFile = new File(savePath);
      // Any failure here, such as missing storage permission, is only printed. setImagePath is
      // then skipped, and the share goes ahead without an image.
      try {
        if (!saveFile.exists()) {
          saveFile.createNewFile();
        }
        Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
        try (FileOutputStream fos = new FileOutputStream(saveFile)) {
          // Quality 100 has no effect for PNG, which is lossless.
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
          fos.flush();
        }
        oks.setImagePath(savePath);
      } catch (Throwable th) {
        th.printStackTrace();
      }
      oks.setUrl("https:" + shareInfo.getUrl());
      // site是分享此内容的网站名称
      oks.setSite("聊趣-分享有钱赚、寂寞有人爱");
      // siteUrl是分享此内容的网站地址
      oks.setSiteUrl("https:" + shareInfo.getUrl());
      // The customize callback is empty, so the parameters set above are shared unchanged.
      oks.setShareContentCustomizeCallback((platform, paramsToShare) -> {

      });
      //微信分享监听
      oks.setCallback(new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
          // reportMomentsShare runs only when the completing platform is WechatMoments.
          Observable.just(platform).map(platform1 -> platform1.getName().equals(WechatMoments.NAME)).subscribe(aBoolean -> {
            if (aBoolean) {
              mPresenter.reportMomentsShare();
            }
          });
        }

        // Errors and cancellations are ignored; the user gets no feedback, and nothing is
        // reported.
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
      });
      // 启动分享GUI
      oks.show(mActivity);
      // The flag is saved as soon as the share screen opens, whether or not the share later
      // completes.
      Preferences.saveBoolean("shareMoments", true);
    });
  }

  /**
   * Protocol data is not used by this screen.
   */
  @Override
  public void showProtocol(ProtocolBean protocolBean) {

  }

  /**
   * 显示奖励弹窗
   */
  public static void showRewardDialog(Activity activity, int position, TextView reward1, TextView reward2, TextView reward3) {
    // The method is static and gets the activity and text views as arguments, so it needs no
    // fragment instance.
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    View shareDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_share_reward, null);
    ImageView btnDialogClose = (ImageView) shareDialogView.findViewById(R.id.iv_reward_dialog_close);
    TextView name = (TextView) shareDialogView.findViewById(R.id.tv_reward_dialog_name);
    TextView info = (TextView) shareDialogView.findViewById(R.id.tv_reward_dialog_info);
    TextView text = (TextView) shareDialogView.findViewById(R.id.tv_reward_dialog_text);
    // Positions 1 to 3 each set a title, copy that reward's amount and add a fixed description;
    // any other value leaves the layout's own texts.
    switch (position) {
      case 1:
        name.setText("奖励一");
        info.setText(reward1.getText());
        text.setText("邀请的人注册并成功充值一笔得6元邀请奖励");
        break;
      case 2:
        name.setText("奖励二");
        info.setText(reward2.getText());
        text.setText("邀请聊友每成功消费一笔即获得10%提成");
        break;
      case 3:
        name.setText("奖励三");
        info.setText(reward3.getText());
        text.setText("邀请播主每成功收入一笔即获得10%提成");
        break;
    }
    builder.setView(shareDialogView);
    AlertDialog alertDialog = builder.create();
    // The close icon dismisses the dialog created above.
    RxView.clicks(btnDialogClose).subscribe(o -> alertDialog.dismiss());
    builder.setCancelable(true);
    // Tapping outside the dialog also dismisses it.
    alertDialog.setCanceledOnTouchOutside(true);
    alertDialog.show();
  }
}
