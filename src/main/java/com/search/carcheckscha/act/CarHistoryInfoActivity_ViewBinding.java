/*
 * Binds CarHistoryInfoActivity's RecyclerView and AnmiFackBuyView fields from the given view by id
 * and sets both back to null on unbind, which may run only once.
 */
package com.search.carcheckscha.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;
import com.search.carcheckscha.widget.AnmiFackBuyView;

public class CarHistoryInfoActivity_ViewBinding implements Unbinder {
  public CarHistoryInfoActivity target;

  @UiThread
  public CarHistoryInfoActivity_ViewBinding(CarHistoryInfoActivity target, View source) {
    this.target = target;

    target.mRvYlreport = Utils.findRequiredViewAsType(source, R.id.rv_ylreport, "field 'mRvYlreport'", RecyclerView.class);
    // Typed lookup: the view under this id must be an AnmiFackBuyView, or binding throws.
    target.anmiFackBuyView = Utils.findRequiredViewAsType(source, R.id.anmiFackBuyView, "field 'anmiFackBuyView'", AnmiFackBuyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarHistoryInfoActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvYlreport = null;
    target.anmiFackBuyView = null;
  }
}
