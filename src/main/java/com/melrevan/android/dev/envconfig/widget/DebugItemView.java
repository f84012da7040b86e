/*
 * A settings row for the debug screen. It inflates debug_item_view into itself, fills the title
 * and subtitle from XML attributes, and can show a switch icon whose selected state is the on/off
 * value. A click flips that state and then reports it through the listener set with
 * setSwitchChangeListener.
 */
package com.melrevan.android.dev.envconfig.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrevan.android.dev.envconfig.R;

public class DebugItemView extends FrameLayout {
    private boolean showSwitch;
    private String title;
    private String subTitle;
    private DebugItemSwitchChangeListener switchChangeListener;

    public DebugItemView(Context context) {
        this(context, null);
    }

    public DebugItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.debug_item_view, this);

        // Attributes are read once here. Title and subtitle stay null when XML does not set them,
        // and the switch is hidden by default. The array is recycled right after reading, as
        // TypedArray requires.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DebugItemView);
        showSwitch = array.getBoolean(R.styleable.DebugItemView_debug_show_switch, false);
        title = array.getString(R.styleable.DebugItemView_debug_title);
        subTitle = array.getString(R.styleable.DebugItemView_debug_subTitle);
        array.recycle();

        initView();
    }

    private void initView() {
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        TextView tvSubTitle = findViewById(R.id.tvSubTitle);
        tvSubTitle.setText(subTitle);
        findViewById(R.id.ivSwitch).setVisibility(showSwitch ? VISIBLE : GONE);
        findViewById(R.id.ivSwitch).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped before the listener is told, so change receives the new
                // value; with no listener set, the icon still toggles.
                v.setSelected(!v.isSelected());
                if (switchChangeListener != null) switchChangeListener.change(v.isSelected());
            }
        });
    }

    public void setSwitchChangeListener(DebugItemSwitchChangeListener switchChangeListener) {
        this.switchChangeListener = switchChangeListener;
    }

    interface DebugItemSwitchChangeListener {
        void change(boolean checked);
    }
}
