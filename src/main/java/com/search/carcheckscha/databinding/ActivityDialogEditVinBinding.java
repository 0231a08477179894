/*
 * Declares the abstract binding for the VIN entry dialog layout. It has no variables and stores
 * none of the views it is given; it passes only component, root and field count to
 * ViewDataBinding.
 */
package com.search.carcheckscha.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.search.carcheckscha.widget.EditTextWithBoard;

public abstract class ActivityDialogEditVinBinding extends ViewDataBinding {
  public ActivityDialogEditVinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView clear, EditTextWithBoard content, ImageView listIcon,
      ImageView qrcodeIcon, TextView searchBtn, View sep2, View sep3, View titleSep) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
