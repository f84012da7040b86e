package com.melrevan.android.dev.envconfig.widget.floatView;

/** Told when the floating debug button is tapped or dragged away. */
public interface MagnetViewListener {
    void onClick(FloatingMagnetView view);

    void onRemove(FloatingMagnetView view);
}
