/*
 * Registration request parameters: the SMS code and a password passed through StringUtil.toMD5.
 */
package com.seltetix.liaoqu.model.http.request.user;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;
import com.seltetix.liaoqu.utils.StringUtil;

public class RegisterRequest  extends BaseRequest{

    public final String SMS_CODE = "smsCode";
    public final String PASSWORD = "password";

    private String smsCode;
    private String password;

    public RegisterRequest(String smsCode, String password) {
        this.smsCode = smsCode;
        this.password = password;
    }

    @Override
    public void addParams() {
        super.addParams();
        requestParams.put(SMS_CODE, smsCode);
        // Unlike LoginRequest, the raw password stays in the field and is transformed again each
        // time addParams runs.
        requestParams.put(PASSWORD, StringUtil.toMD5(password));
    }
}
