/*
 * Declares the Retrofit endpoints for a member's relations: fetching the follow list and the
 * blacklist, following and unfollowing, blocking and unblocking another user, and filing a user
 * report, which posts under member/ instead of relation/. Each call is a form-encoded POST of the
 * options map with the caller's key in the Subscriber header. The two list fetches return
 * HttpResponse<List<RelationListBean>>, and every other call returns a plain BaseBean.
 */
package com.seltetix.liaoqu.model.http.api;

import com.seltetix.liaoqu.app.Constants;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.relation.RelationListBean;
import com.seltetix.liaoqu.model.http.response.HttpResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Add and cancel calls come in pairs: doFollow with cancelFollow, and doShield with cancelShield.
 * Each call only posts a request and returns a status, so a list fetched earlier has to be fetched
 * again to show the change.
 */
public interface RelationApis {

    String HOST = Constants.API_URL;

    /**
     * 拉取关注
     * @param options
     */
    @FormUrlEncoded
    @POST("relation/concernList")
    Observable<HttpResponse<List<RelationListBean>>> fetchFollowList(@Header("Subscriber") String key,
                                                              @FieldMap Map<String, String> options);

    /**
     * 拉取黑名单
     * @param options
     */
    @FormUrlEncoded
    @POST("relation/blacklist")
    Observable<HttpResponse<List<RelationListBean>>> fetchBlacklist(@Header("Subscriber") String key,
                                                              @FieldMap Map<String, String> options);

    /**
     * 添加黑名单
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("relation/addBlacklist")
    Observable<BaseBean> doShield(@Header("Subscriber") String key,
                                  @FieldMap Map<String, String> options);

    /**
     * 添加关注
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("relation/addConcern")
    Observable<BaseBean> doFollow(@Header("Subscriber") String key,
                                  @FieldMap Map<String, String> options);

    /**
     * 移除关注
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("relation/cancelConcern")
    Observable<BaseBean> cancelFollow(@Header("Subscriber") String key,
                                     @FieldMap Map<String, String> options);

    /**
     * 取消屏蔽
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("relation/cancelBlacklist")
    Observable<BaseBean> cancelShield(@Header("Subscriber") String key,
                                      @FieldMap Map<String, String> options);

    /**
     * 举报
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("member/addUserReport")
    Observable<BaseBean> doReport(@Header("Subscriber") String key,
                                      @FieldMap Map<String, String> options);


}
