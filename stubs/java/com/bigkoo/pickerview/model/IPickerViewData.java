// Stand-in for Android-PickerView's IPickerViewData (com.bigkoo.pickerview, not served): an option that names the text the picker shows for it.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    String getPickerViewText();
}
