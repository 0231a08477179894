/*
 * Base binding for one settings list row: it holds the icon, the container layout, the switch, and
 * the title and subtitle views, plus a bindable SetBean. setSetBean and the binding pass are left
 * to a subclass.
 */
package com.search.carcheckscha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.search.carcheckscha.bean.SetBean;

public abstract class ItemSettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final android.widget.Switch switchView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    /**
     * Set this through setSetBean so that a subclass can schedule a rebind. A plain assignment
     * only stores the reference.
     */
    @Bindable
    public SetBean setBean;

    /**
     * The subclass must pass the views in this parameter order. The two TextViews share a type, so
     * swapping title and subtitle would compile and then show each text in the other's place.
     */
    public ItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.LinearLayout itemLayout
        , android.widget.Switch switchView
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.view.View view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.itemLayout = itemLayout;
        this.switchView = switchView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setSetBean(@Nullable SetBean setBean);
}
