/*
 * Horizontal strip of up to three refund photos backed by UploadImageAdapter, which keeps each
 * image as a remote file name string. Tapping add shows a notice until the user has once confirmed
 * it; that confirm stores a cache flag and opens the photo dialog. setData loads existing
 * UploadImage entries by their remote names. getGoodPicArray turns the adapter's names back into
 * UploadImage objects with a full URL on the resource server.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.basic.model.entity.file.UploadImage;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.android.fruit.project.order.comment.adapter.UploadImageAdapter;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.VipRefundUploadImageLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class VipRefundUploadImageLayout extends SuperLinearLayout {
    private VipRefundUploadImageLayoutBinding binding;
    private UploadImageAdapter imageAdapter;
    /**
     * Passed to the adapter as its image limit.
     */
    private final int maxCount = 3;

    public VipRefundUploadImageLayout(Context context) {
        super(context, null);
    }

    public VipRefundUploadImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vip_refund_upload_image_layout, this, true);
        binding.rvImages.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.rvImages.addItemDecoration(new SpaceItemDecoration(6.0F));
        imageAdapter = new UploadImageAdapter(maxCount, R.drawable.icon_pic, R.drawable.icon_vip_close_circle_gary, R.layout.vip_refund_upload_image_item) {
            @Override
            protected void onAddImageClick() {
                // The flag is written only from the notice's right button. Closing the notice any
                // other way leaves it unset, so the notice appears again on the next tap.
                if (CacheManager.I.getBoolean("cache_not_satisfied_photo_dialog_show_key", false)) {
                    showPhotoDialog();
                } else {
                    new AlertDialogManager()
                            .setRightClick(v -> {
                                CacheManager.I.putBoolean("cache_not_satisfied_photo_dialog_show_key", true);
                                showPhotoDialog();
                            })
                            .showAlertRight(mContext, "此处我们使用图片\n仅用于提交三无退货", "我知道了");
                }
            }
        };
        binding.rvImages.setAdapter(imageAdapter);
    }

    /**
     * Null or empty input is ignored, so it never clears images already in the adapter. Otherwise
     * the adapter data is replaced with the remote names in input order.
     */
    public void setData(List<UploadImage> uploadImages) {
        if (uploadImages != null && uploadImages.size() > 0) {
            List<String> images = new ArrayList<>();
            for (UploadImage uploadImage : uploadImages) {
                images.add(uploadImage.getRemoteFileName());
            }
            imageAdapter.setNewData(images);
        }
    }

    /**
     * Builds new objects on every call. One leading slash is dropped before the name is appended
     * to the resource server prefix, so "/img/a.jpg" and "img/a.jpg" both give the prefix followed
     * by "img/a.jpg", while "//img/a.jpg" keeps one slash. The unchanged name is kept as the
     * remote file name.
     */
    public List<UploadImage> getGoodPicArray() {
        List<UploadImage> list = new ArrayList<>();
        for (String s : imageAdapter.getData()) {
            UploadImage image = new UploadImage();
            image.setHttpUrl(String.format("%s%s", ConfigService.I.getResServer(), s.startsWith("/") ? s.substring(1) : s));
            image.setRemoteFileName(s);
            image.setGroupName("");
            list.add(image);
        }
        return list;
    }

}
