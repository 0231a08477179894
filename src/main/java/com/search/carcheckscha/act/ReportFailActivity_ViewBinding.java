/*
 * Binds 21 views of ReportFailActivity to its fields and clears them again, in ButterKnife's
 * binder form. The constructor looks up each view by id in the given source view and stores it in
 * the activity. The views are 17 TextViews, one ImageView, one RecyclerView and two LinearLayouts.
 * unbind clears the binder's reference first and then every one of the 21 fields. The class is
 * final and its unbind has no CallSuper annotation.
 */
package com.search.carcheckscha.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;

public final class ReportFailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until the first unbind, and that null
     * value is how a repeated unbind is detected.
     */
    public ReportFailActivity target;

    /**
     * Must run on the UI thread, as annotated. Lookups run in a fixed order, and the first id that
     * is absent or of the wrong class stops binding with a message naming the field. Fields filled
     * before that point keep their views.
     */
    @UiThread
    public ReportFailActivity_ViewBinding(ReportFailActivity target, View source) {
        this.target = target;

        // Each id maps to exactly one field. The type argument is the class the view must have, so
        // a layout change of that view's class needs a matching change here.
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.tvCarVin = Utils.findRequiredViewAsType(source, R.id.tv_car_vin, "field 'tvCarVin'", TextView.class);
        target.tvCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarPlate'", TextView.class);
        target.tvCarOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_car_order_num, "field 'tvCarOrderNum'", TextView.class);
        target.tvCarTime = Utils.findRequiredViewAsType(source, R.id.tv_car_time, "field 'tvCarTime'", TextView.class);
        target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'tvCarBrand'", TextView.class);
        target.tvCarName2 = Utils.findRequiredViewAsType(source, R.id.tv_car_name2, "field 'tvCarName2'", TextView.class);
        target.tvCarJinkou = Utils.findRequiredViewAsType(source, R.id.tv_car_jinkou, "field 'tvCarJinkou'", TextView.class);
        target.tvEnginNumb = Utils.findRequiredViewAsType(source, R.id.tv_enginNumb, "field 'tvEnginNumb'", TextView.class);
        target.tvCarEffluent = Utils.findRequiredViewAsType(source, R.id.tv_car_effluent, "field 'tvCarEffluent'", TextView.class);
        target.tvCarEffluentStander = Utils.findRequiredViewAsType(source, R.id.tv_car_effluent_stander, "field 'tvCarEffluentStander'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvCarPeople = Utils.findRequiredViewAsType(source, R.id.tv_car_people, "field 'tvCarPeople'", TextView.class);
        target.tvCarSignTime = Utils.findRequiredViewAsType(source, R.id.tv_car_sign_time, "field 'tvCarSignTime'", TextView.class);
        target.ivCarbrandLogo = Utils.findRequiredViewAsType(source, R.id.iv_carbrand_logo, "field 'ivCarbrandLogo'", ImageView.class);
        // The RecyclerView is only located here. Its layout manager and adapter have to be set by
        // the activity itself.
        target.rv8Icons = Utils.findRequiredViewAsType(source, R.id.rv_8_icons, "field 'rv8Icons'", RecyclerView.class);
        target.llChuxian = Utils.findRequiredViewAsType(source, R.id.ll_chuxian, "field 'llChuxian'", LinearLayout.class);
        target.tvChuxian = Utils.findRequiredViewAsType(source, R.id.tv_chuxian, "field 'tvChuxian'", TextView.class);
        target.tvBaoyang = Utils.findRequiredViewAsType(source, R.id.tv_baoyang, "field 'tvBaoyang'", TextView.class);
        target.llWeibao = Utils.findRequiredViewAsType(source, R.id.ll_weibao, "field 'llWeibao'", LinearLayout.class);
        target.tvBaoyangReason = Utils.findRequiredViewAsType(source, R.id.tv_baoyang_reason, "field 'tvBaoyangReason'", TextView.class);
    }

    @Override
    public void unbind() {
        // The reference is read into a local before being cleared, so the fields can still be
        // reached after this.target becomes null.
        ReportFailActivity target = this.target;
        // A second call throws IllegalStateException, so each binder can be unbound once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 21 fields are nulled in the same order as they were bound. The activity must not
        // touch these views after unbinding.
        target.tvCarName = null;
        target.tvCarVin = null;
        target.tvCarPlate = null;
        target.tvCarOrderNum = null;
        target.tvCarTime = null;
        target.tvCarBrand = null;
        target.tvCarName2 = null;
        target.tvCarJinkou = null;
        target.tvEnginNumb = null;
        target.tvCarEffluent = null;
        target.tvCarEffluentStander = null;
        target.tvCarType = null;
        target.tvCarPeople = null;
        target.tvCarSignTime = null;
        target.ivCarbrandLogo = null;
        target.rv8Icons = null;
        target.llChuxian = null;
        target.tvChuxian = null;
        target.tvBaoyang = null;
        target.llWeibao = null;
        target.tvBaoyangReason = null;

    }
}
