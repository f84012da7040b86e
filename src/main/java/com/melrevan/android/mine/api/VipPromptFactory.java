package com.melrevan.android.mine.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melrevan.android.mine.api.widget.vip.VipPageType;
import com.melrevan.android.mine.api.widget.vip.VipPrompt;
import com.melrevan.android.mine.feedback.FeedbackActivity;
import com.melrevan.android.mine.setting.PermissionsManagerActivity;
import com.melrevan.android.mine.setting.RecommendedManagerActivity;
import com.melrevan.android.mine.vip.VipPromptStyleFiveView;
import com.melrevan.android.mine.vip.VipPromptStyleFourView;
import com.melrevan.android.mine.vip.VipPromptStyleOneView;
import com.melrevan.android.mine.vip.VipPromptStyleTwoView;

/**
 * Entry of the mine module for other modules: the VIP prompt view of a page and the mine
 * settings screens.
 */
public class VipPromptFactory {
    private static final VipPromptFactory INSTANCE = new VipPromptFactory();

    public static VipPromptFactory get() {
        return INSTANCE;
    }

    /**
     * Shop cart, goods detail, confirm order, order detail and pay success use the style with a
     * coloured highlight; the mine page the super-VIP style; the user code page plain text; the
     * membership pages label, text and next button.
     */
    public VipPrompt getVipPromptView(Context context, String pageType) {
        switch (pageType == null ? VipPageType.OTHER : pageType) {
            case VipPageType.SHOP_CART:
            case VipPageType.GOODS_DETAIL:
            case VipPageType.CONFIRM_ORDER:
            case VipPageType.ORDER_DETAIL:
            case VipPageType.PAY_SUCCESS:
                return new VipPromptStyleTwoView(context, pageType);
            case VipPageType.MINE:
                return new VipPromptStyleFourView(context, pageType);
            case VipPageType.USER_CODE:
                return new VipPromptStyleFiveView(context, pageType);
            default:
                return new VipPromptStyleOneView(context, pageType);
        }
    }

    public void startFeedbackActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    public void startPermissionsManagerActivity(Activity activity) {
        PermissionsManagerActivity.start(activity);
    }

    public void startRecommendedManagerActivity(Activity activity) {
        RecommendedManagerActivity.start(activity);
    }
}
