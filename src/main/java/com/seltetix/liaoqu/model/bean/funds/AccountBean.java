package com.seltetix.liaoqu.model.bean.funds;

/**
 * The user's account: money is the balance.
 */
public class AccountBean {
    private String money;

    public String getMoney() {
        return money;
    }
}
