/*
 * Binds MaintenanceResultActivity's single RecyclerView field to the rv_maintenance view found in
 * source, and unbind sets it back to null.
 */
package com.search.carcheckscha.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;

public class MaintenanceResultActivity_ViewBinding implements Unbinder {
  public MaintenanceResultActivity target;

  @UiThread
  public MaintenanceResultActivity_ViewBinding(MaintenanceResultActivity target, View source) {
    this.target = target;

    target.mRvMaintenance = Utils.findRequiredViewAsType(source, R.id.rv_maintenance, "field 'mRvMaintenance'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenanceResultActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMaintenance = null;
  }
}
