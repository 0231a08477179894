/*
 * Binds the one RecyclerView of EnforcementResultActivity by id and releases it on unbind, which
 * throws if it is called a second time.
 */
package com.search.carcheckscha.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;

public class EnforcementResultActivity_ViewBinding implements Unbinder {
  public EnforcementResultActivity target;

  @UiThread
  public EnforcementResultActivity_ViewBinding(EnforcementResultActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if rv_result is missing or is not a RecyclerView.
    target.mRvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRvResult'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnforcementResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvResult = null;
  }
}
