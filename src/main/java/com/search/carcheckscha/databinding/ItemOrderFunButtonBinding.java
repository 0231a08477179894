/*
 * Base binding for one function button row: it exposes the TextView and a bindable
 * OrderDetailFunBean, which a subclass renders into that view.
 */
package com.search.carcheckscha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.search.carcheckscha.bean.OrderDetailFunBean;

public abstract class ItemOrderFunButtonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView;
    /**
     * Set this through setFunBean so that a rebind is scheduled. Assigning the field directly does
     * not refresh the text.
     */
    @Bindable
    public OrderDetailFunBean funBean;

    public ItemOrderFunButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public abstract void setFunBean(@Nullable OrderDetailFunBean funBean);
}
