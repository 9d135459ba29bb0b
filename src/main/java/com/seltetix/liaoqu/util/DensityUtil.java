package com.seltetix.liaoqu.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp 与像素换算
 */
public class DensityUtil {

    /**
     * 按系统屏幕密度把 dp 换算成像素（四舍五入）
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 按 context 的屏幕密度把 dp 换算成像素（四舍五入）
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 同 dp2px(float)
     */
    public static int dp(float dp) {
        return dp2px(dp);
    }
}
