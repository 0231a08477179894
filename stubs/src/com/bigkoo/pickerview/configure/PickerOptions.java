// Stand-in for Android-PickerView's picker settings (com.bigkoo.pickerview), which no registry
// here serves.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int type;
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String textContentTitle = "";
    public int textColorTitle = Color.BLACK;
    public int textColorCancel = Color.GRAY;
    public int textColorConfirm = Color.BLUE;
    /** Rows the real wheels show; the stand-in's wheels are NumberPickers, which show three. */
    public int itemsVisibleCount = 9;
    /** Whether the date wheels wrap round. */
    public boolean cyclic;
    /** Whether each options wheel wraps round. */
    public boolean cyclic1, cyclic2, cyclic3;

    public PickerOptions(int type) {
        this.type = type;
    }
}
