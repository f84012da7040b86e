/*
 * Empty-state view that inflates its layout straight into this FrameLayout and lets callers set an
 * icon, a title and, optionally, an action button.
 */
package com.melrevan.android.ui.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melrevan.android.ui.R;
import com.melrevan.android.ui.databinding.ListEmptyBinding;

public class ListEmptyView extends FrameLayout {
    private ListEmptyBinding binding;

    public ListEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public ListEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attach set to true adds the layout under this view; the binding is kept
        // so updateView can reach its children later.
        binding = DataBindingUtil.inflate(inflater, R.layout.ui_layout_list_empty, this, true);
    }

    /**
     * Leaves the action button untouched, so a button shown by the four-argument overload stays
     * visible with its old label and listener.
     */
    public void updateView(@DrawableRes int icon, String title) {
        binding.imageView.setImageResource(icon);
        binding.titleView.setText(title);
    }

    public void updateView(@DrawableRes int icon, String title, String actionLabel, OnClickListener onAction) {
        binding.imageView.setImageResource(icon);
        binding.titleView.setText(title);
        binding.actionButton.setText(actionLabel);
        binding.actionButton.setVisibility(VISIBLE);
        binding.actionButton.setOnClickListener(onAction);
    }
}
