/*
 * Builds a vertical picture-over-price slot in code and places it on the banner with margins
 * converted from dp, so the template's coordinates scale with screen density. showFocusGoodList
 * can be called again for the same slot, and each call resets the params, visibility, picture,
 * price and tap target.
 */
package com.melrevan.android.fruit.biz.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.gooddetail.ui.DetailLauncher;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.tools.utils.PriceUtils;

/**
 * One goods slot on the home focus banner: picture and price, placed at the template's offset
 * (dp); a tap opens the goods. An empty slot keeps its place but shows nothing.
 */
public class FocusGoodItemView {

    private final LinearLayout root;
    private final ImageView picture;
    private final TextView price;

    public FocusGoodItemView(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // The picture is a fixed 80 dp square, for example 240 px at density 3, and CENTER_CROP
        // fills it without stretching.
        int size = dp(context, 80);
        picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(picture, new LinearLayout.LayoutParams(size, size));
        price = new TextView(context);
        price.setTextColor(Color.parseColor("#FF4A25"));
        price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        root.addView(price);
    }

    /**
     * Converts dp to px by the display density and truncates the result, so 10.5 dp at density 1.5
     * gives 15.75, which becomes 15 px.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * @param x left offset in dp
     * @param y top offset in dp
     */
    public void showFocusGoodList(float x, float y, DmFruitGoodBean goodBean) {
        Context context = root.getContext();
        // The offset rides as left and top margins on wrap-content params, and they are set before
        // the null check so an empty slot still holds its place.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = dp(context, x);
        params.topMargin = dp(context, y);
        root.setLayoutParams(params);
        if (goodBean == null) {
            // INVISIBLE rather than GONE keeps the slot's space in the layout.
            root.setVisibility(View.INVISIBLE);
            return;
        }
        root.setVisibility(View.VISIBLE);
        ImageLoader.I.displayImage(goodBean.getHeadPic(), picture, R.mipmap.global_place_holder_good_pic);
        // The activity price is shown when present, otherwise the member price; either is
        // formatted to two decimals after a yuan sign.
        String shownPrice = goodBean.isActivityPriceNull() ? goodBean.getMemberPrice() : goodBean.getActivityPrice();
        price.setText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(shownPrice)));
        root.setOnClickListener(v -> DetailLauncher.launcher(context, goodBean.getGoodsSn(),
                goodBean.getSelectSpecsServiceList(), goodBean.getTakeawayAttr(), SensorPageValue.NONE));
    }

    public View getView() {
        return root;
    }
}
