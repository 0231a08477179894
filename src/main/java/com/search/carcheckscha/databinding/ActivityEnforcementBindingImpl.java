/*
 * Keeps two text inputs of an enforcement screen in two-way sync with the EnforcementVM's
 * enforcementContent and enforcementTitle fields, and shows or hides statusView from the VM's
 * debugFlag. Changes arrive three ways: setVm, a change notice from either ObservableField through
 * onFieldChange, or user typing through the two inverse listeners. The first two only OR a bit
 * into mDirtyFlags and request a rebind, and typing writes into a field, which then raises that
 * field's notice. executeBindings later takes and clears the flags under the lock and touches only
 * the views whose bits are set. The bits are 0x1 for the content field, 0x2 for the title field,
 * 0x4 for vm and 0x8 for a full invalidation.
 */
package com.search.carcheckscha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.search.carcheckscha.BR;
import com.search.carcheckscha.R;

public class ActivityEnforcementBindingImpl extends ActivityEnforcementBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots 4 to 17 of the bindings array; slots 0 to 3 hold the root
        // and the three views that carry expressions, which are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_look, 4);
        sViewsWithIds.put(R.id.tv_title,5);
        sViewsWithIds.put(R.id.tv_title_dot,6);
        sViewsWithIds.put(R.id.tv_count,7);
        sViewsWithIds.put(R.id.tv_name,8);
        sViewsWithIds.put(R.id.tv_time,9);
        sViewsWithIds.put(R.id.t_v,10);
        sViewsWithIds.put(R.id.et_search,11);
        sViewsWithIds.put(R.id.divider,12);
        sViewsWithIds.put(R.id.divider_bottom,13);
        sViewsWithIds.put(R.id.v_c_divider,14);
        sViewsWithIds.put(R.id.v_name_divider,15);
        sViewsWithIds.put(R.id.v_v_divider,16);
        sViewsWithIds.put(R.id.v_dot_divider,17);
    }
    /**
     * Holds bindings[3], the one bound view kept here instead of being passed to the parent; its
     * visibility follows vm.debugFlag.
     */
    @NonNull
    public final android.widget.TextView statusView;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener contentTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the user edits firstInput and copies its text into vm.enforcementContent.
            // If the vm or that field is null, the edit is not stored anywhere. Calling set on the
            // field triggers onFieldChange with bit 0x1, and the rebind that follows writes the
            // same text back through TextViewBindingAdapter.setText, which skips text that has not
            // changed.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            // localize variables for thread safety
            // vm.enforcementContent
            androidx.databinding.ObservableField<java.lang.String> vmEnforcementContent = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.search.carcheckscha.vm.EnforcementVM vm = mVm;
            // vm.enforcementContent != null
            boolean vmEnforcementContentJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmEnforcementContent = vm.enforcementContent;

                vmEnforcementContentJavaLangObjectNull = (vmEnforcementContent) != (null);
                if (vmEnforcementContentJavaLangObjectNull) {




                    vmEnforcementContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener titleTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirrors contentTextListener for secondInput and vm.enforcementTitle, so the field's
            // change notice sets bit 0x2 instead of 0x1.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.search.carcheckscha.vm.EnforcementVM vm = mVm;
            // vm.enforcementTitle
            androidx.databinding.ObservableField<java.lang.String> vmEnforcementTitle = null;
            // vm.enforcementTitle != null
            boolean vmEnforcementTitleJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmEnforcementTitle = vm.enforcementTitle;

                vmEnforcementTitleJavaLangObjectNull = (vmEnforcementTitle) != (null);
                if (vmEnforcementTitleJavaLangObjectNull) {




                    vmEnforcementTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityEnforcementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array: index 0 is the root, 1 to 3 are tagged views and
        // 4 to 17 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ActivityEnforcementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves observer slots 0 (enforcementContent) and 1
        // (enforcementTitle), which updateRegistration and onFieldChange use. The casts must
        // follow the parent constructor's parameter order, or inflation throws ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find these views, which leaves each
        // view's tag free.
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.statusView = (android.widget.TextView) bindings[3];
        this.statusView.setTag(null);
        setRootTag(root);
        // Runs the first pass with bit 0x8, which is the pass that attaches both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag rather than ORing it. 0x8 on its own passes every mask in
                // executeBindings (0xc, 0xd, 0xe and 0x8), so every view is refreshed and the
                // watchers are set again.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the moment a bit is set until executeBindings consumes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only variable id this layout accepts, and any other id returns false. A value
        // of the wrong type throws ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.search.carcheckscha.vm.EnforcementVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.search.carcheckscha.vm.EnforcementVM Vm) {
        // A null vm is accepted: the next pass gives both inputs null text and makes statusView
        // VISIBLE, because debugFlag then reads as false. Bit 0x4 makes that pass re-read
        // debugFlag and move both field registrations to the new vm's fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateRegistration was given, 0 for content and 1 for
        // title; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEnforcementContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmEnforcementTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEnforcementContent(androidx.databinding.ObservableField<java.lang.String> VmEnforcementContent, int fieldId) {
        // Handles only BR._all, the id that ObservableField.set reports. Any other fieldId marks
        // nothing and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnforcementTitle(androidx.databinding.ObservableField<java.lang.String> VmEnforcementTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and causes another rebind, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmEnforcementContent = null;
        int vmDebugFlagViewGONEViewVISIBLE = 0;
        boolean vmDebugFlag = false;
        java.lang.String vmEnforcementContentGet = null;
        com.search.carcheckscha.vm.EnforcementVM vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmEnforcementTitle = null;
        java.lang.String vmEnforcementTitleGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is vm (0x4) plus full invalidation (0x8). debugFlag is read as a plain boolean
            // field and is not observed, so it is read again only in those cases. For example,
            // typing in firstInput sets only 0x1, and statusView is left as it is.
            if ((dirtyFlags & 0xcL) != 0) {

                    // read vm.debugFlag
                    vmDebugFlag = false;
                    if (vm != null) {
                        // read vm.debugFlag
                        vmDebugFlag = vm.debugFlag;
                    }
                if((dirtyFlags & 0xcL) != 0) {
                    if(vmDebugFlag) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read vm.debugFlag ? View.GONE : View.VISIBLE
                    vmDebugFlagViewGONEViewVISIBLE = ((vmDebugFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.enforcementContent
                        vmEnforcementContent = vm.enforcementContent;
                    }
                    // Moves the slot 0 listener onto the current enforcementContent and drops any
                    // earlier one; a null field simply removes it. The mask 0xd is content, vm and
                    // invalidation.
                    updateRegistration(0, vmEnforcementContent);


                    if (vmEnforcementContent != null) {
                        // read vm.enforcementContent.get()
                        vmEnforcementContentGet = vmEnforcementContent.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.enforcementTitle
                        vmEnforcementTitle = vm.enforcementTitle;
                    }
                    // Same step for slot 1 and enforcementTitle, under the mask 0xe (title, vm and
                    // invalidation).
                    updateRegistration(1, vmEnforcementTitle);


                    if (vmEnforcementTitle != null) {
                        // read vm.enforcementTitle.get()
                        vmEnforcementTitleGet = vmEnforcementTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, vmEnforcementContentGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watchers are attached only on a full invalidation, which the constructor starts,
            // so ordinary text updates do not add them again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleTextListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, vmEnforcementTitleGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The value is GONE when debugFlag is true and VISIBLE otherwise, including when vm is
            // null.
            this.statusView.setVisibility(vmDebugFlagViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
