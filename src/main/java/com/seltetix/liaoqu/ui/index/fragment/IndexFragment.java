/*
 * Builds the home screen: a banner fed by the presenter, a search button and a three-tab
 * ViewPager. initEventAndData first requests banner data, then creates RecommendFragment,
 * ActiveFragment and NewlyFragment and links the pager to the tab strip. The presenter replies
 * through showContent with the banner list or showError with a message. showContent turns the
 * banner beans into image URLs, starts the carousel, and opens a WebActivity for a tapped banner
 * that has a link.
 */
package com.seltetix.liaoqu.ui.index.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.BaseFragment;
import com.seltetix.liaoqu.model.bean.index.IndexBannerBean;
import com.seltetix.liaoqu.model.bean.main.ProtocolBean;
import com.seltetix.liaoqu.model.http.request.base.BaseRequest;
import com.seltetix.liaoqu.presenter.IndexPresenter;
import com.seltetix.liaoqu.presenter.contract.IndexContract;
import com.seltetix.liaoqu.ui.main.adapter.TabPagerAdapter;
import com.seltetix.liaoqu.ui.main.adapter.BannerImageLoader;
import com.seltetix.liaoqu.ui.system.activity.SearchActivity;
import com.seltetix.liaoqu.ui.system.activity.WebActivity;
import com.seltetix.liaoqu.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends BaseFragment<IndexPresenter> implements IndexContract.View {
    //轮播图片集合
    private ArrayList<String> images;
    //轮播
    @BindView(R.id.banner_index)
    Banner banner;
    //导航栏
    @BindView(R.id.tl_index_nav)
    TabLayout tabLayout;
    //碎片区域的适配器
    TabPagerAdapter mTabPagerAdapter;
    //推荐
    RecommendFragment mRecommendFragment;
    //新人
    NewlyFragment mNewlyFragment;
    //附近
    ActiveFragment mActiveFragment;
    //碎片队列
    List<Fragment> fragments;
    //碎片视图
    @BindView(R.id.vp_index)
    ViewPager viewPager;
    //搜索按钮
    @BindView(R.id.iv_index_search)
    ImageView search;

    //初始化依赖
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    //布局文件
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initEventAndData() {
        //获取服务器中的轮播图数据
        mPresenter.getBannerData(new BaseRequest().getBody());
        //实力化碎片对象
        mRecommendFragment = new RecommendFragment();
        mNewlyFragment = new NewlyFragment();
        mActiveFragment = new ActiveFragment();
        //填充碎片队列
        fragments = new ArrayList<>();
        // List order, the titles array and the getTabAt indexes must agree: 0 recommend, 1 the
        // ActiveFragment under 附近, 2 newly.
        fragments.add(mRecommendFragment);
        fragments.add(mActiveFragment);
        fragments.add(mNewlyFragment);
        //实力化碎片区域适配器
        mTabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, new String[]{"推荐", "附近", "新人"});
        //为碎片区域绑定适配器
        viewPager.setAdapter(mTabPagerAdapter);
        // Keeps one page alive on each side of the current one, so from the middle tab all three
        // fragments stay created.
        viewPager.setOffscreenPageLimit(1);
        //为导航栏绑定碎片区域
        tabLayout.setupWithViewPager(viewPager);
        //设置导航栏的各项
        tabLayout.getTabAt(0).setCustomView(R.layout.view_index_recommend);
        // Tabs exist only once setupWithViewPager has made one per pager page, so these calls must
        // follow it.
        tabLayout.getTabAt(1).setCustomView(R.layout.view_index_active);
        tabLayout.getTabAt(2).setCustomView(R.layout.view_index_newly);
        //打开搜索界面
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });
    }

    //网络出错,显示错误信息
    @Override
    public void showError(String msg) {
        ToastUtil.shortShow(msg);
    }

    //正常获取轮播图数据，初始化并显示轮播图控件
    @Override
    public void showContent(final List<IndexBannerBean> indexBannerBean) {
        // Rebuilt on each call; the click listener reads this field, so it always sees the latest
        // list.
        images = new ArrayList<>();
        for (IndexBannerBean item : indexBannerBean) {
            images.add(item.getImg());
        }
        // Each setter returns the banner, so the chain configures loader, images, animation and
        // timing before start() begins the carousel.
        banner.setImageLoader(new BannerImageLoader()).setImages(images).setBannerAnimation(Transformer.Accordion).isAutoPlay(true).setDelayTime(2000).setIndicatorGravity(6).start();
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The code treats position as 1-based: a tap on the first image gives 1 and reads
                // indexBannerBean.get(0). A banner without a link opens nothing.
                if (!images.isEmpty()) {
                    ProtocolBean bean = new ProtocolBean();
                    bean.setTitle(indexBannerBean.get(position - 1).getTitle());
                    bean.setUrl(indexBannerBean.get(position - 1).getLink());
                    if (!TextUtils.isEmpty(bean.getUrl())) {
                        // The ProtocolBean travels as the data extra, carrying both title and URL
                        // to WebActivity.
                        startActivity(new Intent(mContext, WebActivity.class).putExtra("data", bean));
                    }
                }
            }
        });
    }
}
