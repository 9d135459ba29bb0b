package com.seltetix.liaoqu.model.bean.funds;

/**
 * One recharge amount: money (whole 豆), its label text and the bonus text giving.
 */
public class RechargeMoneyBean {
    private int money;
    private String text;
    private String giving;

    public int getMoney() {
        return money;
    }

    public String getText() {
        return text;
    }

    public String getGiving() {
        return giving;
    }
}
