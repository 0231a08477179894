/*
 * When a valuation reply has data and a known msrp, shows the content, reveals the info group,
 * stores the data on the activity and asks it to update for grade A.
 */
package app.callback;

import android.view.View;

import com.search.carcheckscha.act.CarValueActivity;
import com.search.carcheckscha.bean.SecondHandsValue;
import com.search.carcheckscha.net.NetCallBack;

public class CarValueCallback extends NetCallBack {
    public final CarValueActivity activity;

    public CarValueCallback(CarValueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        final SecondHandsValue secondHandsValue = (SecondHandsValue) data;
        // A reply without data and a reply with msrp -1 both skip every update below, showContent
        // included.
        if (secondHandsValue.getData() != null) {
            // an msrp of -1 means no value is known for this car
            if (secondHandsValue.getData().getMsrp() != -1L) {
                activity.showContent();
                activity.mGroupHasInfo.setVisibility(View.VISIBLE);
                activity.secondHandsData = secondHandsValue.getData();
                activity.updateGrade("A");
            }
        }

    }

    @Override
    public void onFail(String msg) {

    }
}
