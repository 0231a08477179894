// Stand-in for Android-PickerView's date picker (com.bigkoo.pickerview), which no registry here
// serves: year, month and day wheels starting at today; confirm hands the date to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private NumberPicker year, month, day;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    @Override
    protected void addWheels(LinearLayout wheelRow) {
        // The wheels always start at today and span years 1900 to 2100. The options' start date,
        // date range and column choice are never read here, unlike the library, whose builder can
        // set all three and can also show hour, minute and second wheels.
        Calendar today = Calendar.getInstance();
        year = wheel(wheelRow, 1900, 2100, today.get(Calendar.YEAR));
        month = wheel(wheelRow, 1, 12, today.get(Calendar.MONTH) + 1);
        day = wheel(wheelRow, 1, today.getActualMaximum(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                day.setMaxValue(selected(1).getActualMaximum(Calendar.DAY_OF_MONTH));
                day.setWrapSelectorWheel(mPickerOptions.cyclic);
            }
        };
        year.setOnValueChangedListener(monthLength);
        month.setOnValueChangedListener(monthLength);
    }

    private NumberPicker wheel(LinearLayout wheelRow, int min, int max, int value) {
        NumberPicker wheel = newWheel(mPickerOptions.context, wheelRow);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(mPickerOptions.cyclic);
        return wheel;
    }

    private Calendar selected(int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, dayOfMonth);
        return calendar;
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(selected(day.getValue()).getTime(), v);
        }
    }
}
