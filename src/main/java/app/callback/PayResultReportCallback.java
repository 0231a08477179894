/*
 * Fills the two lists on the pay result screen from one reply: report examples go to the accident
 * adapter and comments to the comment adapter.
 */
package app.callback;

import com.search.carcheckscha.act.PayResultActivity;
import com.search.carcheckscha.bean.PayResultActDemoBean;
import com.search.carcheckscha.net.NetCallBack;

public class PayResultReportCallback extends NetCallBack {
    public final PayResultActivity activity;

    public PayResultReportCallback(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        PayResultActDemoBean demoBean = (PayResultActDemoBean) data;

        // setList replaces the adapter contents, so a repeated reply does not duplicate rows.
        activity.accidentAdapter
                .setList(demoBean
                        .getData()
                        .getReport_example());
        activity.commentAdapter
                .setList(demoBean.getData().getComment());
    }
}
