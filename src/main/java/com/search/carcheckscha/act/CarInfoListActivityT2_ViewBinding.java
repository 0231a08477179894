/*
 * Binds the layout views of CarInfoListActivityT2 onto its public fields, and unbind clears the
 * same seven fields again. The constructor looks up each id in source and assigns the view.
 * tipsDialog, vin and firstResume are not bound, so they are left alone.
 */
package com.search.carcheckscha.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;

public class CarInfoListActivityT2_ViewBinding implements Unbinder {
  public CarInfoListActivityT2 target;

  @UiThread
  public CarInfoListActivityT2_ViewBinding(CarInfoListActivityT2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.mTvVin = Utils.findRequiredViewAsType(source, R.id.mTvVin, "field 'mTvVin'", TextView.class);
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.mTvCarName, "field 'mTvCarName'", TextView.class);
    target.mTvGuoBiao = Utils.findRequiredViewAsType(source, R.id.mTvGuoBiao, "field 'mTvGuoBiao'", TextView.class);
    target.mTvLists = Utils.findRequiredViewAsType(source, R.id.mTvLists, "field 'mTvLists'", RecyclerView.class);

    // These fields are typed as plain View, so only presence is checked, not class.
    target.mViewClick1 = Utils.findRequiredView(source, R.id.mViewClick1, "field 'mViewClick1'");
    target.mViewClick2 = Utils.findRequiredView(source, R.id.mViewClick2, "field 'mViewClick2'");
    target.mViewClick3 = Utils.findRequiredView(source, R.id.mViewClick3, "field 'mViewClick3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInfoListActivityT2 target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of running
    // the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVin = null;
    target.mTvCarName = null;
    target.mTvGuoBiao = null;
    target.mTvLists = null;

    target.mViewClick1 = null;
    target.mViewClick2 = null;
    target.mViewClick3 = null;
  }
}
