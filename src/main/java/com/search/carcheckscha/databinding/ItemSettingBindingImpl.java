/*
 * Binds a SetBean to one settings row: title and subtitle text, icon and switch visibility, and
 * the switch's checked state. It also writes the user's switch toggles back into the bean.
 * setSetBean sets dirty bit 0x1 and invalidateAll sets bit 0x2; both request a rebind.
 * executeBindings takes a snapshot of the flags, reads the bean once and pushes the values to the
 * views. The inverse switch listener is attached only on a pass that carries bit 0x2, which the
 * constructor's invalidateAll provides.
 */
package com.search.carcheckscha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.search.carcheckscha.R;

public class ItemSettingBindingImpl extends ItemSettingBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // setting_bottom_line has no binding expression, so it is registered here at index 5; this
        // is how mapBindings still puts it in bindings[5] for the base class.
        sViewsWithIds.put(R.id.setting_bottom_line, 5);
    }
    /**
     * Attached to switchView in executeBindings; it copies the switch's checked state back into
     * the bound bean.
     */
    public InverseBindingListener switchStateandroidCheckedAttrChanged = new SwitchViewandroidCheckedAttrChanged();
    // Inverse Binding Event Handlers
    private class SwitchViewandroidCheckedAttrChanged implements InverseBindingListener {
        @Override
        public void onChange() {
            // Inverted Binding Adapter: switchView.setChecked
            //         is switchView.isChecked()
            boolean switchStateJavaLangObjectNull = false;
            // The switch state is read first; if no bean is bound, the toggle is dropped and
            // nothing is stored.
            boolean checked = false;
            // localize variables for thread safety
            // switchView.isChecked()
            checked = switchView.isChecked();
            // setBean
            com.search.carcheckscha.bean.SetBean setBean = ItemSettingBindingImpl.this.setBean;
            // setBean != null
            switchStateJavaLangObjectNull = (setBean) != (null);
            if (switchStateJavaLangObjectNull) {
                setBean.setSwitchState(((boolean) (checked)));
            }
        }
    }

    public ItemSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots: indices 0 to 4 come from tagged views in the layout, and index 5 comes
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Once each view has been captured from bindings, its tag is cleared.
        this.iconView.setTag(null);
        this.itemLayout.setTag(null);
        this.switchView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings fills every view and also attaches the switch
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 bit is replaced; the 0x3 mask
                // in executeBindings still refreshes every view because bit 0x2 is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.setBean is the same id this class raises in notifyPropertyChanged for setBean. Any other id
        // is refused with false.
        if (com.search.carcheckscha.BR.setBean == variableId) {
            // The value is cast without a check, so an object that is not a SetBean throws
            // ClassCastException; null is accepted.
            setSetBean((com.search.carcheckscha.bean.SetBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetBean(@Nullable com.search.carcheckscha.bean.SetBean SetBean) {
        this.setBean = SetBean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed; requestRebind then schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.search.carcheckscha.BR.setBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setSetBean and invalidateAll lead to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String setBeanText = null;
        int switchVisibility = 0;
        com.search.carcheckscha.bean.SetBean setBean = this.setBean;
        java.lang.String setBeanCacheSize = null;
        int iconVisibility = 0;
        boolean setBeanSwitchState = false;
        int setBeanShowType = 0;
        boolean setBeanShowArr = false;
        boolean showTypeIsThree = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean every value keeps its default: null texts, unchecked, icon GONE
                // (showArr false) and switch GONE (showType 0).
                if (setBean != null) {
                    // read setBean.text
                    setBeanText = setBean.getText();
                    // read setBean.cacheSize
                    setBeanCacheSize = setBean.getCacheSize();
                    // read setBean.showArr
                    setBeanShowArr = setBean.getShowArr();
                    // read setBean.switchState
                    setBeanSwitchState = setBean.getSwitchState();
                    // read setBean.showType
                    setBeanShowType = setBean.getShowType();
                }


                // Bits 0x20 and 0x10 record which branch of the showArr conditional was taken.
                if((dirtyFlags & 0x3L) != 0) {
                    if(setBeanShowArr) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read setBean.showArr ? android.view.View.VISIBLE : android.view.View.GONE
                iconVisibility = ((setBeanShowArr) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read setBean.showType == 3
                showTypeIsThree = (((setBeanShowType) == (3))) ? (true) : (false);
            // Bits 0x8 and 0x4 record the showType branch; for example, showType 3 gives 0x8 and a
            // VISIBLE switch, while showType 1 gives 0x4 and GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(showTypeIsThree) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read setBean.showType == 3 ? android.view.View.VISIBLE : android.view.View.GONE
                switchVisibility = ((showTypeIsThree) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Either bit 0x1 (new bean) or bit 0x2 (full invalidate) rewrites all five view
        // properties.
        if ((dirtyFlags & 0x3L) != 0) {

            this.iconView.setVisibility(iconVisibility);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, setBeanSwitchState);
            this.switchView.setVisibility(switchVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, setBeanText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, setBeanCacheSize);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // No plain OnCheckedChangeListener is passed, only the inverse listener, so user
            // toggles flow into switchStateandroidCheckedAttrChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchStateandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
