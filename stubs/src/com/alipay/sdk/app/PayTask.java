// Stand-in for Alipay's payment SDK entry (com.alipay.sdk.app.PayTask), which no registry here
// serves. Billing can't be had here: every payment answers "not paid" (resultStatus 6001, the code
// of a payment the user did not complete), so the app's unpaid path runs.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Pays the signed order string; blocks like the real call, so callers run it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
