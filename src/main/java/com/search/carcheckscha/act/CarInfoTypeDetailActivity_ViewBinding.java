/*
 * Wires four views found under a source view into a CarInfoTypeDetailActivity's fields and later
 * clears them. The constructor resolves each id with Butter Knife's required lookups, and unbind
 * nulls the same four fields.
 */
package com.search.carcheckscha.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;

public class CarInfoTypeDetailActivity_ViewBinding implements Unbinder {
  public CarInfoTypeDetailActivity target;

  @UiThread
  public CarInfoTypeDetailActivity_ViewBinding(CarInfoTypeDetailActivity target, View source) {
    this.target = target;

    target.mViewFinishClick = Utils.findRequiredView(source, R.id.mViewFinishClick, "field 'mViewFinishClick'");
    // Only the list is fetched as a RecyclerView; the other three are looked up as plain Views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewLeftFinish = Utils.findRequiredView(source, R.id.mViewLeftFinish, "field 'mViewLeftFinish'");
    target.mViewTopFinish = Utils.findRequiredView(source, R.id.mViewTopFinish, "field 'mViewTopFinish'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInfoTypeDetailActivity target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewFinishClick = null;
    target.mRecyclerView = null;
    target.mViewLeftFinish = null;
    target.mViewTopFinish = null;
  }
}
