/*
 * Declares the Retrofit endpoints for accounts and paid interactions: login, registration and
 * password reset; SMS codes for registration, password recovery and withdrawal; user details and
 * lookup by bound id; billing checks before audio/video chats and messages; gifts; and chat record
 * and end notices. Each is a form-encoded POST of the options map. doLogin, doRegister,
 * modifyPassword and the registration and recovery SMS calls send no Subscriber header, and every
 * other call passes the caller's key there. Login, registration and password change reply with an
 * unwrapped LoginBean.
 */
package com.seltetix.liaoqu.model.http.api;

import com.seltetix.liaoqu.app.Constants;
import com.seltetix.liaoqu.model.bean.im.AVChatRecordBean;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.user.BindUserBean;
import com.seltetix.liaoqu.model.bean.user.CheckImBean;
import com.seltetix.liaoqu.model.bean.user.LoginBean;
import com.seltetix.liaoqu.model.bean.user.UserDetailBean;
import com.seltetix.liaoqu.model.http.response.HttpResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Several billing calls skip the HttpResponse wrapper. canAVChat returns a CheckImBean, sendGift
 * and avchatRecord return an AVChatRecordBean, and avchatEnd and canSendMsg return only a
 * BaseBean. Whether a chat may start or a message may go out is therefore read from these beans
 * directly rather than from a wrapped payload.
 */
public interface UserApis {

    String HOST = Constants.API_URL;

    /**
     * 登录
     * @param options
     */
    @FormUrlEncoded
    @POST("user/loginUser")
    Observable<LoginBean> doLogin(@FieldMap Map<String, String> options);

    /**
     * 提交注册
     * @param options
     */
    @FormUrlEncoded
    @POST("user/updateRegUserMobile")
    Observable<LoginBean> doRegister(@FieldMap Map<String, String> options);

    /**
     * 修改密码
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("user/updateFindPasswordVerify")
    Observable<LoginBean> modifyPassword(@FieldMap Map<String, String> options);

    /**
     * 获取用户详情
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("user/getUserDetail")
    Observable<HttpResponse<UserDetailBean>> getUserDetail(@Header("Subscriber") String key,
                                                 @FieldMap Map<String, String> options);

    /**
     * 获取短信验证码
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("user/getRegUserMobileCode")
    Observable<BaseBean> getRegisterSMSCode(@FieldMap Map<String, String> options);

    /**
     * 找回密码获取验证码
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("user/getFindPasswordCode")
    Observable<BaseBean> getForgotPasswordSMSCode(@FieldMap Map<String, String> options);

    /**
     * 提现时获取验证码
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("money/getUserFetchSmsCode")
    Observable<BaseBean> getWithdrawSMSCode(@Header("Subscriber") String key,
                                            @FieldMap Map<String, String> options);

    /**
     * 根据绑定的id获取用户信息
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("user/getUserInfoByBind")
    Observable<HttpResponse<List<BindUserBean>>> getUserInfoByBind(@Header("Subscriber") String key,
                                            @FieldMap Map<String, String> options);

    /**
     * 检测当前用户是否可以进行音视频请求
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("billing/faceTimeIs")
    Observable<CheckImBean> canAVChat(@Header("Subscriber") String key,
                                      @FieldMap Map<String, String> options);

    /**
     * 检测是否可以发送消息
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("billing/sendMsg")
    Observable<BaseBean> canSendMsg(@Header("Subscriber") String key,
                                    @FieldMap Map<String, String> options);

    /**
     * 送礼物
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("billing/givingGift")
    Observable<AVChatRecordBean> sendGift(@Header("Subscriber") String key,
                                          @FieldMap Map<String, String> options);

    /**
     * 推送视频记录上传
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("billing/faceTimeRecord")
    Observable<AVChatRecordBean> avchatRecord(@Header("Subscriber") String key,
                                                    @FieldMap Map<String, String> options);

    /**
     * 推送视频记录结束通知
     * @param key
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("billing/faceTimeEnd")
    Observable<BaseBean> avchatEnd(@Header("Subscriber") String key,
                                              @FieldMap Map<String, String> options);

}
