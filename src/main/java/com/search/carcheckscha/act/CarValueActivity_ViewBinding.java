/*
 * Connects the fourteen views of the car value screen to a CarValueActivity's public fields and
 * clears them again. The constructor looks up each id under source with Butter Knife's required,
 * typed lookup, which casts the view to the given class, and assigns it straight to the matching
 * field. unbind is the reverse: it drops its own target reference first, then nulls the same
 * fields.
 */
package com.search.carcheckscha.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;

public class CarValueActivity_ViewBinding implements Unbinder {
  public CarValueActivity target;

  @UiThread
  public CarValueActivity_ViewBinding(CarValueActivity target, View source) {
    this.target = target;

    // A view missing from the layout or of another class makes the lookup throw, naming the field
    // in the message, so the layout must keep these ids and types.
    target.mFmMaiche = Utils.findRequiredViewAsType(source, R.id.fm_maiche, "field 'mFmMaiche'", FrameLayout.class);
    target.mFmShouche = Utils.findRequiredViewAsType(source, R.id.fm_shouche, "field 'mFmShouche'", FrameLayout.class);
    target.mTvMainche = Utils.findRequiredViewAsType(source, R.id.tv_mainche, "field 'mTvMainche'", TextView.class);
    target.mTvShouche = Utils.findRequiredViewAsType(source, R.id.tv_shouche, "field 'mTvShouche'", TextView.class);
    // mGroupHasInfo is bound as a ConstraintLayout Group, the only field here not typed as a
    // FrameLayout or TextView.
    target.mGroupHasInfo = Utils.findRequiredViewAsType(source, R.id.group_has_info, "field 'mGroupHasInfo'", Group.class);
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_carname, "field 'mTvCarName'", TextView.class);
    target.mTvSPTime = Utils.findRequiredViewAsType(source, R.id.tv_sellpintime, "field 'mTvSPTime'", TextView.class);
    target.mTvDrivingMiles = Utils.findRequiredViewAsType(source, R.id.tv_cardrivingmiles, "field 'mTvDrivingMiles'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_cardcity, "field 'mTvCity'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPricePercent = Utils.findRequiredViewAsType(source, R.id.tv_price_percent, "field 'mTvPricePercent'", TextView.class);
    target.mTvGradeA = Utils.findRequiredViewAsType(source, R.id.tv_grade_a, "field 'mTvGradeA'", TextView.class);
    target.mTvGradeB = Utils.findRequiredViewAsType(source, R.id.tv_grade_b, "field 'mTvGradeB'", TextView.class);
    target.mTvGradeC = Utils.findRequiredViewAsType(source, R.id.tv_grade_c, "field 'mTvGradeC'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarValueActivity target = this.target;
    // A second unbind on the same binding finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its view references; the activity must not touch
    // these fields after unbind.
    target.mFmMaiche = null;
    target.mFmShouche = null;
    target.mTvMainche = null;
    target.mTvShouche = null;
    target.mGroupHasInfo = null;
    target.mTvCarName = null;
    target.mTvSPTime = null;
    target.mTvDrivingMiles = null;
    target.mTvCity = null;
    target.mTvPrice = null;
    target.mTvPricePercent = null;
    target.mTvGradeA = null;
    target.mTvGradeB = null;
    target.mTvGradeC = null;
  }
}
