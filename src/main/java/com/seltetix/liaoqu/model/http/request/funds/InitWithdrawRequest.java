package com.seltetix.liaoqu.model.http.request.funds;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

/**
 * Withdraw set-up for one kind of money: type "1" balance (豆), "2" commission (元).
 */
public class InitWithdrawRequest extends BaseRequest {

    private String type;

    public InitWithdrawRequest(String type) {
        this.type = type;
    }

    @Override
    public void addParams() {
        super.addParams();
        requestParams.put("type", type);
    }
}
