/*
 * Fills AppraisementCarValueActivity's twelve view fields from the given view by id and sets the
 * same twelve back to null on unbind. Unbind also leaves target null, so the binding can be
 * cleared only once.
 */
package com.search.carcheckscha.act;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;

public class AppraisementCarValueActivity_ViewBinding implements Unbinder {
  public AppraisementCarValueActivity target;

  @UiThread
  public AppraisementCarValueActivity_ViewBinding(AppraisementCarValueActivity target,
      View source) {
    this.target = target;

    // The four pick rows are bound as plain View, since the activity uses them only for clicks. A
    // missing id makes findRequiredView throw, with the quoted field name in its message.
    target.mViewCityPickClick = Utils.findRequiredView(source, R.id.view_city_pick_click, "field 'mViewCityPickClick'");
    target.mViewCarTypePickClick = Utils.findRequiredView(source, R.id.view_car_type_pick_click, "field 'mViewCarTypePickClick'");
    target.mViewOnLicensePickClick = Utils.findRequiredView(source, R.id.view_on_license_pick_click, "field 'mViewOnLicensePickClick'");
    target.mViewCarColorPickClick = Utils.findRequiredView(source, R.id.view_car_color_pick_click, "field 'mViewCarColorPickClick'");
    // Typed lookups cast to the given class, so a layout view of another type fails here instead
    // of at first use.
    target.mtvOnLicenseTime = Utils.findRequiredViewAsType(source, R.id.mtv_on_license_time, "field 'mtvOnLicenseTime'", TextView.class);
    target.mTvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'mTvCityName'", TextView.class);
    target.mBtnCheckValue = Utils.findRequiredViewAsType(source, R.id.btn_check_value, "field 'mBtnCheckValue'", TextView.class);
    target.mTvSelectedColor = Utils.findRequiredViewAsType(source, R.id.tv_selected_color, "field 'mTvSelectedColor'", TextView.class);
    target.mTvSelectedCarName = Utils.findRequiredViewAsType(source, R.id.tv_selected_car_name, "field 'mTvSelectedCarName'", TextView.class);
    target.mEtDrivingMiles = Utils.findRequiredViewAsType(source, R.id.et_driving_miles, "field 'mEtDrivingMiles'", EditText.class);
    target.mSwitch4s = Utils.findRequiredViewAsType(source, R.id.switch_4s, "field 'mSwitch4s'", Switch.class);
    target.mTvShareTip = Utils.findRequiredViewAsType(source, R.id.tv_share_tip, "field 'mTvShareTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraisementCarValueActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch any of these fields, since each is null.
    target.mViewCityPickClick = null;
    target.mViewCarTypePickClick = null;
    target.mViewOnLicensePickClick = null;
    target.mViewCarColorPickClick = null;
    target.mtvOnLicenseTime = null;
    target.mTvCityName = null;
    target.mBtnCheckValue = null;
    target.mTvSelectedColor = null;
    target.mTvSelectedCarName = null;
    target.mEtDrivingMiles = null;
    target.mSwitch4s = null;
    target.mTvShareTip = null;
  }
}
