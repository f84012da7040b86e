/*
 * An EditText that shows a clear icon in the right compound-drawable slot, an optional left
 * drawable at a fixed size, and a drawn underline in place of the background. XML attributes are
 * read in the constructor before init, because init uses the sizes, line width and flags. The
 * right icon's visibility is recomputed by refreshCompoundDrawables on every focus change and
 * after every text change. A touch that is released over the icon's horizontal band clears the
 * text, notifies the listener, or both.
 */
package com.melrevan.android.ui.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.melrevan.android.ui.R;

public class ClearEditText extends AppCompatEditText implements
        TextWatcher, View.OnFocusChangeListener {

    /**
     * 删除按钮的引用
     */
    private Drawable rightDrawable;
    private Drawable leftDrawable;
    /**
     * 控件是否有焦点
     */
    private boolean hasFocus = true;
    private Context context;

    /**
     * 绘制底线的属性
     */
    private Paint mPaint;
    private int bottomLineColor;
    private float bottomLineWidth;
    private boolean showBottomLine;

    /**
     * 指定左右两侧Icon的大小
     */
    private float leftDrawableSize;
    private float rightDrawableSize;
    /**
     * 当点击自带的清空按钮时是否清空文本，默认为true
     */
    private boolean clearTextOnClick = true;
    /**
     * 监听右侧删除按钮的点击事件
     */
    private OnClearClickListener clearClickListener;
    private boolean disableClear;

    private boolean rightDrawableAlwaysShow;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Must run before init, since initBackground and initDrawables read the sizes and the line
        // width read here.
        readAttributes(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // EditText 默认 top 对齐, 所以 需要手动改成 center.
        setGravity(Gravity.CENTER_VERTICAL);

        initBackground();
        initDrawables();
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        refreshCompoundDrawables(true);
    }

    @Override
    public void setInputType(int type) {
        super.setInputType(type);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText, defStyle, 0);

        showBottomLine = a.getBoolean(R.styleable.ClearEditText_mClearEditText_showBottomLine, true);// 显示底部下划线
        bottomLineColor = a.getColor(R.styleable.ClearEditText_mClearEditText_bottomLineColor, Color.parseColor("#bfbfbf"));// 底部下划线颜色
        bottomLineWidth = a.getDimension(R.styleable.ClearEditText_mClearEditText_bottomLineWidth, dip2px(context, 1));// 底部下划线的宽度

        leftDrawableSize = a.getDimension(R.styleable.ClearEditText_mClearEditText_leftDrawableSize, dip2px(context, 18));// 左边 drawable 的大小；
        disableClear = a.getBoolean(R.styleable.ClearEditText_mClearEditText_disableClear, false);

        rightDrawableSize = a.getDimension(R.styleable.ClearEditText_mClearEditText_rightDrawableSize, dip2px(context, 23));// 右边 drawable 的大小；
        rightDrawableAlwaysShow = a.getBoolean(R.styleable.ClearEditText_mClearEditText_rightDrawableAlwaysShow, false);// 清空图标一直显示

        a.recycle();
    }

    private void initBackground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.setBackground(null);
        } else {
            this.setBackgroundDrawable(null);
        }

        // The stroke width is fixed here from the XML value; the colour is set on every draw.
        mPaint = new Paint();
        mPaint.setStrokeWidth(bottomLineWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (showBottomLine) {
            mPaint.setColor(bottomLineColor);
            // Drawn one pixel above the bottom edge and inset 2dp on each side, over whatever
            // super.onDraw painted.
            canvas.drawLine(dip2px(context, 2), getHeight() - 1, getWidth() - dip2px(context, 2), getHeight() - 1, mPaint);
        }
    }

    private void initDrawables() {
        // Index 2 is the right slot, so a drawableRight or drawableEnd given in XML overrides the
        // default clear icon. Bounds must be set because setCompoundDrawables uses each drawable's
        // bounds as they are.
        rightDrawable = getCompoundDrawables()[2];
        if (rightDrawable == null) {
            rightDrawable = getResources().getDrawable(R.drawable.app_ui_icon_clear);
        }
        rightDrawable.setBounds(0, 0, (int) rightDrawableSize, (int) rightDrawableSize);

        leftDrawable = getCompoundDrawables()[0];
        if (leftDrawable != null) {
            leftDrawable.setBounds(0, 0, (int) leftDrawableSize, (int) leftDrawableSize);
        }
    }

    /**
     * 显示或隐藏删除图标
     *
     * @param visible
     */
    @SuppressWarnings("deprecation")
    private void refreshCompoundDrawables(final boolean visible) {
        if (rightDrawableAlwaysShow) {
            setCompoundDrawables(leftDrawable, getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
            return;
        }
        if (length() > 0 && visible) {
            if (!disableClear) {
                setCompoundDrawables(leftDrawable, getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
                return;
            }
            setCompoundDrawables(leftDrawable, getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
            return;
        }
        setCompoundDrawables(leftDrawable, getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
    }

    // 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        refreshCompoundDrawables(hasFocus);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reads the slot as it is currently displayed, so taps do nothing special while
        // refreshCompoundDrawables has hidden the icon.
        final Drawable drawable = getCompoundDrawables()[2];

        if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            // The hit band runs from the icon's left edge to the right edge of the view; for
            // example, width 300, right padding 10 and a 46px icon give x ≥ 244. The event is
            // still passed to super afterwards.
            int start = this.getWidth() - getPaddingRight() - drawable.getBounds().width();
            if (event.getX() >= start) {
                if (clearTextOnClick) {
                    // Clearing the text fires afterTextChanged, which hides the icon again unless
                    // it is set to always show.
                    this.setText("");
                }
                if (clearClickListener != null) {
                    clearClickListener.onClick();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        super.onTextChanged(s, start, before, count);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        refreshCompoundDrawables(hasFocus);
    }

    @Override
    protected void finalize() throws Throwable {
        rightDrawable = null;
        leftDrawable = null;
        super.finalize();
    }

    /**
     * Rounds to the nearest pixel; for example, 1dp at density 2.75 gives 3.25 + 0.5, which
     * truncates to 3.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 设置删除图标的点击事件
     *
     * @param listener
     */
    public void setOnClearClickListener(OnClearClickListener listener) {
        // Keeps the default behaviour of clearing the text on a tap.
        setOnClearClickListener(true, listener);
    }

    /**
     * 设置删除图标的点击事件.
     * 如果clearTextOnClick为true：点击后将自动清除输入框文字，listener不为null时还将执行onClick()；
     * 如果clearTextOnClick为false：点击后不会清除输入框文字，listener不为null时将执行onClick()；
     *
     * @param clearTextOnClick true-点击清空按钮后自动清除输入框文字；false-点击清空按钮后不会清除输入框文字
     * @param listener
     */
    public void setOnClearClickListener(boolean clearTextOnClick, OnClearClickListener listener) {
        clearClickListener = listener;
        this.clearTextOnClick = clearTextOnClick;
    }

    /**
     * 设置右侧Drawable
     *
     * @param drawable
     */
    public void setRightDrawable(Drawable drawable) {
        rightDrawable = drawable;
        rightDrawable.setBounds(0, 0, (int) rightDrawableSize, (int) rightDrawableSize);
        // Passing false removes the right icon unless it is always shown, so a new drawable
        // appears only after the next focus or text change brings it back.
        refreshCompoundDrawables(false);
    }

    /**
     * 设置左侧Drawable
     *
     * @param drawable
     */
    public void setLeftDrawable(Drawable drawable) {
        leftDrawable = drawable;
        leftDrawable.setBounds(0, 0, (int) leftDrawableSize, (int) leftDrawableSize);
        refreshCompoundDrawables(false);
    }

    /**
     * 清空按钮点击监听
     */
    public interface OnClearClickListener {
        /**
         * 当点击清空按钮执行该方法
         */
        void onClick();
    }
}
