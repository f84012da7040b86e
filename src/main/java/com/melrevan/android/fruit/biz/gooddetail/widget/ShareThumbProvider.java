package com.melrevan.android.fruit.biz.gooddetail.widget;

import android.graphics.Bitmap;

import com.melrevan.android.fruit.biz.gooddetail.bean.DmFruitGoodDetailInfo;

/**
 * A view that renders a goods into the share card thumbnail and hands out its bitmap.
 */
public interface ShareThumbProvider {

    void renderThumb(DmFruitGoodDetailInfo goodDetail);

    Bitmap getShareThumbBitmap();
}
