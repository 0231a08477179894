/*
 * Base binding for a layout that holds one RLRecyclerView; it exposes no view fields and no
 * variables.
 */
package com.search.carcheckscha.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityTestBinding extends ViewDataBinding {

    public ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.search.carcheckscha.widget.RLRecyclerView rlRecyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
