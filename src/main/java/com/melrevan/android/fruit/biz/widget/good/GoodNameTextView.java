/*
 * Shows a product name, optionally followed by its spec description. When the product has a level,
 * the level text is removed from the name and a badge is drawn at the start instead: the level
 * icon is scaled down to the text's line height, the level string is painted centred on it, and it
 * is inserted as an image span. Products of sale type 7 get the stripped name without a badge.
 */
package com.melrevan.android.fruit.biz.widget.good;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.regex.Pattern;

import androidx.appcompat.widget.AppCompatTextView;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.tools.utils.BitmapUtils;
import com.melrevan.android.ui.img.DrawableSpan;

/**
 * @desc    商品名字的UI
 */
public class GoodNameTextView extends AppCompatTextView {


    /**
     * Pixel size of the level text on the badge, from the labelTextSize attribute with a default
     * of 10 px; stays 0 when built with the context-only constructor.
     */
    private int labelTextSize;

    public GoodNameTextView(Context context) {
        super(context);
    }

    public GoodNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GoodNameTextView);
            labelTextSize = typedArray.getDimensionPixelSize(R.styleable.GoodNameTextView_labelTextSize, 10);
            typedArray.recycle();
        }
    }

    public void showGoodName(DmGoodBaseBean goodBean) {
        updateText(goodBean, false, false);
    }

    public void showGoodName(DmGoodBaseBean goodBean, boolean isShowSpecDesc) {
        updateText(goodBean, false, isShowSpecDesc);
    }


    /**
     * Both public callers pass false for hiddenLevelLabel, so the final step clears fake bold. A
     * leading space separates the spec description, which is shown alone when there is no name;
     * the view is hidden when both are empty.
     */
    private void updateText(DmGoodBaseBean goodBean, boolean hiddenLevelLabel, boolean isShowSpecDesc) {
        String specDesc = "";
        if (isShowSpecDesc && !TextUtils.isEmpty(goodBean.getSpecDesc())) {
            specDesc = " " + goodBean.getSpecDesc();
        }

        // 商品名字
        String nameTextTotal = "";
        if (!TextUtils.isEmpty(goodBean.getGoodsName())) {
            nameTextTotal = goodBean.getGoodsName() + specDesc;
        } else {
            nameTextTotal = specDesc;
        }
        setVisibility(TextUtils.isEmpty(nameTextTotal) ? GONE : VISIBLE);

        // 等级
        String level = goodBean.getGoodsLevel();
        if (!TextUtils.isEmpty(level)) {
            String realNameTextTotal;
            // The "level-" prefix is stripped first; otherwise the bare level is. Only the first
            // match is removed, and the level is matched literally.
            // Example: level "A" with name "A-Apple" gives "Apple".
            if (nameTextTotal.contains("" + String.format("%s-", level))) {
                realNameTextTotal = nameTextTotal.replaceFirst(Pattern.quote(String.format("%s-", level)), "").trim();
            } else {
                realNameTextTotal = nameTextTotal.replaceFirst(Pattern.quote("" + level), "").trim();
            }

            //赠送商品等级不显示
            if (TextUtils.equals(goodBean.getSaleType(),"7")) {
                setText(realNameTextTotal);
                return;
            } else {
                // The badge icon is decoded and copied afresh on every update.
                Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.fb_icon_good_level_big).copy(Bitmap.Config.ARGB_8888, true);
                Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
                float levelHeight = fontMetrics.descent - fontMetrics.ascent;
                float scale = 1;
                // Only shrinks: a 60 px tall icon with a 30 px line height gives scale 0.5 and a
                // half-size badge, while an icon shorter than the line keeps its size.
                if (levelHeight < bitmap.getHeight()) {
                    // 需要收缩
                    scale = levelHeight / bitmap.getHeight();
                }
                Bitmap scaleBitmap = BitmapUtils.getScaleBitmap(bitmap,(int)(bitmap.getWidth() * scale),(int)(bitmap.getHeight() * scale));
                Canvas canvas = new Canvas(scaleBitmap);
                Paint textPaint = new Paint();
                textPaint.setColor(AppContextHolder.INSTANCE.getColor(R.color.color_ffffff));
                textPaint.setTextSize(labelTextSize);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setAntiAlias(true);
                Paint.FontMetrics levelFontMetrics = textPaint.getFontMetrics();
                // levelAdjustY is the midpoint of ascent and descent; subtracting it from half the
                // badge height centres the text vertically. Example: ascent -10, descent 3 gives
                // -3.5, so a 30 px badge puts the baseline at 18.5.
                float levelAdjustY = levelFontMetrics.descent - ((levelFontMetrics.descent - levelFontMetrics.ascent) / 2.0f);
                float levelBaseY = scaleBitmap.getHeight() / 2 - levelAdjustY;
                canvas.drawText(level, scaleBitmap.getWidth() / 2 , levelBaseY , textPaint);
                setLevelIconText(scaleBitmap, realNameTextTotal);
            }
        } else {
            setText(nameTextTotal);
        }

        // Not reached for sale type 7, which returns early.
        getPaint().setFakeBoldText(hiddenLevelLabel);
    }

    private void setLevelIconText(Bitmap bitmap, String nameTextTotal) {
        Drawable drawable = new BitmapDrawable(bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The three letters TAG are covered by the badge span, and the space keeps a gap before
        // the name.
        SpannableString spannableStringLevel = new SpannableString("TAG " + nameTextTotal);
        spannableStringLevel.setSpan(new DrawableSpan(drawable), 0, "TAG".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableStringLevel);
    }
}
