/*
 * Declares the Retrofit endpoints for app-wide data: web page addresses, the newest version,
 * feedback, recharge ways, amounts and payment info, home banners, the home list, filter and quick
 * labels, rankings, a staff binding id, and whether an IM account exists. Each is a form-encoded
 * POST of the options map. getWebUrl, checkUpdate, getIndexBanner, getFilterLabels and
 * getQuickLabels take no key and send no Subscriber header, and the rest carry the caller's key
 * there. Typed data arrives wrapped in HttpResponse, while submitFeedback, getStaff and
 * isUserExist return only a BaseBean.
 */
package com.seltetix.liaoqu.model.http.api;

import com.seltetix.liaoqu.app.Constants;
import com.seltetix.liaoqu.model.bean.funds.RechargeBean;
import com.seltetix.liaoqu.model.bean.funds.RechargeMoneyBean;
import com.seltetix.liaoqu.model.bean.index.IndexBannerBean;
import com.seltetix.liaoqu.model.bean.index.IndexBean;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.main.ProtocolBean;
import com.seltetix.liaoqu.model.bean.main.RankBean;
import com.seltetix.liaoqu.model.bean.main.RechargeTypeBean;
import com.seltetix.liaoqu.model.bean.main.VersionBean;
import com.seltetix.liaoqu.model.bean.member.LabelBean;
import com.seltetix.liaoqu.model.http.response.HttpResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * getFilterLabels returns labels grouped as LabelBean, whereas getQuickLabels returns a flat list
 * of the nested LabelBean.DataBean items, so callers read the two shapes differently. Likewise,
 * fetchRechargeType yields one RechargeTypeBean, not a list, while fetchRechargeMoney yields a
 * list of RechargeMoneyBean.
 */
public interface SystemApis {

    String HOST = Constants.API_URL;

    /**
     * 获取网址
     * @return
     */
    @FormUrlEncoded
    @POST("util/getWebUrl")
    Observable<HttpResponse<ProtocolBean>> getWebUrl(@FieldMap Map<String, String> options);

    /**
     * 检测更新
     * @return
     */
    @FormUrlEncoded
    @POST("util/getNewestVersion")
    Observable<HttpResponse<VersionBean>> checkUpdate(@FieldMap Map<String, String> options);

    /**
     * 提交反馈
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("member/addFeedback")
    Observable<BaseBean> submitFeedback(@Header("Subscriber") String key,
                                        @FieldMap Map<String, String> options);

    /**
     * 获取充值方式
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("pay/getPayWayList")
    Observable<HttpResponse<RechargeTypeBean>> fetchRechargeType(@Header("Subscriber") String key,
                                        @FieldMap Map<String, String> options);

    /**
     * 获取充值金额
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("pay/getRechargeList")
    Observable<HttpResponse<List<RechargeMoneyBean>>> fetchRechargeMoney(@Header("Subscriber") String key,
                                                                         @FieldMap Map<String, String> options);


    /**
     * 获取首页轮播图
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("home/slideList")
    Observable<HttpResponse<List<IndexBannerBean>>> getIndexBanner(@FieldMap Map<String, String> options);

    /**
     * 获取首页信息
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("home/index")
    Observable<HttpResponse<List<IndexBean>>> getIndexList(@Header("Subscriber") String key,
                                                           @FieldMap Map<String, String> options);

    /**
     * 首页筛选标签（按类型分组，筛选抽屉）
     */
    @FormUrlEncoded
    @POST("home/labelList")
    Observable<HttpResponse<List<LabelBean>>> getFilterLabels(@FieldMap Map<String, String> options);

    /**
     * 首页快捷标签（活跃页标签行）
     */
    @FormUrlEncoded
    @POST("home/quickLabelList")
    Observable<HttpResponse<List<LabelBean.DataBean>>> getQuickLabels(@FieldMap Map<String, String> options);

    /**
     * 榜单 (type "1" 魅力, "2" 女神)
     */
    @FormUrlEncoded
    @POST("home/rankList")
    Observable<HttpResponse<List<RankBean>>> getRankList(@Header("Subscriber") String key,
                                                         @FieldMap Map<String, String> options);

    /**
     * 获取用户id
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("staff/getStaffBindId")
    Observable<BaseBean> getStaff(@Header("Subscriber") String key,
                                    @FieldMap Map<String, String> options);

    /**
     * 充值信息
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("pay/getRechargePayInfo")
    Observable<HttpResponse<RechargeBean>> submitRechargeInfo(@Header("Subscriber") String key,
                                    @FieldMap Map<String, String> options);

    /**
     * 检测im账号是否存在
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("user/isUserExist")
    Observable<BaseBean> isUserExist(@Header("Subscriber") String key,
                                  @FieldMap Map<String, String> options);
}
