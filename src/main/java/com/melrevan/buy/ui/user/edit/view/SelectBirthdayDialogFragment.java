/*
 * Bottom popup with linked year, month and day wheels for picking a birthday, which it reports to
 * a listener. The constructor keeps the starting birthday and takes the listener from the context
 * when the context implements OnBirthdaySelectedListener. initPopupContent binds the layout and
 * runs initData, which fills the wheels from that birthday or from the first listed year. Changing
 * the year reloads months and days, changing the month reloads days, and selectedYearIndex carries
 * the current year between the two listeners. Confirm closes the popup and passes on the three
 * wheel texts.
 */
package com.melrevan.buy.ui.user.edit.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.framework.aspect.ClickTrack;
import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.DialogFragmentSelectBirthdayBinding;
import com.melrevan.buy.ui.view.timepicker.WheelDayPicker;
import com.melrevan.buy.utils.DateUtils;

import java.util.List;

/**
 * 选择生日弹窗
 */
public class SelectBirthdayDialogFragment extends BottomPopupView {

    /**
     * Null when the popup content could not be bound, in which case initData is skipped.
     */
    DialogFragmentSelectBirthdayBinding binding;

    private List<String> years;
    private List<String> months;
    /**
     * Position of the current year in years; kept because the month listener only receives the
     * month position.
     */
    private int selectedYearIndex = 0;
    private int minYear = 1900;
    private int defaultYear = 1990;
    private int defaultMonth = 1;
    private int defaultDay = 1;

    private String birthday;
    private OnBirthdaySelectedListener listener;

    public SelectBirthdayDialogFragment(Context context, String birthday) {
        super(context);
        this.birthday = birthday;
        if (context instanceof OnBirthdaySelectedListener) {
            listener = (OnBirthdaySelectedListener) context;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_select_birthday;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        View contentView = getPopupImplView();
        binding = DataBindingUtil.bind(contentView);
        if (binding != null) {
            initData();
        }
    }

    private void initData() {
        binding.setClickEvent(this);
        years = DateUtils.getCalendarYearList(minYear);
        // These months, for the first listed year, are used only when no usable birthday is given.
        months = DateUtils.getCalendarMonthList(getYearByIndex(0));
        int year;
        int month;
        int day;
        boolean pickersFilled = false;
        if (!TextUtils.isEmpty(birthday)) {
            // The birthday is read as three dash-separated parts; anything else falls through to
            // the default filling below. For "1995-07-20", the year index is 1995 minus 1900, so
            // 95; the month position is 6 and the day position is 19.
            String[] birthdayArray = birthday.split("-");
            List<String> days;
            if (birthdayArray != null && birthdayArray.length == 3) {
                // year
                year = NumberUtils.Standard.parseInt(birthdayArray[0], defaultYear);
                // A year parsed as zero or below leaves pickersFilled false, so the defaults are
                // used.
                if (year > 0) {
                    pickersFilled = true;
                    // This index matches a position in years only when that list runs upward from
                    // minYear, one year per entry.
                    int yearIndex = year - minYear;
                    selectedYearIndex = yearIndex;
                    binding.yearPicker.setCurrentItemPosition(yearIndex);
                    binding.yearPicker.setData(years);
                    // Months are fetched for the parsed year, not for the first listed one.
                    List<String> monthsByYear = DateUtils.getCalendarMonthList(String.valueOf(year));
                    // month
                    month = NumberUtils.Standard.parseInt(birthdayArray[1], defaultMonth)-1;
                    binding.monthPicker.setCurrentItemPosition(month);
                    binding.monthPicker.setData(monthsByYear);
                    // day
                    day = NumberUtils.Standard.parseInt(birthdayArray[2], defaultDay)-1;
                    binding.dayPicker.setCurrentItemPosition(day);
                    // Days come from the year at yearIndex in the list, or from defaultYear when
                    // that index is outside the list.
                    days = DateUtils.getDayListByYearAndMonth(getYearByIndex(yearIndex), getMonthByIndex(monthsByYear, month));
                    binding.dayPicker.setData(days);
                }
            }
        }
        if (!pickersFilled) {
            binding.yearPicker.setData(years);

            binding.monthPicker.setData(months);

            List<String> days = DateUtils.getDayListByYearAndMonth(getYearByIndex(0), getMonthByIndex(months, 0));
            binding.dayPicker.setData(days);
        }
        binding.yearPicker.setOnDaySelectedListener(new WheelDayPicker.OnDaySelectedListener() {

            @Override
            public void onDaySelected(int position) {
                // If a wheel is missing, the popup closes instead of updating.
                if (binding.monthPicker == null || binding.dayPicker == null) {
                    dismiss();
                    return;
                }
                // Stored so the month listener later builds days for this year. A new year sends
                // month and day back to their first entries, and both lists are rebuilt for that
                // year.
                selectedYearIndex = position;
                binding.monthPicker.setCurrentItemPosition(0);
                List<String> monthsByYear = DateUtils.getCalendarMonthList(getYearByIndex(position));
                binding.monthPicker.setData(monthsByYear);
                binding.dayPicker.setCurrentItemPosition(0);
                List<String> days = DateUtils.getDayListByYearAndMonth(getYearByIndex(position), getMonthByIndex(monthsByYear, 0));
                binding.dayPicker.setData(days);
            }
        });
        binding.monthPicker.setOnDaySelectedListener(new WheelDayPicker.OnDaySelectedListener() {
            @Override
            public void onDaySelected(int position) {
                if (binding.dayPicker == null) {
                    dismiss();
                    return;
                }
                // Rebuilds the month list for the stored year only to turn the month position into
                // its text, then resets the day wheel to its first entry.
                List<String> monthsByYear = DateUtils.getCalendarMonthList(getYearByIndex(selectedYearIndex));
                binding.dayPicker.setCurrentItemPosition(0);
                binding.dayPicker.setData(DateUtils.getDayListByYearAndMonth(getYearByIndex(selectedYearIndex), getMonthByIndex(monthsByYear, position)));
            }
        });
    }

    /**
     * Falls back to defaultYear as text when the list is empty or the position is out of range.
     */
    private String getYearByIndex(int position) {
        if (!CollectionUtils.isEmpty(years) && position >= 0 && position < years.size()) {
            return years.get(position);
        }
        return "" + defaultYear;
    }

    /**
     * Falls back to defaultMonth as text under the same conditions.
     */
    private String getMonthByIndex(List<String> monthsByYear, int position) {
        if (!CollectionUtils.isEmpty(monthsByYear) && position >= 0 && position < monthsByYear.size()) {
            return monthsByYear.get(position);
        }
        return "" + defaultMonth;
    }

    @ClickTrack
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_order:
                // Closes first, then reports the texts shown on the three wheels; without a
                // listener the pick is dropped.
                dismiss();
                if (listener != null) {
                    listener.onBirthdaySelectedSelected(binding.yearPicker.getCurrentItemText(),
                            binding.monthPicker.getCurrentItemText(), binding.dayPicker.getCurrentItemText());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择生日的接口
     */
    public interface OnBirthdaySelectedListener {
        /**
         * Receives the year, month and day exactly as the wheels display them.
         */
        void onBirthdaySelectedSelected(String year, String month, String day);
    }
}
