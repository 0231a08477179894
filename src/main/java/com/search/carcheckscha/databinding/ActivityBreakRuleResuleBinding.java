/*
 * Declares the abstract binding for the break-rule result layout. It exposes one String variable,
 * result, through setResult, and passes only component, root and field count from its arguments to
 * ViewDataBinding.
 */
package com.search.carcheckscha.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBreakRuleResuleBinding extends ViewDataBinding {
  @Bindable
  public String mResult;

  public ActivityBreakRuleResuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backArrowIv, ImageView bgHeaderIv, TextView contentText,
      TextView moneyTitleText, TextView moneyText, TextView nextTitleText, TextView nextText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setResult(@Nullable String result);
}
