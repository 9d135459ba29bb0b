/*
 * Holds a profile edit and puts all six of its fields after the BaseRequest parameters.
 */
package com.seltetix.liaoqu.model.http.request.user;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

/**
 * Profile edit: birthday yyyy-MM-dd, locality "province-city", sex "1"/"2", profession id.
 */
public class UpdateInfoRequest extends BaseRequest {

    private String nickname;
    private String birthday;
    private String locality;
    private String introduce;
    private String sex;
    private String professionId;

    /**
     * All six arguments are Strings, so a call that swaps two of them still compiles; keep the
     * caller's order matched to this one.
     */
    public UpdateInfoRequest(String nickname, String birthday, String locality, String introduce, String sex, String professionId) {
        this.nickname = nickname;
        this.birthday = birthday;
        this.locality = locality;
        this.introduce = introduce;
        this.sex = sex;
        this.professionId = professionId;
    }

    @Override
    public void addParams() {
        super.addParams();
        // Each field is put on every call with no null or empty check, so an edit sends the whole
        // profile, not just what changed.
        requestParams.put("nickname", nickname);
        requestParams.put("birthday", birthday);
        requestParams.put("locality", locality);
        requestParams.put("introduce", introduce);
        requestParams.put("sex", sex);
        requestParams.put("professionId", professionId);
    }
}
