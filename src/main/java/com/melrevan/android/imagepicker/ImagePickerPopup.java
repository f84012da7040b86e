/*
 * Centered popup offering camera and gallery buttons; its constructor creates an
 * ImagePickerFragment and attaches it to the activity so the fragment can receive activity
 * results. Each button sets selectionMade, dismisses the popup, then checks the matching
 * permission group with an action that calls the fragment. The fragment's result is forwarded to
 * the caller's listener and the fragment is removed afterwards. selectionMade is read by the
 * dismiss callback in ImagePickerUtils to tell a button tap from a plain dismissal.
 */
package com.melrevan.android.imagepicker;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.CenterPopupView;
import com.melrevan.android.componentservice.R;
import com.melrevan.android.componentservice.databinding.FbPopupImagePickerBinding;
import com.melrevan.android.framework.permission.PermissionGroups;
import com.melrevan.android.framework.permission.PermissionHelper;
import com.melrevan.android.framework.permission.windows.CameraPermissionWindow;
import com.melrevan.android.framework.permission.windows.StoragePermissionWindow;

import java.util.List;

public class ImagePickerPopup extends CenterPopupView {

    private ImagePickerUtils pickerUtils;
    private ImagePickerFragment pickerFragment;
    /**
     * Set before dismiss() in both click handlers so the dismiss callback does not mistake a
     * button tap for a cancel and report an empty list.
     */
    protected boolean selectionMade;

    public ImagePickerPopup(@NonNull FragmentActivity activity, ImagePickerUtils pickerUtils, ImagePickerUtils.OnImagePickerListener listener) {
        super(activity);
        this.pickerUtils = pickerUtils;
        // Forwards the paths first, then removes the fragment; pickerFragment is read only when a
        // result arrives, after this assignment has completed.
        this.pickerFragment = new ImagePickerFragment(new ImagePickerUtils.OnImagePickerListener() {
            @Override
            public void onCall(List<String> data) {
                listener.onCall(data);
                if (pickerFragment != null) {
                    activity.getSupportFragmentManager().beginTransaction().remove(pickerFragment).commitAllowingStateLoss();
                }
            }
        });
        // Added without a container and tagged with this class's canonical name;
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws once the
        // activity has saved its state, at the cost that the transaction may be lost.
        activity.getSupportFragmentManager().beginTransaction().add(pickerFragment, getClass().getCanonicalName()).commitAllowingStateLoss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fb_popup_image_picker;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Binds the view already inflated from getImplLayoutId, which supplies cameraButton and
        // galleryButton.
        FbPopupImagePickerBinding binding = DataBindingUtil.bind(getPopupImplView());
        binding.cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionMade = true;
                dismiss();
                checkCameraPermission(view);
            }
        });
        binding.galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionMade = true;
                dismiss();
                checkGalleryPermission(view);
            }
        });
    }

    private void checkCameraPermission(View view) {
        // getContext() is cast to FragmentActivity, which matches the activity the constructor
        // requires; the action opens the camera and the window's request and denied texts are the
        // same message.
        PermissionHelper.checkPermission((FragmentActivity) getContext(),
                PermissionGroups.getCamera(),
                new Runnable() {
                    @Override
                    public void run() {
                        pickerFragment.openCamera();
                    }
                }, new CameraPermissionWindow() {
                    @Override
                    protected String getRequestReason() {
                        return "我们需要获取您的拍照权限，才可进行拍照哦~";
                    }

                    @Override
                    protected String getDeniedReason() {
                        return "我们需要获取您的拍照权限，才可进行拍照哦~";
                    }
                });
    }

    private void checkGalleryPermission(View view) {
        // Uses the write-storage group and hands the fragment the limits and crop flag held by
        // ImagePickerUtils.
        PermissionHelper.checkPermission((FragmentActivity) getContext(),
                PermissionGroups.getWrite(),
                new Runnable() {
                    @Override
                    public void run() {
                        pickerFragment.openScanGallery(pickerUtils.getMaxSelectCount(), pickerUtils.getCurrSelectCount(), pickerUtils.isEnableCrop());
                    }
                }, new StoragePermissionWindow() {
                    @Override
                    protected String getRequestReason() {
                        return "我们需要获取您的存储空间，用于读取需要上传的图片。";
                    }

                    @Override
                    protected String getDeniedReason() {
                        return "我们需要获取您的存储空间，用于读取需要上传的图片。";
                    }
                });
    }
}
