package com.seltetix.liaoqu.model.bean.funds;

/**
 * Withdraw set-up: the least amount (minFetch), the balance that can be drawn (activityMoney) and
 * the Alipay account saved last time.
 */
public class WithdrawBean {
    private float minFetch;
    private String activityMoney;
    private AccountBean account;

    public float getMinFetch() {
        return minFetch;
    }

    public String getActivityMoney() {
        return activityMoney;
    }

    public AccountBean getAccount() {
        return account;
    }

    public static class AccountBean {
        private String accountName;
        private String accountId;

        public String getAccountName() {
            return accountName;
        }

        public String getAccountId() {
            return accountId;
        }
    }
}
