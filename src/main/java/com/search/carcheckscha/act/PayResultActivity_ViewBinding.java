/*
 * Binds the views of PayResultActivity to its public fields and later clears them, in
 * ButterKnife's binder form. The constructor fills 11 fields by id from the source view, and
 * unbind sets the same 11 to null. The binder keeps the activity in target until unbind, which can
 * succeed once only.
 */
package com.search.carcheckscha.act;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;
import com.search.carcheckscha.widget.AnmiFackBuyView;

public class PayResultActivity_ViewBinding implements Unbinder {
    public PayResultActivity target;

    @UiThread
    public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from the layout or the view is of
        // another class. The quoted field name is used in that failure message.
        target.mBtnBack2Main = Utils.findRequiredViewAsType(source, R.id.btn_back_2_main, "field 'mBtnBack2Main'", Button.class);
        target.mBtnPostDrivingLicense = Utils.findRequiredViewAsType(source, R.id.btn_post_driving_license, "field 'mBtnPostDrivingLicense'", TextView.class);
        target.mIvPayResult = Utils.findRequiredViewAsType(source, R.id.iv_pay_result, "field 'mIvPayResult'", ImageView.class);
        target.mTvPayResultState = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_state, "field 'mTvPayResultState'", TextView.class);
        target.mTvPayFailedTips = Utils.findRequiredViewAsType(source, R.id.tv_pay_failed_tips, "field 'mTvPayFailedTips'", TextView.class);
        target.mRvAccidentReport = Utils.findRequiredViewAsType(source, R.id.rv_accident_report, "field 'mRvAccidentReport'", RecyclerView.class);
        target.mRvCommentDemo = Utils.findRequiredViewAsType(source, R.id.rv_comment_demo, "field 'mRvCommentDemo'", RecyclerView.class);
        target.mGroupPayResultDemo = Utils.findRequiredViewAsType(source, R.id.group_pay_result_demo, "field 'mGroupPayResultDemo'", Group.class);
        target.anmiFackBuyView = Utils.findRequiredViewAsType(source, R.id.anmiFackBuyView, "field 'anmiFackBuyView'", AnmiFackBuyView.class);
        target.mBtnNoDrivingCheck = Utils.findRequiredViewAsType(source, R.id.btn_no_driving_check, "field 'mBtnNoDrivingCheck'", Button.class);
        target.mBtnNoDrivingWithChuxian = Utils.findRequiredViewAsType(source, R.id.btn_no_driving_with_chuxian, "field 'mBtnNoDrivingWithChuxian'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayResultActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity no longer holds views after unbinding. Any later
        // use of them throws NullPointerException.
        target.mBtnBack2Main = null;
        target.mBtnPostDrivingLicense = null;
        target.mIvPayResult = null;
        target.mTvPayResultState = null;
        target.mTvPayFailedTips = null;
        target.mRvAccidentReport = null;
        target.mRvCommentDemo = null;
        target.mGroupPayResultDemo = null;
        target.anmiFackBuyView = null;
        target.mBtnNoDrivingCheck = null;
        target.mBtnNoDrivingWithChuxian = null;

    }
}
