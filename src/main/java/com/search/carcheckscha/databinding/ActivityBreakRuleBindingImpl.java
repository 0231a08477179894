/*
 * Binds BreakRuleVM to the break-rule layout in both directions. Three ObservableField strings
 * (ruleTip, ruleTitle, ruleContent) are registered as observed fields 0 to 2; a change in any of
 * them, or in vm, sets a bit in mDirtyFlags and requests a rebind. executeBindings snapshots and
 * clears the flags, then reads only the fields whose bits are set. It writes their text into the
 * three EditTexts and sets mboundView4's visibility from vm.debugFlag. Typed edits go back through
 * InverseBindingListeners, which are attached on a full refresh and set the matching field when vm
 * and the field are non-null.
 */
package com.search.carcheckscha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.search.carcheckscha.R;

public class ActivityBreakRuleBindingImpl extends ActivityBreakRuleBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slots 1 to 4 are tagged bound views, so these id-mapped views
        // fill slots 5 to 22.
        sViewsWithIds.put(R.id.thirdTitleTv, 5);
        sViewsWithIds.put(R.id.resI3, 6);
        sViewsWithIds.put(R.id.resTv1, 7);
        sViewsWithIds.put(R.id.topRed, 8);
        sViewsWithIds.put(R.id.secondTitleTv, 9);
        sViewsWithIds.put(R.id.totalRed, 10);
        sViewsWithIds.put(R.id.topSep, 11);
        sViewsWithIds.put(R.id.resTv2, 12);
        sViewsWithIds.put(R.id.totalBg, 13);
        sViewsWithIds.put(R.id.twBg, 14);
        sViewsWithIds.put(R.id.ruleStatusText, 15);
        sViewsWithIds.put(R.id.twRed, 16);
        sViewsWithIds.put(R.id.resI2, 17);
        sViewsWithIds.put(R.id.next, 18);
        sViewsWithIds.put(R.id.titleTv, 19);
        sViewsWithIds.put(R.id.twSep, 20);
        sViewsWithIds.put(R.id.resI1, 21);
        sViewsWithIds.put(R.id.btn_breakRule, 22);
    }
    /**
     * mboundView4 has no id in the map above; it is the TextView whose visibility follows
     * vm.debugFlag.
     */
    @NonNull
    public final android.widget.TextView mboundView4;
    /**
     * This is the inverse side of firstInput: it reads the current text and stores it in
     * vm.ruleTitle. Setting the field fires onChangeVmRuleTitle, which marks flag 0x2, so the next
     * rebind writes that text back to firstInput.
     */
    public androidx.databinding.InverseBindingListener firstInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.ruleTitle.get()
            //         is vm.ruleTitle.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            androidx.databinding.ObservableField<java.lang.String> vmRuleTitle = null;
            boolean vmJavaLangObjectNull = false;
            com.search.carcheckscha.vm.BreakRuleVM vm = mVm;

            // If vm or the field is null, the edit is dropped quietly instead of throwing.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmRuleTitle = vm.ruleTitle;

                boolean vmRuleTitleJavaLangObjectNull = (vmRuleTitle) != (null);
                if (vmRuleTitleJavaLangObjectNull) {

                    vmRuleTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for secondInput: it stores into vm.ruleContent, and onChangeVmRuleContent marks
     * flag 0x4.
     */
    public androidx.databinding.InverseBindingListener secondInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.ruleContent.get()
            //         is vm.ruleContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            androidx.databinding.ObservableField<java.lang.String> vmRuleContent = null;
            boolean vmJavaLangObjectNull = false;
            com.search.carcheckscha.vm.BreakRuleVM vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmRuleContent = vm.ruleContent;

                boolean vmRuleContentJavaLangObjectNull = (vmRuleContent) != (null);
                if (vmRuleContentJavaLangObjectNull) {

                    vmRuleContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for thirdInput: it stores into vm.ruleTip, which marks flag 0x1.
     */
    public androidx.databinding.InverseBindingListener thirdInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.ruleTip.get()
            //         is vm.ruleTip.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdInput);
            androidx.databinding.ObservableField<java.lang.String> vmRuleTip = null;
            boolean vmJavaLangObjectNull = false;
            com.search.carcheckscha.vm.BreakRuleVM vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmRuleTip = vm.ruleTip;

                boolean vmRuleTipJavaLangObjectNull = (vmRuleTip) != (null);
                if (vmRuleTipJavaLangObjectNull) {

                    vmRuleTip.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityBreakRuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 23 slots: the root, four tagged views and eighteen id-mapped views, indices 0
        // to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private ActivityBreakRuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding watches, matching the three cases
        // in onFieldChange. Arguments follow the abstract constructor's parameter order, so each
        // index here must stay aligned with sViewsWithIds and the tagged slots.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[22]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            );
        // mapBindings has already found these views by their tags, and the tags are cleared here.
        this.firstInput.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        setRootTag(root);
        // invalidateAll sets only flag 0x10, and every mask in executeBindings includes 0x10. So
        // the first pass reads every field and also attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 means a full refresh; it is the only bit that triggers the
                // text-watcher setup.
                mDirtyFlags = 0x10L;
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
        // vm is the only variable this layout accepts; any other id returns false and changes
        // nothing. A value of the wrong type throws ClassCastException.
        if (com.search.carcheckscha.BR.vm == variableId) {
            setVm((com.search.carcheckscha.vm.BreakRuleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.search.carcheckscha.vm.BreakRuleVM Vm) {
        // Flag 0x8 is part of every field mask (0x19, 0x1a, 0x1c, 0x18). A new vm therefore makes
        // executeBindings re-read all three strings and debugFlag, and re-register observers on
        // the new vm's fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged informs listeners on this binding that vm changed, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(com.search.carcheckscha.BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is ruleTip,
        // 1 is ruleTitle and 2 is ruleContent. Returning true asks the framework for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRuleTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmRuleTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmRuleContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRuleTip(androidx.databinding.ObservableField<java.lang.String> vmRuleTip, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports; any other
        // property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRuleTitle(androidx.databinding.ObservableField<java.lang.String> vmRuleTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRuleContent(androidx.databinding.ObservableField<java.lang.String> vmRuleContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmRuleTipGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmRuleTip = null;
        java.lang.String vmRuleTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmRuleTitle = null;
        int vmDebugFlagViewGONEViewVISIBLE = 0;
        com.search.carcheckscha.vm.BreakRuleVM vm = mVm;
        boolean vmDebugFlag = false;
        java.lang.String vmRuleContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmRuleContent = null;

        // 0x1f covers the five input bits: three fields, vm and full refresh. Result bits 0x20 and
        // 0x40 are only set further down.
        if ((dirtyFlags & 0x1fL) != 0) {

                // Each block is entered when its own field bit, vm (0x8) or full refresh (0x10) is
                // set. For example, after vmRuleTitle.set the word is 0x2, so only the 0x1a block
                // runs and only firstInput is rewritten.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (vm != null) {
                        // read vm.ruleTip
                        vmRuleTip = vm.ruleTip;
                    }
                    // updateRegistration runs even when vm or the field is null, which detaches
                    // the observer from any previous field. Slot 0 here must match case 0 in
                    // onFieldChange.
                    updateRegistration(0, vmRuleTip);
                    if (vmRuleTip != null) {
                        // read vm.ruleTip.get()
                        vmRuleTipGet = vmRuleTip.get();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (vm != null) {
                        // read vm.ruleTitle
                        vmRuleTitle = vm.ruleTitle;
                    }
                    updateRegistration(1, vmRuleTitle);
                    if (vmRuleTitle != null) {
                        // read vm.ruleTitle.get()
                        vmRuleTitleGet = vmRuleTitle.get();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (vm != null) {
                        // read vm.ruleContent
                        vmRuleContent = vm.ruleContent;
                    }
                    updateRegistration(2, vmRuleContent);
                    if (vmRuleContent != null) {
                        // read vm.ruleContent.get()
                        vmRuleContentGet = vmRuleContent.get();
                    }
                }
                // debugFlag is a plain field, not an observable, so only a vm change or a full
                // refresh re-reads it.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (vm != null) {
                        // read vm.debugFlag
                        vmDebugFlag = vm.debugFlag;
                    }
                    if((dirtyFlags & 0x18L) != 0) {
                        if(vmDebugFlag) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // read vm.debugFlag ? View.GONE : View.VISIBLE
                    vmDebugFlagViewGONEViewVISIBLE = ((vmDebugFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // Each write uses the same mask as its read block above. A local that stayed null because
        // its block was skipped is never written, so no input is blanked by mistake.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, vmRuleTitleGet);
        }
        // Watchers are attached only on a full refresh, so ordinary rebinds do not add them again.
        // Each listener reads mVm when it fires, so a later setVm needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdInputListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The view is GONE when debugFlag is true and VISIBLE otherwise; with vm null,
            // debugFlag stays false and the view shows.
            this.mboundView4.setVisibility(vmDebugFlagViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, vmRuleContentGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInput, vmRuleTipGet);
        }
    }
    /**
     * All bits start set, so hasPendingBindings reports work before the constructor's
     * invalidateAll replaces the word with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.ruleTip
        flag 1 (0x2L): vm.ruleTitle
        flag 2 (0x4L): vm.ruleContent
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.debugFlag ? View.GONE : View.VISIBLE
        flag 6 (0x40L): vm.debugFlag ? View.GONE : View.VISIBLE
    flag mapping end*/
}
