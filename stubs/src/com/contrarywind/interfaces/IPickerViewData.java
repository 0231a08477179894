// Stand-in for Android-PickerView's item text interface (com.contrarywind.interfaces), which no
// registry here serves.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
