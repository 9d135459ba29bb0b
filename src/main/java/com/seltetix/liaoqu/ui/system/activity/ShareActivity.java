/*
 * Shows the share-to-earn page. On start it asks the presenter for the user's share data, and
 * showContent fills the participant count, total earnings and three reward-level views.
 * showContent also keeps the count, earnings and full link. Taps are routed by onclick: one
 * finishes the screen, one loads the rules page (opened in WebActivity through showRule), one
 * opens the share sheet, one opens the reward page, and the three items open a reward dialog for
 * their level. Sharing and the reward page use the values stored by showContent, so both depend on
 * the data having arrived first.
 */
package com.seltetix.liaoqu.ui.system.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseActivity;
import com.seltetix.liaoqu.model.bean.main.ProtocolBean;
import com.seltetix.liaoqu.model.bean.member.ShareBean;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.base.BaseRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.presenter.SharePresenter;
import com.seltetix.liaoqu.presenter.contract.ShareContract;
import com.seltetix.liaoqu.ui.personal.activity.MyRewardActivity;
import com.seltetix.liaoqu.ui.system.fragment.ShareInfoFragment;
import com.seltetix.liaoqu.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 分享赚钱的页面
 */

public class ShareActivity extends BaseActivity<SharePresenter> implements ShareContract.View {

    @BindView(R.id.iv_share_back)
    ImageView btnBack;
    /** 参与人数 */
    @BindView(R.id.tv_share_count)
    TextView count;
    /** 总共获得奖励 */
    @BindView(R.id.tv_share_money)
    TextView money;
    /** 一级奖励 */
    @BindView(R.id.tv_share_reward1)
    TextView reward1;
    /** 二级奖励 */
    @BindView(R.id.tv_share_reward2)
    TextView reward2;
    /** 三级奖励 */
    @BindView(R.id.tv_share_reward3)
    TextView reward3;
    /** 分享赚钱规则 */
    @BindView(R.id.tv_share_rule)
    TextView btnRule;
    /** 分享 */
    @BindView(R.id.tv_share)
    TextView btnShare;
    /** 我的奖励 */
    @BindView(R.id.tv_share_my_reward)
    TextView btnReward;

    /**
     * Cached by showContent so jumpToReward can pass them on; both stay null if the reward page is
     * opened before the data arrives.
     */
    private String number;
    private String reward;
    /**
     * The complete link built in showContent, reused as title link, text suffix, URL and site URL
     * when sharing.
     */
    private String shareUrl;

    @Override
    public void showContent(ShareBean shareBean) {
        // The raw count and earnings strings are kept as received, the same values that go into
        // the text views below.
        number = shareBean.getNum();
        reward = shareBean.getEarn();
        count.setText(shareBean.getNum());
        money.setText(shareBean.getEarn());
        reward1.setText(shareBean.getReward1());
        reward2.setText(shareBean.getReward2());
        reward3.setText(shareBean.getReward3());
        shareUrl = "https:" + shareBean.getUrl();
    }

    @Override
    protected void initEventAndData() {
        BaseRequest requestBean = new BaseRequest();
        // The header carries the stored user id and token plus the timestamp taken from this same
        // request object, so header and body share one timestamp.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), requestBean.getTimestamp());
        mPresenter.getShareData(baseHeader.getSubscriber(), requestBean.getBody());
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void showRule(ProtocolBean protocolBean) {
        // The rules page's title and URL travel as the "data" extra, which WebActivity reads
        // without a null check and so requires.
        startActivity(new Intent(mContext, WebActivity.class).putExtra("data", protocolBean));
    }

    @Override
    public void share() {
        // The link comes with the share data; until showContent has run there is nothing to share.
        if (shareUrl == null) {
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle("聊趣-一对一视频交友");
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl(shareUrl);
        // text是分享文本，所有平台都需要这个字段
        oks.setText("海量高颜值播主，只与你一对一聊天，只与你面对面服务，做播主，高收益，秒变现，迅速成为白富美" + shareUrl);
        // imagePath是图片的本地路径，Linked-In以外的平台都支持此参数
        String imagename = "images";
        // The picture is written to images.png at the root of external storage, so every share
        // overwrites the same file.
        String filename = Environment.getExternalStorageDirectory() + File.separator + imagename;
        String imagePath = filename + ".png";//路径：filename+".png"
        File file = new File(imagePath);
        try {
            if (!file.exists()) {
                file.createNewFile();//创建一个新文件
            }
            // The launcher icon is the shared picture; the quality value 100 has no effect for
            // PNG, which is lossless.
            Bitmap pic = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                pic.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
            oks.setImagePath(imagePath);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // url在微信、微博，Facebook等平台中使用
        oks.setUrl(shareUrl);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("聊趣-一对一视频交友");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(shareUrl);

        // 为微博分享添加链接
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Only the platform named "weibo" is changed: two &nbsp; entities and the link are
                // appended to whatever text it was given.
                if ("weibo".equals(platform.getName())) {

                    paramsToShare.setText(paramsToShare.getText() + "&nbsp;&nbsp;" + shareUrl);

                }
            }
        });
        oks.show(ShareActivity.this);

    }

    @Override
    public void jumpToReward() {
        // The values are the cached strings from showContent, or null when no data has arrived
        // yet.
        startActivity(new Intent(mContext, MyRewardActivity.class)
                .putExtra("number", number)
                .putExtra("reward", reward));
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.shortShow(errorMsg);
    }

    @OnClick({R.id.iv_share_back, R.id.tv_share_rule, R.id.tv_share, R.id.tv_share_my_reward,
            R.id.item_1, R.id.item_2, R.id.item_3
    })
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_share_back:
                // Same effect as back().
                finish();
                break;
            case R.id.tv_share_rule:
                mPresenter.getRuleUrl();
                break;
            case R.id.tv_share:
                share();
                break;
            case R.id.tv_share_my_reward:
                jumpToReward();
                break;
            case R.id.item_1:
            case R.id.item_2:
            case R.id.item_3:
                // Items 1, 2 and 3 map to levels 1, 2 and 3, and all three reward views are passed
                // along with the level.
                ShareInfoFragment.showRewardDialog(this, view.getId() == R.id.item_1 ? 1 : view.getId() == R.id.item_2 ? 2 : 3,
                        reward1, reward2, reward3);
                break;
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_share;
    }


}
