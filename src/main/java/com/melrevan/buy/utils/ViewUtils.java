/*
 * Besides the null-guarded setters, it loads images keyed by the view's tag, fits a container's
 * child count to a number and copies text to the clipboard; every method is static.
 */
package com.melrevan.buy.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.framework.api.imageloader.ImageLoader;

/**
 * 空安全的 View 操作：view 为 null 时只记一条日志（tag 为调用方）。
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setViewVisibility(String tag, View view, int visibility) {
        if (view == null) {
            Logger2.warn(tag, "setViewVisibility: view is null");
            return;
        }
        view.setVisibility(visibility);
    }

    public static void setViewText(String tag, TextView view, CharSequence text) {
        if (view == null) {
            Logger2.warn(tag, "setViewText: view is null");
            return;
        }
        view.setText(text);
    }

    public static void setViewBackgroundResource(String tag, View view, int resId) {
        if (view == null) {
            Logger2.warn(tag, "setViewBackgroundResource: view is null");
            return;
        }
        view.setBackgroundResource(resId);
    }

    public static void setClickable(String tag, View view, boolean clickable) {
        if (view == null) {
            Logger2.warn(tag, "setClickable: view is null");
            return;
        }
        view.setClickable(clickable);
    }

    /**
     * 加载图片并把 url 记在 view 的 tag 上；skipWhenSame 为 true 且 tag 已是该 url 时不重复加载（列表复用）。
     */
    public static void setImageWithTag(String url, ImageView view, int width, int height, boolean skipWhenSame) {
        // Unlike the setters, a null view here returns without logging.
        if (view == null) {
            return;
        }
        // A null url is never skipped, so it reloads on every call.
        if (skipWhenSame && url != null && url.equals(view.getTag())) {
            return;
        }
        // The tag is written before loading, so it holds the url and cannot carry anything else,
        // such as a view holder.
        view.setTag(url);
        ImageLoader.I.displayImage(url, view, 0, width, height);
    }

    public static void setUserHeadIconWithTag(String url, ImageView view, int width, int height, boolean skipWhenSame) {
        setImageWithTag(url, view, width, height, skipWhenSame);
    }

    /**
     * 让 container 恰好有 count 个子 View：不足时用 layoutRes 补，多余的从末尾移除。
     */
    public static void resizeChildCount(ViewGroup container, int count, int layoutRes) {
        if (container == null) {
            return;
        }
        // A negative count acts as zero and empties the container.
        int target = Math.max(count, 0);
        // Extra children are removed from the end and the remaining ones are kept; for example, 5
        // children with a count of 3 removes index 4, then index 3.
        while (container.getChildCount() > target) {
            container.removeViewAt(container.getChildCount() - 1);
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        while (container.getChildCount() < target) {
            // Passing the container with attachToRoot false gives the inflated view the
            // container's layout params, while addView does the attaching.
            container.addView(inflater.inflate(layoutRes, container, false));
        }
    }

    /**
     * 复制文本到剪贴板，空文本不复制并返回 false。
     */
    public static boolean copy(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return false;
        }
        // getSystemService may return null, and that case returns false, just as empty text does.
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return false;
        }
        // The clip label is the fixed string "text".
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }
}
