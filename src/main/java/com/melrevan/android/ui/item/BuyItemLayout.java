/*
 * Builds a form row from an inflated layout holding a title, a subtitle, a read-only content text,
 * an edit text, a right arrow, a check box, a divider line and a guideline. The item type set in
 * XML decides whether the content text, the edit text or the check box is shown. Most setters
 * write to both the content text and the edit text, so the value, hint and colors match whichever
 * one is visible. Input limits from attributes become input filters on the edit text: a maximum
 * length and, for numeric input types, a maximum value with a decimal count. Those filters are
 * rebuilt each time the input type is set again.
 */
package com.melrevan.android.ui.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import com.melrevan.android.ui.R;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.android.ui.edittext.MaxNumberInputFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BuyItemLayout extends FrameLayout {

    /**
     * Attribute code for truncation: 0 keeps the text views' default, and 1 to 4 select start,
     * middle, end or marquee.
     */
    private int ellipsize;
    private View lineView;
    private EditText inputView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView contentView;
    private ImageView arrowView;
    private CheckBox checkView;
    private Guideline guideline;

    /**
     * A maxLength of -1 means no length filter. When their attributes are absent, maxLines
     * defaults to Integer.MAX_VALUE and maxNum to Float.MAX_VALUE.
     */
    private int maxLength;
    private int maxLines;
    private float maxNum;
    private int decimal;

    private boolean singleLine;
    private boolean showLine;
    /**
     * show arrow
     * Enabled when the item type is 0
     */
    private boolean showArrow;
    /**
     * item type
     * 0: Content
     * 1: Checkbox
     * 2：editText
     */
    private int itemType;

    public BuyItemLayout(Context context) {
        this(context, null);
    }

    public BuyItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuyItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The layout must be inflated into this view before the findViewById calls below can find
        // its children.
        inflate(context, R.layout.ui_buy_item_group, this);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BuyItemLayout);

        showLine = typedArray.getBoolean(R.styleable.BuyItemLayout_buy_show_line, true);
        showArrow = typedArray.getBoolean(R.styleable.BuyItemLayout_buy_show_arrow, true);
        itemType = typedArray.getInt(R.styleable.BuyItemLayout_buy_item_type, 0);

        String title = typedArray.getString(R.styleable.BuyItemLayout_buy_title);
        String subtitle = typedArray.getString(R.styleable.BuyItemLayout_buy_subtitle);
        String content = typedArray.getString(R.styleable.BuyItemLayout_buy_value);
        String hint = typedArray.getString(R.styleable.BuyItemLayout_buy_hint);
        // -1 marks an absent input type: the edit text keeps the type from the layout, and no
        // number filter is added.
        int inputType = typedArray.getInt(R.styleable.BuyItemLayout_buy_input_type, -1);

        int titleColor = typedArray.getColor(R.styleable.BuyItemLayout_buy_title_color, Color.parseColor("#222222"));
        int subtitleColor = typedArray.getColor(R.styleable.BuyItemLayout_buy_subtitle_color, Color.parseColor("#888888"));
        int hintColor = typedArray.getColor(R.styleable.BuyItemLayout_buy_hint_color, Color.parseColor("#BBBEC4"));
        int contentColor = typedArray.getColor(R.styleable.BuyItemLayout_buy_value_color, Color.parseColor("#888888"));
        int lineColor = typedArray.getColor(R.styleable.BuyItemLayout_buy_line_color, Color.parseColor("#EEEEEE"));

        // getDimension returns pixels, so these sizes are applied with COMPLEX_UNIT_PX. The
        // defaults are 16 dp and 14 dp converted to pixels.
        float titleSize = typedArray.getDimension(R.styleable.BuyItemLayout_buy_title_size, ScreenUtils.dp2px(context, 16));
        float subtitleSize = typedArray.getDimension(R.styleable.BuyItemLayout_buy_subtitle_size, ScreenUtils.dp2px(context, 14));
        float countSize = typedArray.getDimension(R.styleable.BuyItemLayout_buy_content_size, ScreenUtils.dp2px(context, 14));

        maxLength = typedArray.getInt(R.styleable.BuyItemLayout_buy_max_length, -1);
        maxLines = typedArray.getInt(R.styleable.BuyItemLayout_buy_max_Lines,Integer.MAX_VALUE);
        maxNum = typedArray.getFloat(R.styleable.BuyItemLayout_buy_max_num, Float.MAX_VALUE);
        decimal = typedArray.getInt(R.styleable.BuyItemLayout_buy_decimal, -1);
        singleLine = typedArray.getBoolean(R.styleable.BuyItemLayout_buy_singleLine, false);
        ellipsize = typedArray.getInt(R.styleable.BuyItemLayout_buy_ellipsize, 0);

        Drawable icon = typedArray.getDrawable(R.styleable.BuyItemLayout_buy_check_icon);

        // Guideline position as a fraction, 0.35 when not set.
        float guidePercent = typedArray.getFloat(R.styleable.BuyItemLayout_buy_guide_line_percent, 0.35F);

        // Every attribute is read into a local or a field first, because the array must not be
        // used after it is recycled.
        typedArray.recycle();

        titleView = findViewById(R.id.viewTvTitle);
        subtitleView = findViewById(R.id.viewTvSubtitle);
        contentView = findViewById(R.id.viewTvContent);
        guideline= findViewById(R.id.viewGuideline);
        inputView = findViewById(R.id.viewItemInput);
        arrowView = findViewById(R.id.viewIvRightArrow);
        checkView = findViewById(R.id.viewCbCheck);
        lineView = findViewById(R.id.viewLine);

        titleView.setText(title);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

        subtitleView.setText(subtitle);
        subtitleView.setTextColor(subtitleColor);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleSize);

        guideline.setGuidelinePercent(guidePercent);

        lineView.setBackgroundColor(lineColor);
        // A hidden divider is GONE, so it takes no space.
        lineView.setVisibility(showLine ? VISIBLE : GONE);

        // set inputType
        if (inputType != -1) {
            // Applied before the filters are rebuilt; the filter step uses the raw attribute
            // value, not the edit text's current type.
            inputView.setInputType(inputType);
        }

        // set input filters
        applyInputFilters(inputType);

        inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, countSize);
        inputView.setSelection(0);
        // The same content and hint go into both the edit text and the content text, so each shows
        // them once the item type selects it.
        inputView.setText(content);
        inputView.setHint(hint);
        inputView.setHintTextColor(hintColor);
        inputView.setTextColor(contentColor);
        inputView.setSingleLine(singleLine);

        contentView.setText(content);
        contentView.setSingleLine(singleLine);
        contentView.setHint(hint);
        contentView.setHintTextColor(hintColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, countSize);
        contentView.setTextColor(contentColor);
        // Only the content text gets the line limit; the edit text is bounded only by the
        // single-line setting.
        contentView.setMaxLines(maxLines);

        // set omitted position
        if (ellipsize == 1) {
            inputView.setEllipsize(TextUtils.TruncateAt.START);
            contentView.setEllipsize(TextUtils.TruncateAt.START);
        } else if (ellipsize == 2) {
            inputView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            contentView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        } else if (ellipsize == 3) {
            inputView.setEllipsize(TextUtils.TruncateAt.END);
            contentView.setEllipsize(TextUtils.TruncateAt.END);
        } else if (ellipsize == 4) {
            inputView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            contentView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }

        // Set the item type, content, input, and selection box
        if (itemType == 1) {
            // Check box type: uses the icon attribute when given, otherwise the library's default
            // check drawable, and hides the content, input and arrow.
            checkView.setVisibility(VISIBLE);
            if(icon != null){
                checkView.setButtonDrawable(icon);
            }else {
                checkView.setButtonDrawable(R.drawable.ui_item_default_check);
            }
            contentView.setVisibility(GONE);
            inputView.setVisibility(GONE);
            arrowView.setVisibility(GONE);
        } else if (itemType == 2) {
            // Edit text type: only the edit text is shown next to the title.
            contentView.setVisibility(GONE);
            checkView.setVisibility(GONE);
            arrowView.setVisibility(GONE);
            inputView.setVisibility(VISIBLE);
        } else {
            // Any other type value, including the default 0, shows the content text. The arrow
            // becomes INVISIBLE rather than GONE, so it keeps its space.
            contentView.setVisibility(VISIBLE);
            arrowView.setVisibility(showArrow ? VISIBLE : INVISIBLE);
            inputView.setVisibility(GONE);
            checkView.setVisibility(GONE);
        }
    }

    /**
     * set input filters
     */
    private void applyInputFilters(int inputType) {
        // clear filters
        inputView.setFilters(new InputFilter[0]);
        // set the maximum input length
        if (maxLength != -1) {
            // Starts from the just-cleared list, so after a rebuild only filters added here
            // remain; a filter set earlier through getInput is dropped.
            InputFilter[] filters = inputView.getFilters();
            List<InputFilter> inputFilters = new ArrayList<>(Arrays.asList(filters));
            // Example: a maxLength of 11 rejects input past 11 characters.
            inputFilters.add(new InputFilter.LengthFilter(maxLength));
            inputView.setFilters(inputFilters.toArray(new InputFilter[0]));
        }

        // set the maximum input value and decimal point
        if (inputType == InputType.TYPE_CLASS_NUMBER ||
            inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            // Only these two exact input types get the number filter; a number type with other
            // flags, such as signed, gets none.
            final InputFilter[] filters = inputView.getFilters();
            List<InputFilter> inputFilters = new ArrayList<>(Arrays.asList(filters));
            // Always built with TYPE_CLASS_NUMBER, with or without the decimal flag, and given 0,
            // maxNum and decimal as read from attributes.
            MaxNumberInputFilter numberFilter = new MaxNumberInputFilter(InputType.TYPE_CLASS_NUMBER);
            numberFilter.setMaxNum(0, maxNum, decimal);
            inputFilters.add(numberFilter);
            inputView.setFilters(inputFilters.toArray(new InputFilter[0]));
        }
    }

    /**
     * return contentTextView
     */
    public TextView getContentTextView() {
        return contentView;
    }

    /**
     * return contentEditTextView
     */
    public EditText getContentEditTextView() {
        return inputView;
    }

    /**
     * set hint
     *
     * @param tipText tip text
     */
    public void setHint(String tipText) {
        inputView.setHint(tipText);
        contentView.setHint(tipText);
    }

    /**
     * set prompt and reset content
     */
    public void setHintRestContent(String tipText) {
        inputView.setHint(tipText);
        contentView.setHint(tipText);

        // Clears both texts, so no earlier value stays visible under the new hint.
        inputView.setText("");
        contentView.setText("");
    }

    /**
     * set value
     */
    public void setValue(String value) {
        // Writes both views, so getValue returns this value, trimmed, whatever the item type.
        inputView.setText(value);
        contentView.setText(value);
    }

    /**
     * set title and subtitle
     *
     * @param title    title
     * @param subtitle subtitle
     */
    public void setTitleContent(String title, String subtitle) {
        titleView.setText(title);
        subtitleView.setText(subtitle);
    }

    /**
     * set title color
     */
    public void setTitleColor(int colorRes) {
        // Expects a color resource id, resolved through ContextCompat.getColor, not a packed color
        // value; the other color setters below follow the same rule.
        titleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * set subtitle color
     */
    public void setSubtitleColor(int colorRes) {
        subtitleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * set placeholder text color
     */
    public void setHintColor(int colorRes) {
        inputView.setHintTextColor(ContextCompat.getColor(getContext(), colorRes));
        contentView.setHintTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * set content text color
     */
    public void setValueColor(int colorRes) {
        inputView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        contentView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * set line color
     */
    public void setLineColor(int colorRes) {
        lineView.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * set title size
     */
    public void setTitleSize(float sizeTitle) {
        // Without a unit, setTextSize takes scaled pixels (sp), unlike the pixel sizes applied
        // from attributes in init.
        titleView.setTextSize(sizeTitle);
    }

    /**
     * set subtitle size
     */
    public void setSubtitleSize(float sizeStl) {
        subtitleView.setTextSize(sizeStl);
    }

    /**
     * set content size
     */
    public void setContentSize(float sizeValue) {
        // Only the edit text changes size; the content text keeps its size.
        inputView.setTextSize(sizeValue);
    }

    /**
     * set input type
     */
    public void setInputType(int inputType) {
        // -1 keeps the current input type, but the filters are still rebuilt; with -1 that drops
        // any number filter and keeps only the length limit.
        if (inputType != -1) {
            inputView.setInputType(inputType);
        }
        applyInputFilters(inputType);
    }

    /**
     * show arrow
     * Enabled when the item type is 0
     */
    public void setShowArrow(boolean isShowArrow) {
        showArrow = isShowArrow;
        // The flag is stored for every type, yet it is applied only here and in init; check box
        // and edit text rows keep the arrow GONE.
        if (itemType == 0) {
            arrowView.setVisibility(showArrow ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Return the input box of the input type
     */
    public EditText getInput() {
        // Returns the same edit text as getContentEditTextView.
        return inputView;
    }

    /**
     * Return the title TextView
     */
    public TextView getTitle() {
        return titleView;
    }

    /**
     * show or hide the arrow
     */
    public void setArrowVisible(boolean isVisible) {
        // Unlike setShowArrow, this applies whatever the item type is.
        arrowView.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    /**
     * Return the value of the input type
     */
    public String getValue() {
        // Reads only the edit text and trims surrounding whitespace.
        return inputView.getText().toString().trim();
    }

    /**
     * Set the selected state of the selection item
     */
    public void setChecked(boolean checked) {
        // Ignored unless the row is a check box type, so the check box of any other type is left
        // unchanged.
        if (itemType == 1)
            checkView.setChecked(checked);
    }

    /**
     * Return the state of the selection item
     */
    public boolean isChecked() {
        // Reads the check box whatever the item type is.
        return checkView.isChecked();
    }

    /**
     * Return the selection box of the selection item
     */
    public CheckBox getCheckView() {
        return checkView;
    }

    /**
     * register an input observer
     */
    public void addTextChangedListener(TextWatcher watcher) {
        // Observes only the edit text, so text set through setValue also reaches the watcher,
        // while the content text is never observed.
        getInput().addTextChangedListener(watcher);
    }

    /**
     * register a selected state observer for the selected item
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // The listener is called on user clicks and also when setChecked changes the state.
        getCheckView().setOnCheckedChangeListener(listener);
    }

}
