/*
 * Fills the fragment's recycler view field from the inflated layout and clears it again on unbind.
 * The constructor throws if rl_recycler_view is missing or has another type. A second unbind
 * throws IllegalStateException, because the first one sets target to null.
 */
package com.search.carcheckscha.frm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.search.carcheckscha.R;
import com.search.carcheckscha.widget.RLRecyclerView;

public class OrderListFragment_ViewBinding implements Unbinder {
    public OrderListFragment target;

    @UiThread
    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;

        target.mRLRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler_view, "field 'mRLRecyclerView'", RLRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRLRecyclerView = null;
    }
}
