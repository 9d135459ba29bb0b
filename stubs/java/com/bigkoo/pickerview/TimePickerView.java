// Stand-in for Android-PickerView 3.x TimePickerView (com.bigkoo.pickerview, not served): a date dialog kept within a range that hands back the picked day.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimePickerView {

    /** The columns to pick; year, month and day is the one the app uses. */
    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context mContext;
        private final OnTimeSelectListener mListener;
        private Calendar mStartDate;
        private Calendar mEndDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        /** Unit labels of the wheels; the DatePicker used here names its columns itself. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        /** Whether labels sit on the middle row only; the DatePicker used here has no label rows. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        /** The first and the last day that can be picked. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            mStartDate = startDate;
            mEndDate = endDate;
            return this;
        }

        /** Year, month and day: the columns the DatePicker used here shows. */
        public Builder setType(Type type) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder mBuilder;
    private Calendar mDate = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    /** The day the picker starts on. */
    public void setDate(Calendar date) {
        mDate = date;
    }

    public void show() {
        final DatePicker picker = new DatePicker(mBuilder.mContext);
        long start = mBuilder.mStartDate != null ? mBuilder.mStartDate.getTimeInMillis() : Long.MIN_VALUE;
        long end = mBuilder.mEndDate != null ? mBuilder.mEndDate.getTimeInMillis() : Long.MAX_VALUE;
        if (mBuilder.mStartDate != null) {
            picker.setMinDate(start);
        }
        if (mBuilder.mEndDate != null) {
            picker.setMaxDate(end);
        }
        Calendar initial = Calendar.getInstance();
        initial.setTimeInMillis(Math.max(start, Math.min(end, mDate.getTimeInMillis())));
        picker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        new AlertDialog.Builder(mBuilder.mContext)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Date date = new GregorianCalendar(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()).getTime();
                    mBuilder.mListener.onTimeSelect(date, picker);
                })
                .show();
    }
}
