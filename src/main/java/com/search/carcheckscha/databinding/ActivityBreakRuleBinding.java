/*
 * Declares the abstract binding for the break-rule form. It keeps the three editable inputs and
 * the BreakRuleVM variable as fields, and leaves setVm to the implementation, which pushes
 * view-model text into the inputs and writes user edits back.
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

import com.search.carcheckscha.vm.BreakRuleVM;

public abstract class ActivityBreakRuleBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  /**
   * mVm is read by the inverse listeners and by executeBindings in the implementation; changing it
   * through setVm sets the dirty flag and schedules a rebind.
   */
  @Bindable
  public BreakRuleVM mVm;

  public ActivityBreakRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView next, Button ok, EditText firstInput, ImageView resI1, TextView resTv1,
      ImageView resI2, ImageView resI3, TextView resTv2, EditText secondInput,
      TextView secondTitleTv, TextView statusText, TextView thirdTitleTv, TextView titleTv,
      EditText thirdInput, View topRed, View topSep, View totalBg, View totalRed, View twBg,
      View twRed, View twSep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
  }

  public abstract void setVm(@Nullable BreakRuleVM vm);
}
