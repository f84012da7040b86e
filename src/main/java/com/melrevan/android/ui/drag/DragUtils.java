package com.melrevan.android.ui.drag;

import android.content.Context;

import com.melrevan.android.tools.utils.ScreenUtils;

/**
 * Unit conversions for the drag footer (dp through ScreenUtils, plus sp).
 */
public final class DragUtils {

    private DragUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
