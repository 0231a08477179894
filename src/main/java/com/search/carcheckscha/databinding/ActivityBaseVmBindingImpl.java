/*
 * Binds the base activity layout, which has no variables and no observed fields. Construction maps
 * the view tree into a six-slot array. The flag word only tracks whether a rebind is pending, and
 * executeBindings just clears it.
 */
package com.search.carcheckscha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.search.carcheckscha.R;

public class ActivityBaseVmBindingImpl extends ActivityBaseVmBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the array that mapBindings fills. Slots 0 and
        // 1 are not listed here; the constructor casts them to the root LinearLayout and an inner
        // FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_base, 2);
        sViewsWithIds.put(2131232084, 3);
        sViewsWithIds.put(2131231446, 4);
        sViewsWithIds.put(R.id.fl_container, 5);
    }

    public ActivityBaseVmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the highest slot used, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityBaseVmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (com.search.carcheckscha.widget.TitleBar) bindings[4]
            , (android.view.View) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.FrameLayout) bindings[1]).setTag(null);
        setRootTag(root);
        // This sets the only flag, so the first executeBindings runs; with nothing bound, it only
        // resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier state with the single
                // full-refresh bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist here, so every id is reported as accepted and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set, so hasPendingBindings is true until the constructor's invalidateAll
     * narrows the word to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
