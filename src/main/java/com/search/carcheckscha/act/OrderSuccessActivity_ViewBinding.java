/*
 * Binds OrderSuccessActivity's two buttons to the views with IDs btn_back_2_main and
 * btn_count_time in source. Binding fails at once if either view is missing or is not a Button,
 * and unbind nulls both fields.
 */
package com.search.carcheckscha.act;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
  public OrderSuccessActivity target;

  @UiThread
  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target, View source) {
    this.target = target;

    target.mBtnBack2Main = Utils.findRequiredViewAsType(source, R.id.btn_back_2_main, "field 'mBtnBack2Main'", Button.class);
    target.mBtnCountTime = Utils.findRequiredViewAsType(source, R.id.btn_count_time, "field 'mBtnCountTime'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSuccessActivity target = this.target;
    // target is read into a local before being cleared, so the fields can still be nulled; a
    // second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack2Main = null;
    target.mBtnCountTime = null;
  }
}
