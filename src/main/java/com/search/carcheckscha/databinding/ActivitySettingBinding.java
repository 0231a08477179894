/*
 * Holds the button and recycler view of the settings screen for a subclass that binds them; it
 * declares no bindable variable.
 */
package com.search.carcheckscha.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Stores the two views in the order the subclass passes them.
     */
    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
    }
}
