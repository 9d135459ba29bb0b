/*
 * Request that sends one mobile number under the "mobile" key.
 */
package com.seltetix.liaoqu.model.http.request.system;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;
import com.seltetix.liaoqu.utils.RequestUtil;

public class SMSRequest extends BaseRequest {

    private String mobile;
    public String MOBILE = "mobile";

    public SMSRequest(String mobile) {
        this.mobile = mobile;
        // This sign is computed before mobile is added. getBody and getPartBody recompute it after
        // addParams and overwrite this value.
        super.sign = RequestUtil.getSignString(requestParams);
    }

    @Override
    public void addParams() {
        super.addParams();
        requestParams.put(MOBILE, mobile);
    }
}
