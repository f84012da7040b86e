/*
 * A FloatingMagnetView whose content is a layout inflated into itself, by default
 * debug_en_floating_view, with an icon that setIconImage can replace.
 */
package com.melrevan.android.dev.envconfig.widget.floatView;

import android.content.Context;
import android.widget.ImageView;

import com.melrevan.android.dev.envconfig.R;

public class EnFloatingView extends FloatingMagnetView {

    private final ImageView iconView;

    public EnFloatingView(Context context) {
        this(context, R.layout.debug_en_floating_view);
    }

    /**
     * Any layout passed here needs an ImageView with id icon for setIconImage to work.
     */
    public EnFloatingView(Context context, int layout) {
        super(context, null);
        inflate(context, layout, this);
        iconView = findViewById(R.id.icon);
    }

    public void setIconImage(int resId) {
        iconView.setImageResource(resId);
    }
}
