/*
 * Declares the views and the bindable Data of the order detail screen for a subclass that fills
 * them, and leaves setData and the binding pass to that subclass.
 */
package com.search.carcheckscha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.search.carcheckscha.bean.OrderDetailBean;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondRecyclerView;
    @NonNull
    public final android.widget.TextView vinTextView;
    @NonNull
    public final android.widget.TextView carNameTextView;
    /**
     * Set this through setData so that a rebind is scheduled. Assigning the field directly does
     * not refresh any view.
     */
    @Bindable
    public OrderDetailBean.Data data;

    /**
     * Stores the views handed in by the subclass. Callers must pass them in this parameter order,
     * because the types alone do not catch two RecyclerViews or two TextViews that have been
     * swapped.
     */
    public ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.recyclerview.widget.RecyclerView secondRecyclerView
        , android.widget.TextView vinTextView
        , android.widget.TextView carNameTextView
        , android.view.View view
        , android.view.View view2
        , android.view.View view3
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.vinTextView = vinTextView;
        this.carNameTextView = carNameTextView;
    }
    public abstract void setData(@Nullable OrderDetailBean.Data data);
}
