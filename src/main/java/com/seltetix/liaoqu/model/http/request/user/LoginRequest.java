/*
 * Login request parameters: the mobile number as given and the password passed through
 * StringUtil.toMD5.
 */
package com.seltetix.liaoqu.model.http.request.user;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;
import com.seltetix.liaoqu.utils.StringUtil;

public class LoginRequest extends BaseRequest {

    public final String MOBILE = "mobile";
    public final String PASSWORD = "password";

    private String mobile;
    private String password;

    public LoginRequest(String mobile, String password) {
        this.mobile = mobile;
        // The password is transformed once here, so the raw value is not kept in the object, and
        // addParams sends the stored result.
        this.password = StringUtil.toMD5(password);
    }

    @Override
    public void addParams() {
        super.addParams();
        requestParams.put(MOBILE, mobile);
        requestParams.put(PASSWORD, password);
    }
}
