// Stands in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android): the served SDK calls Alipay's own
// servers, which can't be had here. Billing is not rebuilt: every payment answers unpaid ("4000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "订单支付失败");
        return result;
    }
}
