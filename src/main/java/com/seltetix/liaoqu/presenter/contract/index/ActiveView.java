package com.seltetix.liaoqu.presenter.contract.index;

import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.bean.index.IndexBannerBean;
import com.seltetix.liaoqu.model.bean.index.IndexBean;
import com.seltetix.liaoqu.model.bean.member.LabelBean;

import java.util.List;

/**
 * The lists of the user and compere home pages (ActiveCompPresenter). Each page takes its answers
 * under its own names, so all but showLabels do nothing unless the page overrides them: a first
 * page comes to showData (loadList), showRefreshedItems (loadData) or showList (requestList), the
 * next pages to showMore, showMoreItems or showMoreList the same way, the banners to showBanner
 * (start) or showBanners (loadBanners).
 */
public interface ActiveView extends BaseView {

    void showLabels(List<LabelBean.DataBean> labels);

    default void showData(List<IndexBean> list) {
    }

    default void showMore(List<IndexBean> list) {
    }

    default void showRefreshedItems(List<IndexBean> list) {
    }

    default void showMoreItems(List<IndexBean> list) {
    }

    default void showList(List<IndexBean> list) {
    }

    default void showMoreList(List<IndexBean> list) {
    }

    default void showBanner(List<IndexBannerBean> list) {
    }

    default void showBanners(List<IndexBannerBean> list) {
    }

    default void onLoadFinish() {
    }

    default void onRefresh() {
    }

    default void loadData() {
    }
}
