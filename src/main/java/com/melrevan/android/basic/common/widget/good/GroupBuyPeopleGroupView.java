/*
 * A two-part label with a left count text and a right description text inside a bordered
 * container, all inflated from a layout. The constructor reads colours, text sizes and border
 * settings from XML attributes into fields, and initView then inflates the layout, finds the
 * children and applies each setting only when it is nonzero. Border colour and width go to the
 * container in a task posted 100 ms later, followed by a redraw. After construction, setLeftText
 * and setRighText only replace the two texts.
 */
package com.melrevan.android.basic.common.widget.good;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrevan.android.componentservice.R;
import com.melrevan.android.ui.container.SuperLinearLayout;

/**
 * 拼团人数显示控件
 */
public class GroupBuyPeopleGroupView extends FrameLayout {

    private TextView groupNumView, groupDescView;
    private SuperLinearLayout contentLayout;

    /**
     * Each field starts at 0 and is passed as the TypedArray default, so 0 means "not set" and
     * initView skips it. A colour attribute set explicitly to 0 (fully transparent) is therefore
     * ignored as well.
     */
    private int borderColor, leftTextColor, leftBackground, rightTextColor, rightBackground;
    /**
     * All values are in pixels: the text sizes come from getDimension truncated to int, and the
     * border width comes from getDimensionPixelOffset.
     */
    private int borderWidth, leftTextSize, rightTextSize;

    public GroupBuyPeopleGroupView(Context context) {
        this(context, null);
    }

    public GroupBuyPeopleGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupBuyPeopleGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr reaches super but not this call, so a theme default style cannot supply
        // these attributes. With null attrs, from the shorter constructors, every getter returns
        // its default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GroupBuyPeopleGroupView);
        this.borderColor = ta.getColor(R.styleable.GroupBuyPeopleGroupView_gpv_border_color, borderColor);
        this.borderWidth = ta.getDimensionPixelOffset(R.styleable.GroupBuyPeopleGroupView_gpv_border_width, borderWidth);
        this.leftTextSize = (int) ta.getDimension(R.styleable.GroupBuyPeopleGroupView_gpv_left_text_size, leftTextSize);
        this.rightTextSize = (int) ta.getDimension(R.styleable.GroupBuyPeopleGroupView_gpv_right_text_size, rightTextSize);
        this.leftTextColor = ta.getColor(R.styleable.GroupBuyPeopleGroupView_gpv_left_text_color, leftTextColor);
        this.leftBackground = ta.getColor(R.styleable.GroupBuyPeopleGroupView_gpv_left_background, leftBackground);
        this.rightTextColor = ta.getColor(R.styleable.GroupBuyPeopleGroupView_gpv_right_text_color, rightTextColor);
        this.rightBackground = ta.getColor(R.styleable.GroupBuyPeopleGroupView_gpv_right_background, rightBackground);
        // The TypedArray is recycled before initView, which is safe because the values were
        // already copied into fields.
        ta.recycle();
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated children directly under this FrameLayout,
        // so the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_group_buy_pepole_group, this);
        contentLayout = findViewById(R.id.sll_content);
        groupNumView = findViewById(R.id.stv_group_num);
        groupDescView = findViewById(R.id.stv_group_desc);

        if (leftTextColor != 0) {
            groupNumView.setTextColor(leftTextColor);
        }
        if (leftTextSize != 0) {
            // The unit must be COMPLEX_UNIT_PX because the size is already resolved to pixels. For
            // example, 14sp at a scaled density of 3 arrives as 42; the default sp unit would
            // scale it again to 126px.
            groupNumView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        }
        if (leftBackground != 0) {
            groupNumView.setBackgroundColor(leftBackground);
        }
        if (rightTextSize != 0) {
            groupDescView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        }
        if (rightTextColor != 0) {
            groupDescView.setTextColor(rightTextColor);
        }
        if (rightBackground != 0) {
            groupDescView.setBackgroundColor(rightBackground);
        }
        // 边框延迟100ms设置
        contentLayout.postDelayed(() -> {
            // The fields are read when the task runs on the UI thread, not when it is posted.
            // invalidate makes the container redraw with the new border.
            if (borderColor != 0) {
                contentLayout.setBorderColor(borderColor);
            }
            if (borderWidth != 0) {
                contentLayout.setBorderWidth(borderWidth);
            }
            contentLayout.invalidate();
        },100);
    }

    /**
     * groupNumView is assigned in initView, which every constructor calls, so this is usable as
     * soon as the view exists.
     */
    public void setLeftText(String text) {
        groupNumView.setText(text);
    }

    public void setRighText(String text) {
        groupDescView.setText(text);
    }

}
