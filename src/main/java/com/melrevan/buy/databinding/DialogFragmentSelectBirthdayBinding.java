/*
 * Exposes the dialog_fragment_select_birthday views, three WheelDayPicker wheels and a confirm
 * TextView, as typed final fields. It also holds one bindable variable of type
 * SelectBirthdayDialogFragment. The concrete subclass supplies the views through the constructor
 * and implements setClickEvent. That method stores the variable in mClickEvent and schedules a
 * pass that wires the confirm button's click to it.
 */
package com.melrevan.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.buy.R;

/**
 * Binding of layout dialog_fragment_select_birthday.xml: the views the code reaches by field and its variables.
 */
public abstract class DialogFragmentSelectBirthdayBinding extends ViewDataBinding {

    /**
     * The three pickers come from slots 1 to 3 in field order.
     */
    @NonNull
    public final com.melrevan.buy.ui.view.timepicker.WheelDayPicker yearPicker;

    @NonNull
    public final com.melrevan.buy.ui.view.timepicker.WheelDayPicker monthPicker;

    @NonNull
    public final com.melrevan.buy.ui.view.timepicker.WheelDayPicker dayPicker;

    /**
     * The only view the subclass binds; its click listener follows mClickEvent.
     */
    @NonNull
    public final android.widget.TextView btnConfirmOrder;

    @Bindable
    protected com.melrevan.buy.ui.user.edit.view.SelectBirthdayDialogFragment mClickEvent;

    /**
     * Stores the views in parameter order. localFieldCount is handed to ViewDataBinding as the
     * number of observable fields to watch.
     */
    protected DialogFragmentSelectBirthdayBinding(Object bindingComponent, View root, int localFieldCount, com.melrevan.buy.ui.view.timepicker.WheelDayPicker yearPicker, com.melrevan.buy.ui.view.timepicker.WheelDayPicker monthPicker, com.melrevan.buy.ui.view.timepicker.WheelDayPicker dayPicker, android.widget.TextView btnConfirmOrder) {
        super(bindingComponent, root, localFieldCount);
        this.yearPicker = yearPicker;
        this.monthPicker = monthPicker;
        this.dayPicker = dayPicker;
        this.btnConfirmOrder = btnConfirmOrder;
    }

    /**
     * Passing null removes the confirm button's listener on the next binding pass.
     */
    public abstract void setClickEvent(@Nullable com.melrevan.buy.ui.user.edit.view.SelectBirthdayDialogFragment clickEvent);

    /**
     * Null until setClickEvent is called with a value.
     */
    @Nullable
    public com.melrevan.buy.ui.user.edit.view.SelectBirthdayDialogFragment getClickEvent() {
        return mClickEvent;
    }

    /**
     * Inflates the layout. root supplies layout parameters and becomes the parent only when
     * attachToRoot is true.
     */
    @NonNull
    public static DialogFragmentSelectBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_select_birthday, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the caller attaches the returned root.
     */
    @NonNull
    public static DialogFragmentSelectBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_select_birthday, null, false);
    }

    /**
     * Binds an existing root of this layout rather than inflating one.
     */
    public static DialogFragmentSelectBirthdayBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
