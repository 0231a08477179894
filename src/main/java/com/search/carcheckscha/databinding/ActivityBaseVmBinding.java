/*
 * Declares the abstract binding for the base view-model activity layout; its constructor accepts
 * the layout's views but passes only component, root and field count to ViewDataBinding.
 */
package com.search.carcheckscha.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.search.carcheckscha.widget.TitleBar;

public abstract class ActivityBaseVmBinding extends ViewDataBinding {
  public ActivityBaseVmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View baseViewBg, FrameLayout titleBarMask, TitleBar titleBar, View titleBarStatusBg) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
