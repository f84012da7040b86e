/*
 * Shows a good's name, optionally followed by its spec, with zero to two label icons drawn in
 * front of it as image spans. getLabelIcons picks icons from the good's flags, filtered by four
 * show switches. showGoodName builds the plain text and either sets it directly or passes it to
 * showLabelIcons. showLabelIcons puts one "A " placeholder in front of the name for each icon and
 * covers each "A" with a scaled icon span. The switches are read each time showGoodName runs, so
 * setters must be called before it to take effect.
 */
package com.melrevan.android.fresh.widget.good;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melrevan.android.tools.utils.BitmapUtils;
import com.melrevan.android.ui.img.DrawableSpan;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;

/**
 * 商品名称显示，名称前可带赠品、新人专享、会员专享、预售等标签图标
 */
public class GoodNameTextView extends AppCompatTextView {

    private static final String SPACE = " ";
    /**
     * Each icon takes two characters: the "A" that its span covers and a space that separates it
     * from the next icon or the name.
     */
    private static final String A_SPACE = "A ";

    public GoodNameTextView(Context context) {
        super(context);
    }

    public GoodNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads from the VipGoodNameTextView styleable, and every missing attribute defaults to
        // true, so a view inflated from XML shows all labels unless the layout turns them off.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VipGoodNameTextView, 0, 0);
        newUserCanBuyOnlyShow = typedArray.getBoolean(R.styleable.VipGoodNameTextView_isNewUserCanBuyOnlyShow, true);
        vipCanBuyOnlyShow = typedArray.getBoolean(R.styleable.VipGoodNameTextView_isVipCanBuyOnlyShow, true);
        preSaleShow = typedArray.getBoolean(R.styleable.VipGoodNameTextView_isPreSaleShow, true);
        giftShow = typedArray.getBoolean(R.styleable.VipGoodNameTextView_isGiftShow, true);
        typedArray.recycle();
    }

    /**
     * These false defaults last only for the context-only constructor; the field initializers run
     * right after super(), so the attribute reads in the two-argument constructor overwrite them.
     */
    private boolean newUserCanBuyOnlyShow = false;
    private boolean vipCanBuyOnlyShow = false;
    private boolean preSaleShow = false;
    private boolean giftShow = false;

    public void setGiftShow(boolean giftShow) {
        this.giftShow = giftShow;
    }

    public void setNewUserCanBuyOnlyShow(boolean newUserCanBuyOnlyShow) {
        this.newUserCanBuyOnlyShow = newUserCanBuyOnlyShow;
    }

    public void setPreSaleShow(boolean preSaleShow) {
        this.preSaleShow = preSaleShow;
    }

    public void setVipCanBuyOnlyShow(boolean vipCanBuyOnlyShow) {
        this.vipCanBuyOnlyShow = vipCanBuyOnlyShow;
    }

    /**
     * The checks run in priority order and return at most two ids, never null. A gift with
     * giftShow on returns only the gift icon, even if the good is also presale. Example: a
     * presale, new-user-only good with both switches on gets the new-user icon followed by the
     * presale icon.
     */
    private int[] getLabelIcons(DmFreshGoodBean goodBean) {
        if (goodBean.isGift() && giftShow) {
            return new int[]{R.mipmap.gpf_p_widget_icon_label_goodname_gift};
        }

        if (goodBean.isNewUserCanBuyOnly() && goodBean.isPreSale() && newUserCanBuyOnlyShow && preSaleShow) {
            return new int[]{R.mipmap.gpf_p_widget_icon_label_goodname_onlynewuser, R.mipmap.gpf_p_widget_icon_label_goodname_presale};
        } else if (goodBean.isVipCanBuyOnly() && goodBean.isPreSale() && vipCanBuyOnlyShow && preSaleShow) {
            return new int[]{R.mipmap.gpf_p_widget_icon_label_goodname_onlyvip, R.mipmap.gpf_p_widget_icon_label_goodname_presale};
        } else if (goodBean.isNewUserCanBuyOnly() && goodBean.isVipCanBuyOnly() && newUserCanBuyOnlyShow && vipCanBuyOnlyShow) {
            return new int[]{R.mipmap.gpf_p_widget_icon_label_goodname_onlynewuser};
        } else if (goodBean.isNewUserCanBuyOnly() && newUserCanBuyOnlyShow) {
            return new int[]{R.mipmap.gpf_p_widget_icon_label_goodname_onlynewuser};
        } else if (goodBean.isVipCanBuyOnly() && vipCanBuyOnlyShow) {
            return new int[]{R.mipmap.gpf_p_widget_icon_label_goodname_onlyvip};
        } else if (goodBean.isPreSale() && preSaleShow) {
            return new int[]{R.mipmap.gpf_p_widget_icon_label_goodname_presale};
        }
        return new int[]{};
    }

    public void showGoodName(DmFreshGoodBean good) {
        showGoodName(good, false);
    }

    /**
     * The spec is appended after a single space only when showSpec is true and the spec is
     * non-empty, and a missing name becomes "". Example: name "Apple", spec "500g", showSpec true
     * gives "Apple 500g".
     */
    public void showGoodName(DmFreshGoodBean itemGoodBean, boolean showSpec) {
        String spec = showSpec && !TextUtils.isEmpty(itemGoodBean.getSpecDesc()) ? SPACE + itemGoodBean.getSpecDesc() : "";
        String goodName = TextUtils.isEmpty(itemGoodBean.getGoodsName()) ? "" : itemGoodBean.getGoodsName();
        goodName = goodName + spec;

        int[] drawables = getLabelIcons(itemGoodBean);

        if (drawables == null || drawables.length == 0) {
            setText(goodName);
        } else {
            showLabelIcons(drawables, goodName);
        }
    }

    private void showLabelIcons(int[] drawables, String goodName) {
        if (drawables != null && drawables.length > 0) {
            // Two icons turn "Apple" into "A A Apple", with the placeholders at indexes 0 and 2.
            for (int i = 0; i < drawables.length; i++) {
                goodName = A_SPACE + goodName;
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder(goodName);
            Paint.FontMetrics fm = getPaint().getFontMetrics();
            float fontHeight = (fm.descent - fm.ascent);

            for (int i = 0; i < drawables.length; i++) {
                // Decodes the resource, then makes a mutable ARGB_8888 copy before it is scaled.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), drawables[i])
                        .copy(Bitmap.Config.ARGB_8888, true);
                float scaleFont = 1;
                // Only shrinks, never enlarges. Example: font height 40 and icon height 60 give a
                // scale of about 0.667, so the icon is drawn 40 tall with its width reduced by the
                // same ratio.
                if (fontHeight < bmp.getHeight()) {
                    scaleFont = fontHeight / bmp.getHeight();
                }
                bmp = BitmapUtils.getScaleBitmap(
                        bmp, (int) (bmp.getWidth() * scaleFont), (int) (bmp.getHeight() * scaleFont));
                //创建drawable
                int margin = i * 2;
                Drawable drawable = new BitmapDrawable(bmp);
                // Bounds match the scaled bitmap, so the span uses exactly that size.
                drawable.setBounds(0, 0, bmp.getWidth(), bmp.getHeight());
                //创建span
                DrawableSpan imgSpan = new DrawableSpan(drawable);
                //用span替换商品名前的 A 占位符，每个占位符在长度上占 1 个字符
                ssb.setSpan(imgSpan, margin, margin + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // The subsequence covers the whole built string, and
            // SpannableStringBuilder.subSequence carries the image spans into the result.
            CharSequence charSequence = ssb.subSequence(0, goodName.length());
            setText(charSequence);
        } else {
            setText(goodName);
        }
    }
}
