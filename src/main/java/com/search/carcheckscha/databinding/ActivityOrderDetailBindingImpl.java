/*
 * Fills the order detail header from an OrderDetailBean.Data: the VIN text, the car name from
 * data.brand, and a Group that is shown only when a car name exists. setData sets bit 0x1 and
 * invalidateAll sets 0x2, and executeBindings refreshes all three views when either bit is set. No
 * field is observed (the local field count is 0), so later changes inside Data appear only after
 * another setData or invalidateAll.
 */
package com.search.carcheckscha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.search.carcheckscha.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps views that are reached only by id to slots 4 to 9. Slots 1 to 3 (carNameTextView,
        // vinTextView and group) are found by their binding tags.
        sViewsWithIds.put(R.id.logoImageView, 5);
        sViewsWithIds.put(R.id.recyclerView,7);
        sViewsWithIds.put(R.id.spaceView,9);
        sViewsWithIds.put(R.id.bottomSpaceView,4);
        sViewsWithIds.put(R.id.headBgView,6);
        sViewsWithIds.put(R.id.space01,8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.Group group;

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings indices must line up with the parent constructor's parameter order; a
        // mismatch throws ClassCastException when the layout inflates.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Keeps group here because only its visibility is bound, driven by whether a car name is
        // present.
        this.group = (androidx.constraintlayout.widget.Group) bindings[3];
        this.group.setTag(null);
        this.vinTextView.setTag(null);
        this.carNameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so the next pass refreshes every bound view.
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
        // BR.data is the only accepted variable id, and other ids return false. A value that is not Data
        // throws ClassCastException.
        if (com.search.carcheckscha.BR.data == variableId) {
            setData((com.search.carcheckscha.bean.OrderDetailBean.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.search.carcheckscha.bean.OrderDetailBean.Data Data) {
        // A null Data is accepted: the next pass clears both texts and hides the group, because
        // the car name then reads as null.
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.search.carcheckscha.BR.data);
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
        java.lang.String dataVinShow = null;
        int groupVISIBLEGONE = 0;
        java.lang.String dataBrandCarName1 = null;
        com.search.carcheckscha.bean.OrderDetailBean.Data.Brand dataBrand = null;
        com.search.carcheckscha.bean.OrderDetailBean.Data data = this.data;
        com.search.carcheckscha.bean.OrderDetailBean.Data.Brand dataBrand1 = null;
        boolean dataBrand1CarNameIsNull = false;
        java.lang.String dataBrand1CarName = null;

        // 0x3 covers a new Data (0x1) and a full invalidation (0x2); every getter is read again on
        // each pass.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.vinShow
                    dataVinShow = data.getVinShow();
                    // read data.brand
                    dataBrand = data.getBrand();
                    // read data.brand
                    dataBrand1 = data.getBrand();
                }


                if (dataBrand != null) {
                    // read data.brand.car_name
                    dataBrandCarName1 = dataBrand.getCar_name();
                }
                if (dataBrand1 != null) {
                    // read data.brand.car_name
                    dataBrand1CarName = dataBrand1.getCar_name();
                }


                // read data.brand.car_name == null
                dataBrand1CarNameIsNull = dataBrand1CarName == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataBrand1CarNameIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.brand.car_name == null ? View.GONE : View.VISIBLE
                groupVISIBLEGONE = ((dataBrand1CarNameIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are set together, so the group's visibility and the car name text
            // always come from the same read.
            this.group.setVisibility(groupVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vinTextView, dataVinShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carNameTextView, dataBrandCarName1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
