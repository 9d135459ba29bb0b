package com.seltetix.liaoqu.model.http.request.funds;

import com.seltetix.liaoqu.model.http.request.base.BaseRequest;

/**
 * Moves this whole amount of commission to the balance.
 */
public class TransferRequest extends BaseRequest {

    private String money;

    public TransferRequest(String money) {
        this.money = money;
    }

    @Override
    public void addParams() {
        super.addParams();
        requestParams.put("money", money);
    }
}
