/*
 * Displays a product name in an inflated TextView, optionally led by an inline image. That image
 * is either a level badge, made by drawing the level text onto a bundled bitmap, or a gradient
 * label drawn from a Builder's settings. Each image is placed by covering leading placeholder
 * characters of a SpannableString with a DrawableSpan. ImageSize picks the badge resource, the
 * offsets and font size of the text on the badge, and the name's text size, with null falling
 * through to the NORMAL values. One Paint is shared by both image paths: its text size is reset
 * before each draw, while its white color and anti-aliasing are set once in initView.
 */
package com.melrevan.buy.common.widget.good;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.noober.background.drawable.DrawableCreator;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.android.ui.img.DrawableSpan;
import com.melrevan.buy.R;
import com.melrevan.buy.config.AppConfig;
import com.melrevan.buy.model.entity.good.Good;

/**
 * 商品名称布局
 */
public class GoodsNameLayout extends LinearLayout {
    /**
     * Selects one of three sets of badge resource, badge text offsets, badge font size and name
     * text size.
     */
    public enum ImageSize {
        BIG, NORMAL, SMALL
    }

    private TextView tvGoodsName;
    /**
     * Shared by createLevelBitmap and createLabelBitmap; each of them sets the text size before
     * drawing, so a size left over from the other path never leaks into the next draw.
     */
    private Paint paint = new Paint();
    /**
     * These six pixel offsets are where the level text is drawn on the badge bitmap: the Left
     * values are the x position and the Top values are the text baseline y.
     */
    private int paddingLeft;
    private int paddingTop;
    private int bigPaddingLeft;
    private int bigPaddingTop;
    private int smallPaddingLeft;
    private int smallPaddingTop;
    private int normalTextSize;
    private int bigTextSize;
    private int smallTextSize;

    public GoodsNameLayout(Context context) {
        this(context, null);
    }

    public GoodsNameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsNameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_goods_level, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GoodsNameLayout, defStyleAttr, 0);
        // All three sizes read the same styleable index 0, so when that attribute is set they all
        // become that one value; only the defaults differ (13, 18 and 11 dp, converted to pixels).
        normalTextSize = a.getDimensionPixelSize(0, ScreenUtils.dp2px(context, 13));
        bigTextSize = a.getDimensionPixelSize(0, ScreenUtils.dp2px(context, 18));
        smallTextSize = a.getDimensionPixelSize(0, ScreenUtils.dp2px(context, 11));
        a.recycle();
        setWillNotDraw(false);
        initView();
    }


    private void initView() {
        paddingLeft = ScreenUtils.dp2px(getContext(), 7);
        paddingTop = ScreenUtils.dp2px(getContext(), 10);
        bigPaddingLeft = ScreenUtils.dp2px(getContext(), 9);
        bigPaddingTop = ScreenUtils.dp2px(getContext(), 12);
        smallPaddingLeft = ScreenUtils.dp2px(getContext(), 5);
        smallPaddingTop = ScreenUtils.dp2px(getContext(), 8);
        paint.setTextSize(ScreenUtils.dp2px(getContext(), 9));
        paint.setColor(ActivityCompat.getColor(getContext(), R.color.color_white));
        paint.setAntiAlias(true);
        tvGoodsName = findViewById(R.id.tv_good_name_spec);
        // The pixel unit matches the pixel value read in the constructor.
        tvGoodsName.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
    }

    /**
     * 使用自身大小图片
     *
     * @param good 商品
     */
    public void update(Good good) {
        updateGoodsName(good, ImageSize.NORMAL, true);
    }

    /**
     * 设置等级图标
     *
     * @param good 商品
     * @param size 等级图标
     */
    public void update(Good good, ImageSize size) {
        updateGoodsName(good, size, true);
    }

    public void update(Good good, boolean hasSpec) {
        updateGoodsName(good, ImageSize.NORMAL, hasSpec);
    }

    public void setText(String name) {
        tvGoodsName.setText(name);
    }

    /**
     * 更新商品名称
     *
     * @param good 商品
     * @param size 商品名称图片大小
     */
    public void updateGoodsName(Good good, ImageSize size, boolean hasSpec) {
        // A null product clears the name rather than leaving the previous row's text in a recycled
        // view.
        if (good == null) {
            tvGoodsName.setText("");
            return;
        }
        // Group-buy products show only the plain name, with no spec and no badge, and keep
        // whatever text size and boldness were last set.
        if (good.isGroupBuyGood()) {
            tvGoodsName.setText(good.getGoodsName());
            return;
        }

        // The spec gets a leading space, e.g. name "Tea" with spec "500g" gives "Tea 500g", while
        // hasSpec false gives "Tea"; a missing name with a spec gives " 500g".
        String spec = hasSpec && !TextUtils.isEmpty(good.spec) ? " " + good.spec : "";
        String goodsName = (!TextUtils.isEmpty(good.goodsName) ? good.goodsName : "") + spec;
        if (AppConfig.isReleaseTestType()) {
            Logger2.debug("GoodsNameLayout", "goodsName=" + goodsName);
        }
        String level = getLevel(good);
        if (!TextUtils.isEmpty(level)) {
            setLevelSpan(tvGoodsName, createLevelBitmap(level, size), goodsName);
        } else {
            tvGoodsName.setText(goodsName);
        }
        // Text size and boldness are applied on both branches, so only BIG renders bold and
        // switching back to another size clears the bold.
        tvGoodsName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize(size));
        tvGoodsName.getPaint().setFakeBoldText(size == ImageSize.BIG);
    }

    public String getLevel(Good good) {
        return good != null && !TextUtils.isEmpty(good.level) ? good.level : "";
    }

    /**
     * Null goodsName clears the text; a null or empty label shows the plain name without changing
     * the text size, and a non-empty label also sets the size in dip, unlike the pixel sizes of
     * the other path.
     */
    public void updateGoodsName(Builder builder) {
        if (builder.goodsName == null) {
            tvGoodsName.setText("");
            return;
        }
        if (builder.label == null || builder.label.equals("")) {
            tvGoodsName.setText(builder.goodsName);
        } else {
            setLabelSpan(tvGoodsName, builder);
            tvGoodsName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, builder.textSize);
        }
    }

    /**
     * build returns this same instance, so later setter calls still change a Builder already
     * passed in. Unset numeric fields stay 0: labelHeight must end up positive, because
     * Bitmap.createBitmap rejects a zero height.
     */
    public static class Builder {
        private String label;
        private String goodsName;
        private int padding;
        private int labelHeight;
        private float radius;
        private int startColor;
        private int endColor;
        private float textSize;
        private float labelTextSize;


        public Builder setStartColor(int startColor) {
            this.startColor = startColor;
            return this;
        }

        public Builder setEndColor(int endColor) {
            this.endColor = endColor;
            return this;
        }

        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder setLabelHeight(int labelHeight) {
            this.labelHeight = labelHeight;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setLabelTextSize(float labelTextSize) {
            this.labelTextSize = labelTextSize;
            return this;
        }

        public Builder setGoodsName(String goodsName) {
            this.goodsName = goodsName;
            return this;
        }


        public Builder build() {
            return this;
        }
    }

    public void setMaxLine(int lines) {
        tvGoodsName.setMaxLines(lines);
    }

    private void setLevelSpan(TextView tvGoodName, Bitmap levelBmp, String goodsName) {
        Drawable dr = new BitmapDrawable(levelBmp);
        dr.setBounds(0, 0, levelBmp.getWidth(), levelBmp.getHeight());
        // The three placeholder characters are covered by the span, so the badge bitmap stands in
        // for them, followed by a space and the name.
        String labelGoodsName = "TAG" + " " + goodsName;
        SpannableString spannable = new SpannableString(labelGoodsName);
        spannable.setSpan(new DrawableSpan(dr), 0, "TAG".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGoodName.setText(spannable);
    }

    private Bitmap createLevelBitmap(String level, ImageSize size) {
        int bitmapRid = getResourceBySize(size);
        // Decoded resource bitmaps are immutable, and Canvas needs a mutable bitmap, so a mutable
        // ARGB_8888 copy is made; each call decodes a fresh copy, so the bundled resource is never
        // altered.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), bitmapRid).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bmp);
        // Example: with NORMAL and a level other than "招牌", the text is drawn at x = 7 dp and
        // baseline y = 10 dp, in pixels, with a 9 dp font.
        canvas.drawText(level, getPaddingleft(size, level), getPaddingTop(size), getPaint(size));
        return bmp;
    }

    private Bitmap createLabelBitmap(Builder builder) {
        // The label settings padding, radius, labelHeight and labelTextSize are taken as dp values
        // and converted to pixels here.
        paint.setTextSize(ScreenUtils.dp2px(getContext(), builder.labelTextSize));
        Rect bounds = new Rect();
        String label = builder.label;
        paint.getTextBounds(label, 0, label.length(), bounds);
        float textWidth = bounds.width();
        int padding = ScreenUtils.dp2px(getContext(), builder.padding);
        float radius = ScreenUtils.dp2px(getContext(), builder.radius);
        int labelheight = ScreenUtils.dp2px(getContext(), builder.labelHeight);

        Drawable dr = new DrawableCreator.Builder()

                .setGradientColor(builder.startColor, builder.endColor)
                .setCornersRadius(radius)
                .setGradientAngle(0)
                .build();


        // 标签宽度由文字宽度与padding拼接而成
        int width = (int) textWidth + padding * 2;

        dr.setBounds(0, 0, width, labelheight);
        Bitmap bmpTemp = Bitmap.createBitmap(width, labelheight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpTemp);
        dr.draw(canvas);
        // 文字基线的计算
        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        paint.getFontMetrics(fontMetrics);
        // Integer division: a 15 px label gives a center of 7, not 7.5.
        float lineCenter = labelheight / 2;
        // Distance from the baseline to the text's vertical middle. Example: ascent -10 and
        // descent 3 give 3 - 13 / 2 = -3.5, so with a 16 px label the baseline is 8 + 3.5 = 11.5
        // and the glyphs are centered vertically.
        float height = fontMetrics.descent - (fontMetrics.descent - fontMetrics.ascent) / 2;
        float baseline = lineCenter - height;
        // 文字对水平居中
        canvas.drawText(builder.label, padding, baseline, paint);
        return bmpTemp;
    }


    /**
     * Null and NORMAL both map to the normal badge resource.
     */
    public int getResourceBySize(ImageSize size) {
        return size == ImageSize.BIG
                ? R.drawable.icon_good_level_big :
                size == ImageSize.SMALL ? R.drawable.icon_good_level_small :
                        R.drawable.icon_good_level;
    }

    private void setLabelSpan(TextView tvGoodName, Builder builder) {
        Bitmap labelBmp = createLabelBitmap(builder);
        Drawable dr = new BitmapDrawable(labelBmp);
        dr.setBounds(0, 0, labelBmp.getWidth(), labelBmp.getHeight());
        String labelGoodsName = builder.label + " " + builder.goodsName;
        SpannableString spannable = new SpannableString(labelGoodsName);
        // The span covers exactly the label's own characters, so the gradient bitmap replaces the
        // label text and the name follows after a space.
        spannable.setSpan(new DrawableSpan(dr), 0, builder.label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGoodName.setText(spannable);
    }

    public int getPaddingleft(ImageSize size, String level) {
        // For the level "招牌" the text moves 3 raw pixels left, not 3 dp, on every size.
        int margin = TextUtils.equals(level, "招牌") ? 3 : 0;
        return size == ImageSize.BIG
                ? bigPaddingLeft - margin
                : size == ImageSize.SMALL ? smallPaddingLeft - margin : paddingLeft - margin;
    }

    public int getPaddingTop(ImageSize size) {
        return size == ImageSize.BIG
                ? bigPaddingTop :
                size == ImageSize.SMALL ? smallPaddingTop : paddingTop;
    }

    /**
     * Mutates and returns the shared paint: 10, 8 or 9 dp for BIG, SMALL and the rest, converted
     * to pixels.
     */
    public Paint getPaint(ImageSize size) {
        if (size == ImageSize.BIG) {
            paint.setTextSize(ScreenUtils.dp2px(getContext(), 10));
        } else if (size == ImageSize.SMALL) {
            paint.setTextSize(ScreenUtils.dp2px(getContext(), 8));
        } else {
            paint.setTextSize(ScreenUtils.dp2px(getContext(), 9));
        }
        return paint;
    }

    public int getTextSize(ImageSize size) {
        // Returns pixel sizes, so callers must apply them with COMPLEX_UNIT_PX.
        return size == ImageSize.BIG ? bigTextSize : (size == ImageSize.SMALL ? smallTextSize : normalTextSize);
    }
}
