/*
 * Declares the Retrofit endpoints that act for the signed-in member: editing profile, identity
 * details, do-not-disturb, online status, album and labels; reading the home page, balance,
 * earnings, recharge and withdrawal records; transferring earnings and submitting withdrawals;
 * invite data and rankings; logout; file and head-image uploads; and listing, liking, deleting,
 * rewarding and publishing moments. Every method is a POST that carries the caller's key in the
 * Subscriber header. All but the two uploads send a form body built from the options map, and the
 * uploads send multipart parts instead. Typed data arrives wrapped in HttpResponse, upload results
 * as UrlBean, and every other reply as a plain BaseBean.
 */
package com.seltetix.liaoqu.model.http.api;

import com.seltetix.liaoqu.app.Constants;
import com.seltetix.liaoqu.model.bean.funds.AccountBean;
import com.seltetix.liaoqu.model.bean.funds.RecordBean;
import com.seltetix.liaoqu.model.bean.funds.RecordInfoBean;
import com.seltetix.liaoqu.model.bean.funds.WithdrawBean;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.main.RankBean;
import com.seltetix.liaoqu.model.bean.main.UrlBean;
import com.seltetix.liaoqu.model.bean.member.LabelBean;
import com.seltetix.liaoqu.model.bean.member.ModifyInfoBean;
import com.seltetix.liaoqu.model.bean.member.PersonalBean;
import com.seltetix.liaoqu.model.bean.member.ShareBean;
import com.seltetix.liaoqu.model.bean.member.TrendBean;
import com.seltetix.liaoqu.model.bean.member.VoucherBean;
import com.seltetix.liaoqu.model.http.response.HttpResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

public interface MemberApis {

    String HOST = Constants.API_URL;

    /**
     * 修改用户信息
     * @param options
     */
    @FormUrlEncoded
    @POST("member/updateUserInfo")
    Observable<BaseBean> updateUserInfo(@Header("Subscriber") String key,
                                        @FieldMap Map<String, String> options);

    /**
     * 修改真人认证的信息
     * @param options
     */
    @FormUrlEncoded
    @POST("member/updateIdentInfo")
    Observable<BaseBean> updateIdentInfo(@Header("Subscriber") String key,
                                         @FieldMap Map<String, String> options);

    /**
     * 获取个人主页信息
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("member/homePage")
    Observable<HttpResponse<PersonalBean>> getPersonalInfo(@Header("Subscriber") String key,
                                                           @FieldMap Map<String, String> options);

    /**
     * 更新免打扰信息
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("member/updateDisturb")
    Observable<BaseBean> updateDisturb(@Header("Subscriber") String key,
                                       @FieldMap Map<String, String> options);

    /**
     * 更新上下线信息
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("member/updateUserOnlineStatus")
    Observable<BaseBean> updateUserOnlineStatus(@Header("Subscriber") String key,
                                       @FieldMap Map<String, String> options);

    /**
     * 更新相册
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("member/updateUserPhoto")
    Observable<BaseBean> updateAlbum(@Header("Subscriber") String key,
                                     @FieldMap Map<String, String> options);


    /**
     * 获取用户账户
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("member/getUserMoney")
    Observable<HttpResponse<AccountBean>> getUserAccount(@Header("Subscriber") String key,
                                                          @FieldMap Map<String, String> options);


    /**
     * 获取用户收益记录
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("money/getMoneyLogList")
    Observable<HttpResponse<List<RecordBean>>> getMoneyRecord(@Header("Subscriber") String key,
                                                                              @FieldMap Map<String, String> options);

    /**
     * 用户收益信息
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("money/getMoneyLogDetail")
    Observable<HttpResponse<RecordInfoBean>> getMoneyRecordInfo(@Header("Subscriber") String key,
                                                          @FieldMap Map<String, String> options);

    /**
     * 获取充值记录
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("money/getRechargeLogList")
    Observable<BaseBean> getRechargeLog(@Header("Subscriber") String key,
                                                     @FieldMap Map<String, String> options);

    /**
     * 用户收益转账
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("money/brokerageToMoney")
    Observable<BaseBean> doTransfer(@Header("Subscriber") String key,
                                    @FieldMap Map<String, String> options);


    /**
     * 获取分享数据
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("member/getUserInvite")
    Observable<HttpResponse<ShareBean>> getShareData(@Header("Subscriber") String key,
                                                      @FieldMap Map<String, String> options);

    /**
     * 获取最新用户信息
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("member/getUserAlterInfo")
    Observable<HttpResponse<ModifyInfoBean>> getLastUserInfo(@Header("Subscriber") String key,
                                                     @FieldMap Map<String, String> options);

    /**
     * 初始化提现页面
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("money/getUserFetchAccount")
    Observable<HttpResponse<WithdrawBean>> initWithdraw(@Header("Subscriber") String key,
                                                        @FieldMap Map<String, String> options);

    /**
     * 获取提现
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("money/getFetchList")
    Observable<BaseBean> getWithdrawLog(@Header("Subscriber") String key,
                                        @FieldMap Map<String, String> options);

    /**
     * 提交提现申请
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("money/addMoneyFetch")
    Observable<BaseBean> submitWithdraw(@Header("Subscriber") String key,
                                        @FieldMap Map<String, String> options);


    /**
     * 上传文件
     * @param values
     * @param file
     * @return
     */
    @Multipart
    @POST("upfile/upFile")
    Observable<UrlBean> uploadFile(@Header("Subscriber") String key,
                                          @PartMap Map<String, RequestBody> values,
                                          @Part MultipartBody.Part file);


    /**
     * 上传头像
     * @param values
     * @param file
     * @return
     */
    @Multipart
    @POST("upfile/upUserHeadImg")
    Observable<UrlBean> uploadPhotos(@Header("Subscriber") String key,
                                          @PartMap Map<String, RequestBody> values,
                                          @Part MultipartBody.Part file);

    /**
     * 用户注销
     */
    @FormUrlEncoded
    @POST("member/loginOut")
    Observable<BaseBean> logout(@Header("Subscriber") String key,
                                @FieldMap Map<String, String> options);

    /**
     * 标签目录（按类型分组）
     */
    @FormUrlEncoded
    @POST("member/getLabelList")
    Observable<HttpResponse<List<LabelBean>>> getLabelList(@Header("Subscriber") String key,
                                                           @FieldMap Map<String, String> options);

    /**
     * 修改我的标签
     */
    @FormUrlEncoded
    @POST("member/updateUserLabel")
    Observable<BaseBean> updateUserLabel(@Header("Subscriber") String key,
                                         @FieldMap Map<String, String> options);

    /**
     * 朋友圈分享上报
     */
    @FormUrlEncoded
    @POST("member/addMomentsShare")
    Observable<BaseBean> reportMomentsShare(@Header("Subscriber") String key,
                                            @FieldMap Map<String, String> options);

    /**
     * 分享排行: the num users with the highest invite earnings
     */
    @FormUrlEncoded
    @POST("member/getInviteRank")
    Observable<HttpResponse<List<RankBean>>> getShareRank(@Header("Subscriber") String key,
                                                         @FieldMap Map<String, String> options);

    /*
     * 动态 (moments).
     */

    /** A page of moments: userId "" all, "-1" the followed users', or one user's; page, num. */
    @FormUrlEncoded
    @POST("trend/getTrendList")
    Observable<HttpResponse<List<TrendBean>>> getTrendList(@Header("Subscriber") String key,
                                                           @FieldMap Map<String, String> options);

    /** Likes the moment trendId, or takes the like back. */
    @FormUrlEncoded
    @POST("trend/likeTrend")
    Observable<BaseBean> likeTrend(@Header("Subscriber") String key, @FieldMap Map<String, String> options);

    /**
     * Deletes a moment through trend/deleteTrend, sending the same key header and form options as
     * the other moment calls. The outcome comes back only as a BaseBean, with no typed payload.
     */
    @FormUrlEncoded
    @POST("trend/deleteTrend")
    Observable<BaseBean> deleteTrend(@Header("Subscriber") String key, @FieldMap Map<String, String> options);

    /** 200 when the user may publish (comperes). */
    @FormUrlEncoded
    @POST("trend/checkPublish")
    Observable<BaseBean> checkPublish(@Header("Subscriber") String key, @FieldMap Map<String, String> options);

    /** trendId, giftId; data of the reply: the author's IM account. */
    @FormUrlEncoded
    @POST("trend/awardTrend")
    Observable<BaseBean> awardTrend(@Header("Subscriber") String key, @FieldMap Map<String, String> options);

    /** content, photos (stored paths joined by '|'), location. */
    @FormUrlEncoded
    @POST("trend/addTrend")
    Observable<BaseBean> publishTrend(@Header("Subscriber") String key, @FieldMap Map<String, String> options);

    /** content, photos, location, videoId (from the upload voucher). */
    @FormUrlEncoded
    @POST("trend/addVideoTrend")
    Observable<BaseBean> publishVideoTrend(@Header("Subscriber") String key, @FieldMap Map<String, String> options);

    /** A video id with the auth and address to upload it. */
    @FormUrlEncoded
    @POST("trend/getUploadVoucher")
    Observable<HttpResponse<VoucherBean>> getUploadVoucher(@Header("Subscriber") String key,
                                                           @FieldMap Map<String, String> options);
}
