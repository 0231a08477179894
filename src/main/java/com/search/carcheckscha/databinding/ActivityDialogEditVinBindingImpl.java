/*
 * Binds the VIN entry dialog, which has nothing to bind. The constructor maps the root and eight
 * id-mapped views into a nine-slot array. The flag word only tracks whether a rebind is pending,
 * and executeBindings clears it without touching any view.
 */
package com.search.carcheckscha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.search.carcheckscha.R;

public class ActivityDialogEditVinBindingImpl extends ActivityDialogEditVinBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root ConstraintLayout and ids fill slots 1 to 8, so mapBindings needs 9.
        sViewsWithIds.put(R.id.sep2, 1);
        sViewsWithIds.put(R.id.qrcode_icon, 2);
        sViewsWithIds.put(R.id.sep3, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.title_sep, 5);
        sViewsWithIds.put(R.id.list_icon, 6);
        sViewsWithIds.put(R.id.search_btn, 7);
        sViewsWithIds.put(R.id.clear, 8);
    }

    public ActivityDialogEditVinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityDialogEditVinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's parameter order, not slot order, so a change
        // in the id map means updating these indices as well.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.search.carcheckscha.widget.EditTextWithBoard) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The starting flags are replaced by 0x1, so hasPendingBindings reports work until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // There is no variable to set, so the call stores nothing and still reports success
            // for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
