/*
 * A TextView whose background is a rounded, stroked shape that changes with disabled and pressed
 * state, with an optional icon on one side that can change when pressed. Each setter stores its
 * values in fields and then rebuilds the whole background or icon from all of them. Because of
 * that, setters can be called in any order and later calls keep the earlier settings. Every colour
 * and width starts at 0.
 */
package com.melrevan.android.ui.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 圆角、描边、按状态（常态/按下/不可用）变色背景的 TextView，可带左侧图标。
 */
public class RTextView extends TextView {
    private int backgroundNormal;
    private int backgroundPressed;
    private int backgroundUnable;
    private int borderColorNormal;
    private int borderColorPressed;
    private int borderColorUnable;
    private int borderWidthNormal;
    private int borderWidthPressed;
    private int borderWidthUnable;
    private Drawable iconNormal;
    private Drawable iconPressed;
    private int iconDirection = 1;
    private int iconWidth;
    private int iconHeight;
    private float cornerRadius;
    private boolean hasBackground;

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        // Passing the default text view style keeps ordinary TextView styling.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackground(int normal, int pressed) {
        // The disabled colour is the same as the normal one.
        setBackground(normal, pressed, normal);
    }

    public void setBackground(int normal, int pressed, int unable) {
        backgroundNormal = normal;
        backgroundPressed = pressed;
        backgroundUnable = unable;
        // Until this is set, the shapes get a transparent fill, so a border-only setup stays
        // see-through.
        hasBackground = true;
        refreshBackground();
    }

    public void setBorderColor(int normal, int pressed, int unable) {
        borderColorNormal = normal;
        borderColorPressed = pressed;
        borderColorUnable = unable;
        refreshBackground();
    }

    /**
     * 常态、按下、不可用三态的文字颜色。
     */
    public void setTextColor(int normal, int pressed, int unable) {
        // A ColorStateList picks the first state set that matches. Disabled is listed first, so it
        // wins over pressed, and the empty set matches everything else.
        setTextColor(new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}},
                new int[]{unable, pressed, normal}));
    }

    public void setBorderColorNormal(int color) {
        setBorderColor(color, color, color);
    }

    public void setBorderWidthNormal(int width) {
        setBorderWidth(width, width, width);
    }

    public void setBorderWidth(int normal, int pressed, int unable) {
        borderWidthNormal = normal;
        borderWidthPressed = pressed;
        borderWidthUnable = unable;
        refreshBackground();
    }

    /**
     * 各状态同一背景色。
     */
    public void setRoundedBackgroundColor(int color) {
        setBackground(color, color, color);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        refreshBackground();
    }

    /**
     * 常态下的左侧图标，null 为去掉图标。
     */
    public RTextView setIconNormal(Drawable icon) {
        iconNormal = icon;
        refreshIcon();
        return this;
    }

    /**
     * 按下时的左侧图标；未设常态图标时常态也显示它。
     */
    public RTextView setIconPressed(Drawable icon) {
        iconPressed = icon;
        refreshIcon();
        return this;
    }

    public Drawable getIconNormal() {
        return iconNormal;
    }

    public int getIconDirection() {
        return iconDirection;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    /**
     * 图标位置：1 左、2 上、3 右、4 下。
     */
    public RTextView setIconDirection(int direction) {
        iconDirection = direction;
        refreshIcon();
        return this;
    }

    /**
     * 图标宽度（像素），0 为图标原宽。
     */
    public RTextView setIconWidth(int width) {
        iconWidth = width;
        refreshIcon();
        return this;
    }

    /**
     * 图标高度（像素），0 为图标原高。
     */
    public RTextView setIconHeight(int height) {
        iconHeight = height;
        refreshIcon();
        return this;
    }

    private void refreshIcon() {
        // Each icon falls back to the other: if only a pressed icon is set, that one drawable is
        // shown in every state.
        Drawable normal = iconNormal != null ? iconNormal : iconPressed;
        Drawable pressed = iconPressed != null ? iconPressed : iconNormal;
        Drawable icon = normal;
        if (normal != null) {
            // The size comes from the normal icon, and the pressed one gets the same bounds so the
            // icon doesn't change size on press.
            int width = iconWidth > 0 ? iconWidth : normal.getIntrinsicWidth();
            int height = iconHeight > 0 ? iconHeight : normal.getIntrinsicHeight();
            normal.setBounds(0, 0, width, height);
            pressed.setBounds(0, 0, width, height);
        }
        // A state list is built only when there are two different drawables.
        if (normal != null && pressed != normal) {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, pressed);
            states.addState(new int[]{}, normal);
            states.setBounds(normal.getBounds());
            icon = states;
        }
        // setCompoundDrawables uses the bounds set above; a direction outside 1 to 4 clears all
        // four places.
        setCompoundDrawables(iconDirection == 1 ? icon : null, iconDirection == 2 ? icon : null,
                iconDirection == 3 ? icon : null, iconDirection == 4 ? icon : null);
    }

    private GradientDrawable shape(int fill, int stroke, int width) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        // The fill is transparent until a background colour has been set.
        drawable.setColor(hasBackground ? fill : 0);
        // A width of 0, the default, means no stroke.
        if (width > 0) {
            drawable.setStroke(width, stroke);
        }
        return drawable;
    }

    private void refreshBackground() {
        StateListDrawable states = new StateListDrawable();
        // The order matters as for the text colours: disabled before pressed, with the empty state
        // set last as the fallback.
        states.addState(new int[]{-android.R.attr.state_enabled}, shape(backgroundUnable, borderColorUnable, borderWidthUnable));
        states.addState(new int[]{android.R.attr.state_pressed}, shape(backgroundPressed, borderColorPressed, borderWidthPressed));
        states.addState(new int[]{}, shape(backgroundNormal, borderColorNormal, borderWidthNormal));
        super.setBackground(states);
    }

    /**
     * 当前常态背景色（未设置时为 0）。
     */
    public int getBackgroundNormal() {
        return backgroundNormal;
    }

    public ColorStateList getBorderColors() {
        // A new list is built on each call, with the same state order as the background.
        return new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}},
                new int[]{borderColorUnable, borderColorPressed, borderColorNormal});
    }
}
