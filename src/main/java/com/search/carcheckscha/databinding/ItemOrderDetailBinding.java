/*
 * Base binding for one order detail list row; it exposes one bindable string, orderText, for a
 * subclass to render.
 */
package com.search.carcheckscha.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOrderDetailBinding extends ViewDataBinding {
    @Bindable
    public String orderText;

    public ItemOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setOrderText(@Nullable String orderText);
}
