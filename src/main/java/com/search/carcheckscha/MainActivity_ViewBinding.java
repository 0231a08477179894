/*
 * Connects MainActivity's four view fields to views in an inflated hierarchy and later clears
 * them. The constructor looks up each view by id and type, failing if one is absent or of another
 * type. unbind sets the fields back to null and drops the activity reference.
 */
package com.search.carcheckscha;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.widget.AnmiFackBuyView;
import com.search.carcheckscha.widget.BottomTabView;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mBottomTabView = Utils.findRequiredViewAsType(source, R.id.bottom_tab_view, "field 'mBottomTabView'", BottomTabView.class);
    target.mLlGoumaiAnmi = Utils.findRequiredViewAsType(source, R.id.ll_goumai_anmi, "field 'mLlGoumaiAnmi'", AnmiFackBuyView.class);
    target.mIvHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_header_icon, "field 'mIvHeaderIcon'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomTabView = null;
    target.mLlGoumaiAnmi = null;
    target.mIvHeaderIcon = null;
    target.mTvContent = null;
  }
}
