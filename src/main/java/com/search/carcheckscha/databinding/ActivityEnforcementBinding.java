/*
 * Declares the abstract binding for the enforcement form, which has an EnforcementVM variable. It
 * keeps two EditTexts as fields and leaves setVm to the implementation.
 */
package com.search.carcheckscha.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.search.carcheckscha.vm.EnforcementVM;

public abstract class ActivityEnforcementBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @Bindable
  public EnforcementVM mVm;

  public ActivityEnforcementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button next, TextView detailBtn, EditText firstInput, EditText fuCodeInput, ImageView resI1,
      ImageView resI2, TextView resTv1, TextView resTv2, TextView secondTitleTv, TextView statusText,
      TextView thirdTitleTv, View titleTv, View topRed, View topSep, View totalBg,
      View totalRed) {
    super(_bindingComponent, _root, _localFieldCount);
    // Of the views passed in, only firstInput and fuCodeInput are stored.
    this.firstInput = firstInput;
    // The secondInput field holds the view passed as fuCodeInput; no parameter is named
    // secondInput.
    this.secondInput = fuCodeInput;
  }

  public abstract void setVm(@Nullable EnforcementVM vm);
}
