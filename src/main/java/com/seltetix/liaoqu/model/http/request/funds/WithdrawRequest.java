/*
 * Request that withdraws money to an Alipay account. The constructor takes all five values at
 * once, and addParams then puts each one under a key with the same name as its field.
 */
package com.seltetix.liaoqu.model.http.request.funds;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

/**
 * A withdraw to an Alipay account: kind (type), amount, account name and id, SMS code.
 */
public class WithdrawRequest extends BaseRequest {

    private String type;
    private String money;
    private String accountName;
    private String accountId;
    private String smsCode;

    public WithdrawRequest(String type, String money, String accountName, String accountId, String smsCode) {
        this.type = type;
        this.money = money;
        this.accountName = accountName;
        this.accountId = accountId;
        this.smsCode = smsCode;
    }

    @Override
    public void addParams() {
        // The base parameters are put first. The five values follow as given, strings passed
        // unchanged, so the amount's format is whatever the caller passes.
        super.addParams();
        requestParams.put("type", type);
        requestParams.put("money", money);
        requestParams.put("accountName", accountName);
        requestParams.put("accountId", accountId);
        requestParams.put("smsCode", smsCode);
    }
}
