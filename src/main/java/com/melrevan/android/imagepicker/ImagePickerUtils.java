/*
 * Holds picker limits, a maximum count, an already-selected count and a crop flag, set through a
 * Lombok-generated builder, and show() displays an ImagePickerPopup configured with them. The
 * caller's listener receives an empty list when the popup closes without a button tap; after a
 * tap, reporting is left to the picker fragment.
 */
package com.melrevan.android.imagepicker;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.Collections;
import java.util.List;

import lombok.Builder;

public class ImagePickerUtils {

    @Builder
    ImagePickerUtils(int maxSelectCount, int currSelectCount, boolean enableCrop) {
        this.maxSelectCount = maxSelectCount;
        this.currSelectCount = currSelectCount;
        this.enableCrop = enableCrop;
    }

    /**
     * 最大选择图片数量
     */
    private int maxSelectCount;

    /**
     * 已选择数量
     */
    private int currSelectCount;

    /**
     * 是否开启裁剪功能
     */
    private boolean enableCrop;


    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public int getCurrSelectCount() {
        return currSelectCount;
    }

    public boolean isEnableCrop() {
        return enableCrop;
    }

    public void show(FragmentActivity activity, OnImagePickerListener listener) {
        // The popup is created before the XPopup builder so the dismiss callback can read its
        // selectionMade flag; its constructor already attaches the picker fragment to the
        // activity.
        ImagePickerPopup popup = new ImagePickerPopup(activity, this, listener);
        new XPopup.Builder(activity)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        // Back press or an outside touch dismisses without a tap, so the listener
                        // receives an empty list here.
                        if (popup.selectionMade) return;
                        listener.onCall(Collections.emptyList());
                    }
                })
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(popup)
                .show();
    }


    public interface OnImagePickerListener {
        void onCall(List<String> imagePathList);
    }


}
