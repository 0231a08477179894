/*
 * Shows the settings button only while SPUtils reports the app as logged in, and reads that state
 * again on each full invalidation. Only invalidateAll sets the flag that executeBindings checks,
 * and the constructor calls it once. setVariable changes no flag.
 */
package com.search.carcheckscha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.search.carcheckscha.R;
import com.search.carcheckscha.vm.SettingVM;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view sits in slot 2 and is reached by id; the button in slot 1 is found by
        // its binding tag.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the bindings array: the root, the button and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.button.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets, so executeBindings does work only after
                // invalidateAll.
                mDirtyFlags = 0x2L;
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
        // Returns true for BR.vm and false for other ids. A value that is not a SettingVM throws
        // ClassCastException.
        if (com.search.carcheckscha.BR.vm == variableId) {
            SettingVM vm = (SettingVM) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int AppIsLoginViewVISIBLEViewGONE = 0;
        boolean AppIsLogin = false;

        if ((dirtyFlags & 0x2L) != 0) {


                // read com.search.carcheckscha.util.SPUtils.INSTANCE.getAppIsLogin()
                AppIsLogin = com.search.carcheckscha.util.SPUtils.INSTANCE.getAppIsLogin();
            if((dirtyFlags & 0x2L) != 0) {
                if(AppIsLogin) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read com.search.carcheckscha.util.SPUtils.INSTANCE.getAppIsLogin() ? View.VISIBLE : View.GONE
                AppIsLoginViewVISIBLEViewGONE = ((AppIsLogin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setVisibility(AppIsLoginViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
