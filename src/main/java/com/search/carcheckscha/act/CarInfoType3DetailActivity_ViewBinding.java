/*
 * Binds the four views of the car type panel onto CarInfoType3DetailActivity's fields and clears
 * them again in unbind. The constructor must run before initView, which uses mRecyclerView.
 * adapter, moduleId and title are not bound.
 */
package com.search.carcheckscha.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;

public class CarInfoType3DetailActivity_ViewBinding implements Unbinder {
  public CarInfoType3DetailActivity target;

  @UiThread
  public CarInfoType3DetailActivity_ViewBinding(CarInfoType3DetailActivity target, View source) {
    this.target = target;

    target.mViewFinishClick = Utils.findRequiredView(source, R.id.mViewFinishClick, "field 'mViewFinishClick'");
    // Throws if mRecyclerView is missing or is not a RecyclerView. The other three only need to
    // exist, as they are plain View.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewLeftFinish = Utils.findRequiredView(source, R.id.mViewLeftFinish, "field 'mViewLeftFinish'");
    target.mViewTopFinish = Utils.findRequiredView(source, R.id.mViewTopFinish, "field 'mViewTopFinish'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInfoType3DetailActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewFinishClick = null;
    target.mRecyclerView = null;
    target.mViewLeftFinish = null;
    target.mViewTopFinish = null;
  }
}
