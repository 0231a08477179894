// Stand-in for Android-PickerView's options picker (com.bigkoo.pickerview), which no registry here
// serves: up to three linked wheels, where the second lists the items under the first's choice and
// the third those under the second's; confirm hands the three indexes to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    /**
     * Only the three-list form of the library's setPicker is offered here, with no one- or
     * two-list overloads; a null or empty level hides its wheel.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        if (wheel1 != null) {
            fill(wheel1, options1Items, mPickerOptions.cyclic1);
            fillLinked();
        }
    }

    @Override
    protected void addWheels(LinearLayout wheelRow) {
        wheel1 = newWheel(mPickerOptions.context, wheelRow);
        wheel2 = newWheel(mPickerOptions.context, wheelRow);
        wheel3 = newWheel(mPickerOptions.context, wheelRow);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillLinked();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel3, level3(), mPickerOptions.cyclic3);
            }
        });
        fill(wheel1, options1Items, mPickerOptions.cyclic1);
        fillLinked();
    }

    private void fillLinked() {
        fill(wheel2, options2Items == null ? null : itemAt(options2Items, value(wheel1)), mPickerOptions.cyclic2);
        fill(wheel3, level3(), mPickerOptions.cyclic3);
    }

    private List<T> level3() {
        List<List<T>> under1 = options3Items == null ? null : itemAt(options3Items, value(wheel1));
        return under1 == null ? null : itemAt(under1, value(wheel2));
    }

    private static <E> E itemAt(List<E> list, int index) {
        return index < list.size() ? list.get(index) : null;
    }

    private static int value(NumberPicker wheel) {
        return wheel.getVisibility() == View.VISIBLE ? wheel.getValue() : 0;
    }

    private static void fill(NumberPicker wheel, List<?> items, boolean cyclic) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            Object item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setWrapSelectorWheel(cyclic);
        wheel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(value(wheel1), value(wheel2), value(wheel3), v);
        }
    }
}
