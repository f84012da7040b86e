package com.melrevan.vip.ui.good.composite.listener;

import com.melrevan.buy.portal.product.domain.PromotionBContent;

/** Told when a picture of an image-template or coupon-group module is tapped. */
public interface ImageTemplateClickListener {
    void onItemClick(PromotionBContent content, int mudelPosition, int itemPosition);
}
