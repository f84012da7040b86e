/*
 * A title bar view with a back button on the left, a title in the middle and an option on the
 * right, plus a debug text line, a bottom divider and containers for custom views. The attribute
 * constructor reads XML styling into fields, inflates the child layout into itself, applies that
 * styling and then sets its defaults. Public setters later change text, size, color, padding and
 * visibility. Clicks on the three text views go to an optional TitleBarCallback, and a back click
 * the callback does not consume calls the hosting activity's onBackPressed.
 */
package com.melrevan.android.basic.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;

import com.melrevan.android.componentservice.R;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.android.ui.utils.TextViewDrawables;
import com.melrevan.android.utils.EmailUtils;

/**
 * 标题栏
 */

public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {

    /**
     * 左中右空间布局
     */
    private RelativeLayout rlRoot;
    private TextView debugInfo;
    private TextView leftBack;
    private TextView rightOption;
    private TextView tvTitle;
    private View bottomLine;

    private LinearLayout leftContainer;
    private LinearLayout rightContainer;
    private FrameLayout centerContainer;

    /**
     * Title
     */
    private String title;
    /**
     * -1 marks a color or size that was not set in XML; applyTextStyle and updateDriverLine skip
     * such values, so the layout's own styling stays.
     */
    private int titleColor = -1;
    private boolean titleBold;
    private int titleSize = -1;

    /**
     * 返回
     */
    private String backText;
    private int backColor = -1;
    private boolean backBold;
    private int backSize = -1;

    /**
     * 操作选项
     */
    private String optionText;
    private int optionColor = -1;
    private boolean optionBold;
    private int optionSize = -1;


    /**
     * 分割线是否显示
     */
    protected boolean driverLineVisible = true;
    /**
     * Height, color and paddings also use -1 as unset. Unset paddings are applied as 0, and a
     * height of 0 or less keeps the layout's height.
     */
    private int driverLineHeight = -1;
    private int driverLineColor = -1;
    private int driverLinePaddingLeft = -1;
    private int driverLinePaddingRight = -1;
    /**
     * 是否限制长度
     */
    protected boolean limitTitle = true;
    /**
     * 限制长度值
     */
    protected int maxTitleLen;
    /**
     * 默认限制长度值
     */
    private final int defaultMaxTitleLen = 10;

    /**
     * Only the attribute constructor inflates the child layout, so with this constructor every
     * child view field stays null and no defaults are applied.
     */
    public CommonTitleBar(Context context) {
        super(context);
    }


    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each attribute falls back to the field's current value, so a missing color or size stays
        // -1, limitTitle stays true and maxTitleLen falls back to 10.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);

        title = typedArray.getString(R.styleable.CommonTitleBar_main_title_text);
        titleColor = typedArray.getColor(R.styleable.CommonTitleBar_main_title_color, titleColor);
        titleBold = typedArray.getBoolean(R.styleable.CommonTitleBar_main_title_bold, false);
        titleSize = typedArray.getDimensionPixelSize(R.styleable.CommonTitleBar_main_title_size, titleSize);
        limitTitle = typedArray.getBoolean(R.styleable.CommonTitleBar_main_title_limit, limitTitle);
        maxTitleLen = typedArray.getInt(R.styleable.CommonTitleBar_main_title_max, defaultMaxTitleLen);

        backText = typedArray.getString(R.styleable.CommonTitleBar_back_title_text);
        backColor = typedArray.getColor(R.styleable.CommonTitleBar_back_color, backColor);
        backBold = typedArray.getBoolean(R.styleable.CommonTitleBar_back_bold, false);
        backSize = typedArray.getDimensionPixelSize(R.styleable.CommonTitleBar_back_size, backSize);

        optionText = typedArray.getString(R.styleable.CommonTitleBar_option_title_text);
        optionColor = typedArray.getColor(R.styleable.CommonTitleBar_option_color, optionColor);
        optionBold = typedArray.getBoolean(R.styleable.CommonTitleBar_option_bold, false);
        optionSize = typedArray.getDimensionPixelSize(R.styleable.CommonTitleBar_option_size, optionSize);


        driverLineVisible = typedArray.getBoolean(R.styleable.CommonTitleBar_driver_line_visible, driverLineVisible);
        driverLineHeight = typedArray.getDimensionPixelSize(R.styleable.CommonTitleBar_driver_line_height_size, driverLineHeight);
        driverLineColor = typedArray.getColor(R.styleable.CommonTitleBar_driver_line_color, driverLineColor);
        driverLinePaddingLeft = typedArray.getDimensionPixelSize(R.styleable.CommonTitleBar_driver_line_paddingLeft, driverLinePaddingLeft);
        driverLinePaddingRight = typedArray.getDimensionPixelSize(R.styleable.CommonTitleBar_driver_line_paddingRight, driverLinePaddingRight);

        // The typed array is recycled before inflation; every value needed later has already been
        // copied into fields.
        typedArray.recycle();
        initAttr();

        LayoutInflater.from(context).inflate(R.layout.ui_common_title_bar_layout, this);
        debugInfo = findViewById(R.id.tv_title_debug_url);
        leftBack = findViewById(R.id.tv_back);
        rightOption = findViewById(R.id.tv_options);
        tvTitle = findViewById(R.id.tv_title);
        bottomLine = findViewById(R.id.view_title_bar_driver_line);
        rlRoot = findViewById(R.id.rl_root);
        centerContainer = findViewById(R.id.fl_center_container);
        rightContainer = findViewById(R.id.fl_right_container);
        leftContainer = findViewById(R.id.fl_left_container);

        // Only the back, title and option views get this listener; the debug line and the
        // containers have no click routing here.
        leftBack.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        rightOption.setOnClickListener(this);

        // Styling is applied only after the child views are found, because applyTextStyle ignores
        // a null TextView.
        applyTextStyle(tvTitle, title, titleColor, titleSize, titleBold);
        applyTextStyle(leftBack, backText, backColor, backSize, backBold);
        applyTextStyle(rightOption, optionText, optionColor, optionSize, optionBold);

        updateDriverLine();

        // initView runs last, so its option size of 14dp and black option color replace any
        // option_size or option_color from XML. The back drawable it sets also makes the back
        // button visible.
        initView();
    }

    private void initAttr() {
    }

    private void initView() {
        // setBackgroundResource takes a color resource, whereas setBackground(int) below takes a
        // resolved color int.
        setBackgroundResource(R.color.color_white);
        setLeftBackDrawble(R.drawable.base_back);
        setOptionSize(14);
        setOptionColor(R.color.color_black);
    }

    /*设置标题背景颜色*/
    public void setBackground(@ColorInt int color) {
        setBackgroundColor(color);
    }

    /*是否限制长度*/
    public void setLimitTitle(boolean limitTitle) {
        this.limitTitle = limitTitle;
    }

    /*设置最大长度*/
    public void setMaxTitleLen(int maxTitleLen) {
        this.maxTitleLen = maxTitleLen;
    }

    /**
     * 设置文字
     *
     * @param textView
     * @param text
     * @param textColor 颜色
     * @param textSize  文字大小
     * @param textBold  加粗
     */
    private void applyTextStyle(TextView textView, String text, @ColorInt int textColor, float textSize, boolean textBold) {
        if (textView == null) {
            return;
        }
        // Empty text keeps the layout's text. Bold is always set, so false clears any bold that
        // came from the layout.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        if (textColor != -1) {
            textView.setTextColor(textColor);
        }
        if (textSize != -1) {
            // Sizes come from getDimensionPixelSize, so they are already pixels and must not be
            // scaled again as sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        TextPaint textPaint = textView.getPaint();
        textPaint.setFakeBoldText(textBold);
    }

    /**
     * 设置View的Padding dp
     *
     * @param view
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setViewPadding(View view, int left, int top, int right, int bottom) {
        // Each of the four arguments is in dp and is converted to pixels separately.
        view.setPadding(ScreenUtils.dp2px(getContext(), left), ScreenUtils.dp2px(getContext(), top), ScreenUtils.dp2px(getContext(), right), ScreenUtils.dp2px(getContext(), bottom));
    }

    /**
     * 设置title Bar的高度 dp
     */
    public void setBarHeightDp(int heightDp) {
        if (rlRoot == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = rlRoot.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // Only rlRoot's height is changed; the call returns silently when rlRoot or its layout
        // params are missing.
        layoutParams.height = ScreenUtils.dp2px(getContext(), heightDp);
        rlRoot.setLayoutParams(layoutParams);
    }

    /**
     * 更新分割线
     */
    private void updateDriverLine() {
        if (bottomLine != null) {
            bottomLine.setVisibility(driverLineVisible ? VISIBLE : GONE);
            if (driverLineColor != -1) {
                bottomLine.setBackgroundColor(driverLineColor);
            }
            //设置中线的padding
            bottomLine.setPadding(
                    driverLinePaddingLeft == -1 ? 0 : driverLinePaddingLeft,
                    0,
                    driverLinePaddingRight == -1 ? 0 : driverLinePaddingRight,
                    0);
            //设置中线高度
            if (driverLineHeight > 0) {
                // The height change is posted to run later on the view's queue rather than at
                // once, and requestLayout then applies it.
                bottomLine.post(() -> {
                    ViewGroup.LayoutParams lp = bottomLine.getLayoutParams();
                    lp.height = driverLineHeight;
                    bottomLine.requestLayout();
                });
            }
        }
    }


    /**
     * 中线是否可见
     */
    public void setDriverLineVisible(boolean driverLineVisible) {
        // Each divider setter stores its value and reapplies all divider settings through
        // updateDriverLine.
        this.driverLineVisible = driverLineVisible;
        updateDriverLine();
    }

    /**
     * 中线的左padding
     */
    public void setDriverLinePaddingLeft(int driverLinePaddingLeft) {
        this.driverLinePaddingLeft = driverLinePaddingLeft;
        updateDriverLine();
    }

    /**
     * 中线的右padding
     */
    public void setDriverLinePaddingRight(int driverLinePaddingRight) {
        this.driverLinePaddingRight = driverLinePaddingRight;
        updateDriverLine();
    }

    /**
     * 隐藏分割线
     */
    public void hideBottomLine() {
        // Unlike setDriverLineVisible, this leaves driverLineVisible unchanged, so a later divider
        // setter shows the line again if the flag is still true.
        bottomLine.setVisibility(GONE);
    }


    /**
     * 设置左边返回的padding
     */
    public void setLeftBackPaddingLeft(int paddingLeft) {
        // The value is in dp; the back view's top, right and bottom padding are set to 0.
        setViewPadding(leftBack, paddingLeft, 0, 0, 0);
    }

    /**
     * 显示左边返回
     */
    public void showBack() {
        leftBack.setVisibility(VISIBLE);
    }

    public void hideBack() {
        leftBack.setVisibility(GONE);
    }

    /**
     * 设置leftBack Icon
     */
    public void setLeftBackDrawble(@DrawableRes int backDrawable) {
        // A resource that yields a null drawable hides the back button; otherwise the button is
        // shown, even with no text.
        Drawable drawable = ActivityCompat.getDrawable(getContext(), backDrawable);
        TextViewDrawables.setDrawables(leftBack, drawable, null, null, null);
        if (drawable != null) {
            showBack();
        } else {
            hideBack();
        }
    }

    /**
     * 设置leftBack 字体颜色
     */
    public void setLeftBackColor(int color) {
        // Takes a color resource id, not a color int; the resolved color is stored in backColor.
        backColor = getContext().getResources().getColor(color);
        if (leftBack != null) {
            leftBack.setTextColor(backColor);
        }
    }

    /**
     * 设置返回的text与drawable
     */
    public void setBack(Drawable drawable, String text) {
        // The back button stays visible if either a drawable or non-empty text is given; only when
        // both are missing is it hidden.
        leftBack.setText(text);
        TextViewDrawables.setDrawables(leftBack, drawable, null, null, null);
        if (drawable == null && TextUtils.isEmpty(text)) {
            hideBack();
        } else {
            showBack();
        }
    }

    public void setBack(String text) {
        leftBack.setText(text);
    }

    public void setBackTextSize(int textSize) {
        // The single-argument setTextSize treats the value as sp.
        leftBack.setTextSize(textSize);
    }

    /**
     * 设置LeftBack DrawablePadding
     */
    public void setLeftBackDrawablePaddingDp(int dp) {
        // Converts dp to pixels and applies the result as the gap between the back icon and its
        // text.
        setLeftBackDrawablePadding(ScreenUtils.dp2px(getContext(), dp));
    }

    /**
     * 设置LeftBack DrawablePadding
     */
    public void setLeftBackDrawablePadding(int px) {
        if (leftBack != null) {
            leftBack.setCompoundDrawablePadding(px);
        }
    }

    /**
     * 设置返回控件的左边距（padding，dp）
     */
    public void setBackMarginLeftDp(int dp) {
        // Example: a value of 16 becomes 16dp in pixels as left padding, while seBackMarginLeft
        // always adds 12dp of right padding and zero top and bottom.
        seBackMarginLeft(ScreenUtils.dp2px(getContext(), dp));
    }

    /**
     * 设置返回控件的左边距（padding）
     */
    public void seBackMarginLeft(int left) {
        seBackMargin(left, 0, ScreenUtils.dp2px(getContext(), 12.0F), 0);
    }

    /**
     * 设置返回控件的边距（padding）
     */
    public void seBackMargin(int left, int top, int right, int bottom) {
        if (leftBack != null) {
            // Padding is applied in a posted runnable, so reading it back right after this call
            // still gives the old value.
            leftBack.post(() -> {
                leftBack.setPadding(left, top, right, bottom);
                leftBack.requestLayout();
            });
        }
    }

    public TextView getLeftBack() {
        return leftBack;
    }

    public TextView getDebugInfo() {
        return debugInfo;
    }

    /*设置debug*/
    public void setDebugInfoText(String url) {
        // Null or empty input keeps the previous debug text.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        debugInfo.setText(url);
    }

    public void setDebugInfoVisible(boolean visible) {
        debugInfo.setVisibility(visible ? VISIBLE : GONE);
    }


    public void setTitle(String title) {
        // An empty title is ignored, so the previous title stays; this overload never applies the
        // length limit.
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
            tvTitle.setText(title);
        }
    }

    public void setNoLimitTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(String title, int position) {
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
            String limitTitle = this.title;
            if (this.limitTitle) {
                // When limitTitle is on, the shown text comes from EmailUtils.getLimitContent with
                // the given position, while the full title is kept in the field.
                limitTitle = EmailUtils.getLimitContent(this.title, position, null);
            }
            tvTitle.setText(limitTitle);
        }
    }


    public void setTitleColor(int color) {
        // Like setLeftBackColor, this takes a color resource id and resolves it first.
        titleColor = getContext().getResources().getColor(color);
        if (tvTitle != null) {
            tvTitle.setTextColor(titleColor);
        }
    }

    public void setTitleSize(int textSize) {
        if (tvTitle != null) {
            // Uses sp units here, and dp in setTitleSizeDp.
            tvTitle.setTextSize(textSize);
        }
    }

    public void setTitleSizeDp(int textSize) {
        if (tvTitle != null) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
    }

    public void setTitle(int strRsc) {
        // Unlike setTitle(String), this has no empty check and does not update the title field.
        tvTitle.setText(strRsc);
    }

    public TextView getMainTitle() {
        return tvTitle;
    }


    public void setOptionPaddingRight(int right) {
        // right is in dp; the option's other paddings are set to 0.
        setViewPadding(rightOption, 0, 0, right, 0);
    }

    public void setOptionEnable(boolean enable) {
        rightOption.setEnabled(enable);
    }

    /**
     * 设置操作的字体颜色
     *
     * @param color 颜色
     */
    public void setOptionColor(int color) {
        optionColor = getContext().getResources().getColor(color);
        if (rightOption != null) {
            rightOption.setTextColor(optionColor);
        }
    }

    public void setOptions(String titleOption) {
        setOptions(null, titleOption);
    }

    public void setOptions(@DrawableRes int right) {
        setOptions(right, null, true);
    }

    public void setOptions(@DrawableRes int right, @StringRes int text) {
        setOptions(right, text, true);
    }

    public void setOptions(@DrawableRes int right, @StringRes int text, boolean drawableLeft) {
        setOptions(right, getContext().getString(text), drawableLeft);
    }

    public void setOptions(@DrawableRes int right, String text, boolean drawableLeft) {
        Drawable drawable = null;
        // A resource id of 0 or less means no drawable. Example: setOptions(0, null, true) ends
        // with no drawable and null text, so the option is hidden.
        if (right > 0) {
            drawable = ActivityCompat.getDrawable(getContext(), right);
        }
        setOptions(drawable, text, drawableLeft);
    }

    public void setOptions(Drawable right, String text) {
        setOptions(right, text, true);
    }

    public void setOptions(Drawable right, String text, boolean drawableLeft) {
        if (rightOption != null) {
            // drawableLeft picks the left compound slot; otherwise the drawable goes to the right
            // of the text.
            if (drawableLeft) {
                TextViewDrawables.setDrawables(rightOption, right, null, null, null);
            } else {
                TextViewDrawables.setDrawables(rightOption, null, null, right, null);
            }
            // setText runs even for null text, which clears any previous option text.
            rightOption.setText(text);
            if (TextUtils.isEmpty(text) && right == null) {
                hideOptions();
            } else {
                showOptions();
            }
        }
    }

    public void showOptions() {
        if (rightOption != null) {
            rightOption.setVisibility(VISIBLE);
        }
    }

    public void hideOptions() {
        if (rightOption != null) {
            rightOption.setVisibility(GONE);
        }
    }

    public void setOptionSize(int textSize) {
        if (rightOption != null) {
            // The value is in dp, unlike setTitleSize, which uses sp.
            rightOption.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
    }

    public void setRightOptDrawablePadding(int padding) {
        if (rightOption != null) {
            rightOption.setCompoundDrawablePadding(padding);
        }
    }

    public TextView getRightOption() {
        return rightOption;
    }

    /**
     * 设置中间布局
     */
    public void setCenterContainer(@NonNull View view) {
        // Views accumulate: each call adds another child to the center container, and the title
        // view is hidden.
        if (centerContainer == null || view == null) {
            return;
        }
        centerContainer.addView(view);
        centerContainer.setVisibility(VISIBLE);
        if (tvTitle != null) {
            tvTitle.setVisibility(GONE);
        }
    }

    /**
     * 设置右边布局
     */
    public void setRightContainer(@NonNull View view) {
        if (rightContainer == null || view == null) {
            return;
        }
        // The option text view is hidden, but a later setOptions call with text or a drawable
        // shows it again alongside the container.
        rightContainer.setVisibility(VISIBLE);
        rightContainer.addView(view);
        rightContainer.invalidate();
        if (rightOption != null) {
            rightOption.setVisibility(GONE);
        }
    }

    /**
     * 隐藏左边布局
     */
    public void hideLeftContainer() {
        if (leftContainer != null) {
            leftContainer.setVisibility(GONE);
        }
    }

    /**
     * 显示左边布局
     */
    public void showLeftContainer() {
        if (leftContainer != null) {
            leftContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * 回调
     */
    @Override
    public void onClick(View v) {
        if (v == leftBack) {
            // A callback returning true consumes the back click. Otherwise, or when there is no
            // callback, the context is cast to Activity and onBackPressed is called.
            if (callback != null && callback.onClickBack()) {
                return;
            }
            ((Activity) getContext()).onBackPressed();
        } else if (v == tvTitle) {
            if (callback != null) {
                callback.onClickTitle();
            }
        } else if (v == rightOption) {
            if (callback != null) {
                callback.onClickOption();
            }
        }
    }

    /*****************设置点击监听******************/
    private TitleBarCallback callback;

    /**
     * Passing null removes the callback, and a back click then always calls onBackPressed.
     */
    public void setCallback(TitleBarCallback callback) {
        this.callback = callback;
    }

    /**
     * 处理返回键被点击事件。
     */
    public void clickBack() {
        // Goes through performClick, so it runs the same callback and onBackPressed path as a real
        // tap.
        leftBack.performClick();
    }

    /**
     * A class with empty defaults rather than an interface, so a caller overrides only the events
     * it needs. onClickBack returns false by default, which lets the bar call onBackPressed.
     */
    public static class TitleBarCallback {

        /**
         * 点击标题事件
         */
        public void onClickTitle() {

        }

        /**
         * 点击操作选项事件
         */
        public void onClickOption() {

        }

        /**
         * 点击返回键事件
         * return true - 消费了该事件。 false - 未消费该事件；
         */
        public boolean onClickBack() {
            return false;
        }
    }

}
