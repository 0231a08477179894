/*
 * Shows funBean.getText() in the row's TextView. The bean is read once per pass and is not
 * observed, so a later change to its text appears only after another setFunBean or invalidateAll.
 */
package com.search.carcheckscha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemOrderFunButtonBindingImpl extends ItemOrderFunButtonBinding  {

    public ItemOrderFunButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Both slots, the root and the TextView, are found by binding tags, because no id map is
        // given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemOrderFunButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.funBean is accepted, and other ids return false. A value that is not an
        // OrderDetailFunBean throws ClassCastException.
        if (com.search.carcheckscha.BR.funBean == variableId) {
            setFunBean((com.search.carcheckscha.bean.OrderDetailFunBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFunBean(@Nullable com.search.carcheckscha.bean.OrderDetailFunBean FunBean) {
        // A null bean is accepted and gives the TextView null text on the next pass.
        this.funBean = FunBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.search.carcheckscha.BR.funBean);
        super.requestRebind();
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
        java.lang.String funBeanText = null;
        com.search.carcheckscha.bean.OrderDetailFunBean funBean = this.funBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // When funBean is null, funBeanText stays null, so setText clears the view rather
                // than keeping the old label.
                if (funBean != null) {
                    // read funBean.text
                    funBeanText = funBean.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, funBeanText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
