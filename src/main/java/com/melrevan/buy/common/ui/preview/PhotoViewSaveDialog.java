/*
 * Bottom-anchored dialog offering to save or cancel for one image URL. Saving downloads the image,
 * writes it as a JPEG under the app's external files directory on a pool thread, then returns to
 * the UI thread to notify the media scanner, show a confirmation and dismiss.
 */
package com.melrevan.buy.common.ui.preview;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import com.melrevan.android.basic.ui.BaseCoreDialog;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.framework.api.file.IFileFacade;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.thread.MainThreadUtils;
import com.melrevan.android.tools.helper.ClickHelper;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.utils.BarcodeUtils;
import com.melrevan.buy.utils.PhoneUtils;

import java.io.File;

public class PhotoViewSaveDialog extends BaseCoreDialog {
    private String url;

    public PhotoViewSaveDialog(FragmentActivity fragmentActivity, String url) {
        super(fragmentActivity);
        this.url = url;
        setContentView(R.layout.dialog_photo_view_save);
    }

    @Override
    protected void initParams() {
        super.initParams();
        setCancelable(true);
        setClickOutsideHide(true);
        // Full screen width by 96dp, anchored to the bottom edge.
        setSize(ScreenUtils.getDisplayWidth(getTheActivity()), ScreenUtils.dp2px(getContext(), 96.0f));
        setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onBindView(View contentView) {
        super.onBindView(contentView);
    }

    @OnClick(R.id.btn_save)
    void onBtnSaveClick() {
        // Global click throttle; a rejected click does nothing.
        if (!ClickHelper.GLOBAL.enableClick()) {
            return;
        }
        if(TextUtils.isEmpty(url)){
            dismiss();
            return;
        }
        // Downloads at 600 by 600; on failure or a null bitmap the callback returns silently and
        // the dialog stays open.
        com.melrevan.android.basic.component.img.ImageLoader.getInstance().downloadOnly(getContext(), url, 600, 600, new ImageLoader.OnImageLoaderCallback() {
            @Override
            public void onImageDownloadComplete(String imgUrl, Bitmap bitmap, boolean succ) {
                if (!succ || bitmap == null) {
                    return;
                }
                final File file = IFileFacade.I.getExternalFilesDir();
                String filePath = file + "/DCIM/ExampleShop";
                File saveDir = new File(filePath);
                // The directory is created before the path is built; the file name is the current
                // server time with a .jpg suffix.
                saveDir.mkdirs();
                String imgSavePath = saveDir.getAbsolutePath() + "/" + SystemConfigManager.getCurrServerTime() + ".jpg";
                // Disk writing runs off the UI thread, and posting to the decor view brings the
                // scanner notice, toast and dismiss back to the UI thread after the write.
                MainThreadUtils.submitTaskPoolThread(() -> {
                    BarcodeUtils.saveBitmapToSdcard(bitmap, imgSavePath);
                    getWindow().getDecorView().post(() -> {
                        PhoneUtils.notifyMediaScanner(imgSavePath, getContext());
                        ToastUtils.showToast(getContext(), "保存成功");
                        dismiss();
                    });
                });

            }
        });

    }


    @OnClick(R.id.btn_canel)
    void onBtnCancelClick() {
        dismiss();
    }


}
