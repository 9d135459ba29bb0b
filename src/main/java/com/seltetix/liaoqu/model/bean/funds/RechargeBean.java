package com.seltetix.liaoqu.model.bean.funds;

/**
 * A recharge order: signStr is the signed order string handed to the pay SDK.
 */
public class RechargeBean {
    private String signStr;

    public String getSignStr() {
        return signStr;
    }
}
