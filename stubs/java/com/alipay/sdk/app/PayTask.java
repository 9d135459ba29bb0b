// Stand-in for Alipay's PayTask (com.alipay.sdk, billing service not rebuilt): answers every payment as unpaid (user cancelled) unless a test sets the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Alipay's status for a payment the user cancelled. */
    private static final String STATUS_CANCELLED = "6001";

    private static String sNextStatus;
    private static String sLastOrderInfo;

    public PayTask(Activity activity) {
    }

    /** Tests only: the status the next payV2 call answers (e.g. "9000" for paid); later calls answer unpaid again. */
    public static synchronized void setNextResultForTest(String status) {
        sNextStatus = status;
    }

    /** Tests only: the order string the last payV2 call was given. */
    public static synchronized String lastOrderInfoForTest() {
        return sLastOrderInfo;
    }

    /** Takes the signed order string and answers with "resultStatus", "result" and "memo". */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status;
        synchronized (PayTask.class) {
            sLastOrderInfo = orderInfo;
            status = sNextStatus != null ? sNextStatus : STATUS_CANCELLED;
            sNextStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", STATUS_CANCELLED.equals(status) ? "用户取消" : "");
        return result;
    }
}
