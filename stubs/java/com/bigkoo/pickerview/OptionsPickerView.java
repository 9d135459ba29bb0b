// Stand-in for Android-PickerView 3.x OptionsPickerView (com.bigkoo.pickerview, not served): a two-column option dialog (e.g. province, then its cities) that hands back the picked positions.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context mContext;
        private final OnOptionsSelectListener mListener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(mContext, mListener);
        }
    }

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private List<T> mOptions1 = Collections.emptyList();
    private List<List<T>> mOptions2 = Collections.emptyList();

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** The first column's options, and for each of them the options of the second column. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
    }

    /**
     * Puts two NumberPickers in an AlertDialog, and each show starts both columns at their first
     * entry, whereas the library by default slides its own wheel panel up from the bottom of the
     * screen.
     */
    public void show() {
        final NumberPicker first = new NumberPicker(mContext);
        final NumberPicker second = new NumberPicker(mContext);
        fill(first, mOptions1);
        fill(second, mOptions2.isEmpty() ? Collections.<T>emptyList() : mOptions2.get(0));
        first.setOnValueChangedListener((picker, oldVal, newVal) ->
                fill(second, newVal < mOptions2.size() ? mOptions2.get(newVal) : Collections.<T>emptyList()));
        final LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(first, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        layout.addView(second, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        new AlertDialog.Builder(mContext)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) ->
                        mListener.onOptionsSelect(first.getValue(), second.getValue(), 0, layout))
                .show();
    }

    private static <T> void fill(NumberPicker picker, List<T> items) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        // The displayed values are cleared first: NumberPicker checks them against the new range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }
}
