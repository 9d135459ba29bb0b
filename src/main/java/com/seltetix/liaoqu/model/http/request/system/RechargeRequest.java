/*
 * Recharge request parameters. They carry a fixed systemId of "2", the money and payment type as
 * given, and a friendBindId only when it is non-empty.
 */
package com.seltetix.liaoqu.model.http.request.system;

import android.text.TextUtils;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

public class RechargeRequest extends BaseRequest {

    private String systemId = "2";
    private String money;
    private String payTypeId;
    private String friendBindId;

    public RechargeRequest(String money, String payTypeId, String friendBindId) {
        this.money = money;
        this.payTypeId = payTypeId;
        this.friendBindId = friendBindId;
    }

    @Override
    public void addParams() {
        super.addParams();
        requestParams.put("systemId", systemId);
        requestParams.put("money", money);
        requestParams.put("payTypeId", payTypeId);
        // A null or empty friendBindId leaves the key out of the signed map entirely, rather than
        // sending it blank.
        if (!TextUtils.isEmpty(friendBindId))
            requestParams.put("friendBindId", friendBindId);
    }
}
