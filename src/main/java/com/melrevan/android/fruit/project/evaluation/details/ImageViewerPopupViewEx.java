/*
 * Full-screen image viewer for evaluation photos, with a black background, a back button and a
 * comment caption. Saving the current image first checks the write permission group, then writes
 * the bitmap to the album and confirms with a toast.
 */
package com.melrevan.android.fruit.project.evaluation.details;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.permission.PermissionGroups;
import com.melrevan.android.framework.permission.PermissionHelper;
import com.melrevan.android.order.fruit.R;

public class ImageViewerPopupViewEx extends ImageViewerPopupView {
    public ImageViewerPopupViewEx(@NonNull Context context) {
        super(context);

        setBgColor(AppContextHolder.INSTANCE.getColor(R.color.color_000000));
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.op_fru_p_eva_image_viewer_popup;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        // The back control only dismisses the viewer.
        findViewById(R.id.iv_popup_back).setOnClickListener(view -> dismiss());
    }

    @Override
    protected void save() {
        // The cast requires the popup to be built with a FragmentActivity context; any other
        // context throws ClassCastException here.
        PermissionHelper.checkPermission((FragmentActivity) getContext(),
                PermissionGroups.getWrite(), () -> {
                    XPopupUtils.saveBmpToAlbum(getContext(), imageLoader, urls.get(getRealPosition()), false);
                    AppToast.I.shortToast("已保存到手机相册");
                });
    }

    /**
     * Sets the caption in the inner layout, looking the TextView up on each call.
     */
    public void setContent(String content) {
        ((TextView) findViewById(R.id.tv_comment_content)).setText(content);
    }
}
