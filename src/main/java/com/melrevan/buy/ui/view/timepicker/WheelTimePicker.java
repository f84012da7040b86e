/*
 * Picks a time label from a wheel. setData keeps the list so getCurrentItemText can look up the
 * label at the wheel's current position. A listener added in the constructor stores the last
 * selected index and notifies nobody.
 */
package com.melrevan.buy.ui.view.timepicker;

import android.content.Context;
import android.util.AttributeSet;

import com.melrevan.buy.common.widget.wheel.WheelPicker;

import java.util.List;

public class WheelTimePicker extends WheelPicker {

    private List<String> mDatas;

    private int selectedPosition;

    public WheelTimePicker(Context context) {
        this(context, null);
    }

    public WheelTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                selectedPosition = position;
            }
        });
    }

    @Override
    public void setData(List data) {
        mDatas = data;
        super.setData(data);
    }

    public int getSelectedTimePosition() {
        return selectedPosition;
    }

    /**
     * Works only after setData, which sets mDatas.
     */
    public String getCurrentItemText() {
        return mDatas.get(getCurrentItemPosition());
    }
}
