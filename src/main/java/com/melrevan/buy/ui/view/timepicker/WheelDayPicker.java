/*
 * Wraps the shared wheel picker as a list of day labels, keeping the list passed to setData so
 * getCurrentItemText can turn the wheel's current position back into its label. A selection
 * listener set in the constructor stores the chosen index and passes it on to an optional day
 * listener.
 */
package com.melrevan.buy.ui.view.timepicker;

import android.content.Context;
import android.util.AttributeSet;

import com.melrevan.buy.common.widget.wheel.WheelPicker;

import java.util.List;

public class WheelDayPicker<T> extends WheelPicker {

    private OnDaySelectedListener daySelectedListener;
    private List<String> mDatas;
    /**
     * Stays 0 until the wheel reports a selection.
     */
    private int selectedPosition;

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemSelectedListener((picker, data, position) -> {
            selectedPosition = position;
            if (daySelectedListener != null) {
                daySelectedListener.onDaySelected(selectedPosition);
            }
        });
    }

    @Override
    public void setData(List data) {
        mDatas = data;
        super.setData(data);
    }

    public int getSelectedDayPosition() {
        return selectedPosition;
    }

    public void setOnDaySelectedListener(OnDaySelectedListener daySelectedListener) {
        this.daySelectedListener = daySelectedListener;
    }

    /**
     * Call setData first, because mDatas is null until then.
     */
    public String getCurrentItemText() {
        return mDatas.get(getCurrentItemPosition());
    }

    public interface OnDaySelectedListener {

        void onDaySelected(int day);
    }
}
