/*
 * Single entry point the app uses for network requests. Each method forwards its arguments
 * unchanged to one of four Retrofit service interfaces and returns that Observable as it is, with
 * no subscribing, scheduling, mapping or error handling. When and on which thread a request runs,
 * and how its result is unwrapped, depend entirely on the caller's subscription. Calls tied to a
 * signed-in user take the token as a separate first argument, while the rest carry only the
 * parameter map. Results come in three shapes: HttpResponse<T> wrapping a typed payload, BaseBean
 * for replies that carry only a status, and dedicated beans such as LoginBean, CheckImBean,
 * AVChatRecordBean and UrlBean.
 */
package com.seltetix.liaoqu.model.http;

import com.seltetix.liaoqu.model.bean.funds.AccountBean;
import com.seltetix.liaoqu.model.bean.funds.RechargeBean;
import com.seltetix.liaoqu.model.bean.funds.RechargeMoneyBean;
import com.seltetix.liaoqu.model.bean.funds.RecordBean;
import com.seltetix.liaoqu.model.bean.funds.RecordInfoBean;
import com.seltetix.liaoqu.model.bean.funds.WithdrawBean;
import com.seltetix.liaoqu.model.bean.im.AVChatRecordBean;
import com.seltetix.liaoqu.model.bean.index.IndexBannerBean;
import com.seltetix.liaoqu.model.bean.index.IndexBean;
import com.seltetix.liaoqu.model.bean.main.BaseBean;
import com.seltetix.liaoqu.model.bean.main.ProtocolBean;
import com.seltetix.liaoqu.model.bean.main.RankBean;
import com.seltetix.liaoqu.model.bean.main.RechargeTypeBean;
import com.seltetix.liaoqu.model.bean.main.UrlBean;
import com.seltetix.liaoqu.model.bean.main.VersionBean;
import com.seltetix.liaoqu.model.bean.member.LabelBean;
import com.seltetix.liaoqu.model.bean.member.ModifyInfoBean;
import com.seltetix.liaoqu.model.bean.member.PersonalBean;
import com.seltetix.liaoqu.model.bean.member.ShareBean;
import com.seltetix.liaoqu.model.bean.member.TrendBean;
import com.seltetix.liaoqu.model.bean.member.VoucherBean;
import com.seltetix.liaoqu.model.bean.relation.RelationListBean;
import com.seltetix.liaoqu.model.bean.user.BindUserBean;
import com.seltetix.liaoqu.model.bean.user.CheckImBean;
import com.seltetix.liaoqu.model.bean.user.LoginBean;
import com.seltetix.liaoqu.model.bean.user.UserDetailBean;
import com.seltetix.liaoqu.model.http.api.MemberApis;
import com.seltetix.liaoqu.model.http.api.RelationApis;
import com.seltetix.liaoqu.model.http.api.SystemApis;
import com.seltetix.liaoqu.model.http.api.UserApis;
import com.seltetix.liaoqu.model.http.response.HttpResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Retrofit统一入口
 */
public class RetrofitHelper {
    /**
     * There is one field per API interface. The constructor stores them, and each method below
     * reads exactly one of them.
     */
    private UserApis mUserService;
    private SystemApis mSystemService;
    private MemberApis mMemberService;
    private RelationApis mRelationService;

    /**
     * The parameter order is user, system, member, relation, whatever order the fields are
     * assigned in, so whoever builds this class must pass the services in that order. Nothing is
     * checked for null, so a null service fails only when one of its methods is first called.
     */
    public RetrofitHelper(UserApis userService, SystemApis systemService, MemberApis memberService, RelationApis relationService) {
        mMemberService = memberService;
        mUserService = userService;
        mSystemService = systemService;
        mRelationService = relationService;
    }

    /**
     * The banner, filter-label, quick-label, web-URL and update-check calls take no token, unlike
     * fetchIndexList and the other system calls.
     */
    public Observable<HttpResponse<List<IndexBannerBean>>> fetchIndexBanner(Map<String, String> params) {
        return mSystemService.getIndexBanner(params);
    }

    public Observable<HttpResponse<List<IndexBean>>> fetchIndexList(String token, Map<String, String> params) {
        return mSystemService.getIndexList(token, params);
    }

    public Observable<HttpResponse<List<LabelBean>>> fetchFilterLabels(Map<String, String> params) {
        return mSystemService.getFilterLabels(params);
    }

    /**
     * Returns the nested LabelBean.DataBean items, whereas fetchFilterLabels returns whole
     * LabelBean groups.
     */
    public Observable<HttpResponse<List<LabelBean.DataBean>>> fetchQuickLabels(Map<String, String> params) {
        return mSystemService.getQuickLabels(params);
    }

    public Observable<HttpResponse<List<RankBean>>> fetchRankList(String token, Map<String, String> params) {
        return mSystemService.getRankList(token, params);
    }

    public Observable<HttpResponse<ProtocolBean>> getWebUrl(Map<String, String> params) {
        return mSystemService.getWebUrl(params);
    }

    /**
     * The result is a BaseBean, so the caller reads the outcome from its status rather than from a
     * typed payload.
     */
    public Observable<BaseBean> isUserExist(String token, Map<String, String> params) {
        return mSystemService.isUserExist(token, params);
    }

    public Observable<HttpResponse<RechargeTypeBean>> fetchRechargeType(String token, Map<String, String> params) {
        return mSystemService.fetchRechargeType(token, params);
    }

    public Observable<HttpResponse<List<RechargeMoneyBean>>> fetchRechargeMoney(String token, Map<String, String> params) {
        return mSystemService.fetchRechargeMoney(token, params);
    }

    /**
     * The name differs between layers: this forwards to SystemApis.getStaff. Search for the
     * service method name when tracing a call.
     */
    public Observable<BaseBean> getStaffId(String token, Map<String, String> params) {
        return mSystemService.getStaff(token, params);
    }

    /**
     * Recharge is split across fetchRechargeType, fetchRechargeMoney and this submit call. No
     * order among them is enforced here; that is left to the caller.
     */
    public Observable<HttpResponse<RechargeBean>> submitRechargeData(String token, Map<String, String> params) {
        return mSystemService.submitRechargeInfo(token, params);
    }

    public Observable<BaseBean> submitFeedback(String token, Map<String, String> params) {
        return mSystemService.submitFeedback(token, params);
    }

    public Observable<HttpResponse<VersionBean>> checkUpdate(Map<String, String> params) {
        return mSystemService.checkUpdate(params);
    }

    /**
     * The three SMS-code requests all go to the user service. The register and forgot-password
     * codes take no token, while the withdraw code does.
     */
    public Observable<BaseBean> getRegisterCode(Map<String, String> params) {
        return mUserService.getRegisterSMSCode(params);
    }

    public Observable<BaseBean> getForgotPassCode(Map<String, String> params) {
        return mUserService.getForgotPasswordSMSCode(params);
    }

    public Observable<BaseBean> getWithdrawCode(String token, Map<String, String> params) {
        return mUserService.getWithdrawSMSCode(token, params);
    }

    /**
     * Password change, register and login all return a LoginBean directly rather than an
     * HttpResponse, so callers handle a different result shape here.
     */
    public Observable<LoginBean> doModifyPassword(Map<String, String> params) {
        return mUserService.modifyPassword(params);
    }

    public Observable<LoginBean> doRegister(Map<String, String> params) {
        return mUserService.doRegister(params);
    }

    public Observable<LoginBean> doLogin(Map<String, String> params) {
        return mUserService.doLogin(params);
    }

    public Observable<HttpResponse<UserDetailBean>> getUserDetail(String token, Map<String, String> params) {
        return mUserService.getUserDetail(token, params);
    }

    /**
     * A lookup driven by the params map that returns a list of BindUserBean rather than a single
     * user.
     */
    public Observable<HttpResponse<List<BindUserBean>>> fetchUserDetailByBind(String token, Map<String, String> params) {
        return mUserService.getUserInfoByBind(token, params);
    }

    /**
     * The two chat checks differ in shape: the message check returns a bare BaseBean, while the
     * call check returns a CheckImBean.
     */
    public Observable<BaseBean> canSendMsg(String token, Map<String, String> params) {
        return mUserService.canSendMsg(token, params);
    }

    public Observable<CheckImBean> canAVChat(String token, Map<String, String> params) {
        return mUserService.canAVChat(token, params);
    }

    public Observable<AVChatRecordBean> avchatRecord(String token, Map<String, String> params) {
        return mUserService.avchatRecord(token, params);
    }

    public Observable<BaseBean> avchatEnd(String token, Map<String, String> params) {
        return mUserService.avchatEnd(token, params);
    }

    /**
     * Sending a gift yields the same AVChatRecordBean type as avchatRecord, so both can share
     * result handling.
     */
    public Observable<AVChatRecordBean> sendGift(String token, Map<String, String> params) {
        return mUserService.sendGift(token, params);
    }

    /**
     * From here on, most calls go to the member service; the relation calls further down are the
     * exception.
     */
    public Observable<BaseBean> updateUserOnlineStatus(String token, Map<String, String> params) {
        return mMemberService.updateUserOnlineStatus(token, params);
    }

    public Observable<HttpResponse<PersonalBean>> fetchPersonalInfo(String token, Map<String, String> params) {
        return mMemberService.getPersonalInfo(token, params);
    }

    public Observable<HttpResponse<ModifyInfoBean>> fetchLastInfo(String token, Map<String, String> params) {
        return mMemberService.getLastUserInfo(token, params);
    }

    public Observable<BaseBean> updateUserInfo(String token, Map<String, String> params) {
        return mMemberService.updateUserInfo(token, params);
    }

    public Observable<BaseBean> updateAlbum(String token, Map<String, String> params) {
        return mMemberService.updateAlbum(token, params);
    }

    public Observable<HttpResponse<AccountBean>> getUserAccount(String token, Map<String, String> params) {
        return mMemberService.getUserAccount(token, params);
    }

    public Observable<HttpResponse<ShareBean>> getShareData(String token, Map<String, String> params) {
        return mMemberService.getShareData(token, params);
    }

    public Observable<BaseBean> updateDisturb(String token, Map<String, String> params) {
        return mMemberService.updateDisturb(token, params);
    }

    /**
     * The two upload methods are the only ones that take RequestBody values instead of strings,
     * and they add one MultipartBody.Part. The result is a UrlBean.
     */
    public Observable<UrlBean> uploadPhoto(String token, Map<String, RequestBody> params, MultipartBody.Part parts) {
        return mMemberService.uploadPhotos(token, params, parts);
    }

    public Observable<UrlBean> uploadFile(String token, Map<String, RequestBody> params, MultipartBody.Part parts) {
        return mMemberService.uploadFile(token, params, parts);
    }

    public Observable<BaseBean> updateIdentInfo(String token, Map<String, String> params) {
        return mMemberService.updateIdentInfo(token, params);
    }

    /**
     * initWithdraw returns the typed WithdrawBean, while submitWithdraw returns only a status. The
     * SMS code for a withdrawal comes from getWithdrawCode on the user service.
     */
    public Observable<HttpResponse<WithdrawBean>> initWithdraw(String token, Map<String, String> params) {
        return mMemberService.initWithdraw(token, params);
    }

    public Observable<BaseBean> submitWithdraw(String token, Map<String, String> params) {
        return mMemberService.submitWithdraw(token, params);
    }

    public Observable<HttpResponse<List<RecordBean>>> getMoneyRecord(String token, Map<String, String> params) {
        return mMemberService.getMoneyRecord(token, params);
    }

    public Observable<HttpResponse<RecordInfoBean>> getMoneyRecordInfo(String token, Map<String, String> params) {
        return mMemberService.getMoneyRecordInfo(token, params);
    }

    /**
     * The recharge and withdraw logs come back as a plain BaseBean, not as a typed list like
     * getMoneyRecord.
     */
    public Observable<BaseBean> getRechargeLog(String token, Map<String, String> params) {
        return mMemberService.getRechargeLog(token, params);
    }

    public Observable<BaseBean> getWithdrawLog(String token, Map<String, String> params) {
        return mMemberService.getWithdrawLog(token, params);
    }

    public Observable<BaseBean> doTransfer(String token, Map<String, String> params) {
        return mMemberService.doTransfer(token, params);
    }

    public Observable<BaseBean> logout(String token, Map<String, String> params) {
        return mMemberService.logout(token, params);
    }

    /**
     * The follow, shield and report calls go to the relation service and return only a status. The
     * two list calls there return RelationListBean items.
     */
    public Observable<BaseBean> doFollow(String token, Map<String, String> params) {
        return mRelationService.doFollow(token, params);
    }

    public Observable<BaseBean> cancelFollow(String token, Map<String, String> params) {
        return mRelationService.cancelFollow(token, params);
    }

    public Observable<BaseBean> doShield(String token, Map<String, String> params) {
        return mRelationService.doShield(token, params);
    }

    public Observable<BaseBean> cancelShield(String token, Map<String, String> params) {
        return mRelationService.cancelShield(token, params);
    }

    public Observable<BaseBean> doReport(String token, Map<String, String> params) {
        return mRelationService.doReport(token, params);
    }

    public Observable<HttpResponse<List<RelationListBean>>> fetchFollowList(String token, Map<String, String> params) {
        return mRelationService.fetchFollowList(token, params);
    }

    public Observable<HttpResponse<List<RelationListBean>>> fetchBlacklist(String token, Map<String, String> params) {
        return mRelationService.fetchBlacklist(token, params);
    }

    /**
     * Label listing and updating go to the member service, even though they sit after the relation
     * calls.
     */
    public Observable<HttpResponse<List<LabelBean>>> fetchLabelList(String token, Map<String, String> params) {
        return mMemberService.getLabelList(token, params);
    }

    public Observable<BaseBean> updateUserLabel(String token, Map<String, String> params) {
        return mMemberService.updateUserLabel(token, params);
    }

    public Observable<BaseBean> reportMomentsShare(String token, Map<String, String> params) {
        return mMemberService.reportMomentsShare(token, params);
    }

    /**
     * Returns the same RankBean type as fetchRankList, but it comes from the member service
     * instead of the system service.
     */
    public Observable<HttpResponse<List<RankBean>>> getShareRank(String token, Map<String, String> params) {
        return mMemberService.getShareRank(token, params);
    }

    /**
     * The trend (moment) calls all go to the member service. Apart from the list, which is typed,
     * each returns a bare BaseBean status.
     */
    public Observable<HttpResponse<List<TrendBean>>> getTrendList(String token, Map<String, String> params) {
        return mMemberService.getTrendList(token, params);
    }

    public Observable<BaseBean> likeTrend(String token, Map<String, String> params) {
        return mMemberService.likeTrend(token, params);
    }

    public Observable<BaseBean> deleteTrend(String token, Map<String, String> params) {
        return mMemberService.deleteTrend(token, params);
    }

    public Observable<BaseBean> checkPublish(String token, Map<String, String> params) {
        return mMemberService.checkPublish(token, params);
    }

    public Observable<BaseBean> awardTrend(String token, Map<String, String> params) {
        return mMemberService.awardTrend(token, params);
    }

    public Observable<BaseBean> publishTrend(String token, Map<String, String> params) {
        return mMemberService.publishTrend(token, params);
    }

    public Observable<BaseBean> publishVideoTrend(String token, Map<String, String> params) {
        return mMemberService.publishVideoTrend(token, params);
    }

    /**
     * Returns a VoucherBean payload; it is the last member-service call.
     */
    public Observable<HttpResponse<VoucherBean>> getUploadVoucher(String token, Map<String, String> params) {
        return mMemberService.getUploadVoucher(token, params);
    }
}
