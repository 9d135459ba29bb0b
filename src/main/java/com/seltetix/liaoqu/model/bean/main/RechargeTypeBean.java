/*
 * Reply holding the balance as the server's string and the list of pay ways, each carrying only
 * its pay_name.
 */
package com.seltetix.liaoqu.model.bean.main;

import java.util.List;

/**
 * Pay ways and the current balance (money).
 */
public class RechargeTypeBean {
    private String money;
    private List<ListBean> list;

    public String getMoney() {
        return money;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String pay_name;

        public String getPay_name() {
            return pay_name;
        }
    }
}
