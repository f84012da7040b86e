/*
 * Provides a horizontal strip for picking up to three images for a goods-not-satisfied refund,
 * backed by an UploadImageAdapter that holds remote file names as strings. Tapping add first
 * passes the compliance info-exchange check, then shows a one-time notice whose confirmation sets
 * a cached flag, so later taps go straight to the photo picker. setData loads existing images into
 * the adapter by remote name, and getGoodPicArray turns the adapter's names back into UploadImage
 * objects with full URLs.
 */
package com.melrevan.buy.ui.order.complaintrefund.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.basic.model.entity.file.UploadImage;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.android.fruit.project.order.comment.adapter.UploadImageAdapter;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.LayoutUploadImageImageBinding;

import java.util.ArrayList;
import java.util.List;

public class GoodsNotSatisfiedUploadImageView extends SuperLinearLayout {

    private LayoutUploadImageImageBinding binding;
    private UploadImageAdapter uploadImageAdapter;
    /**
     * Passed to the adapter as its image limit.
     */
    private final int maxImageCount = 3;
    public GoodsNotSatisfiedUploadImageView(Context context) {
        this(context, null);
    }

    public GoodsNotSatisfiedUploadImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated layout becomes a child of this layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_upload_image_image, this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(10F));
        uploadImageAdapter = new UploadImageAdapter(maxImageCount, R.drawable.icon_pic, -1, -1) {
            @Override
            protected void onAddImageClick() {
                ComplianceConfig.checkShowInfoExchangePopup(()->{

                    // The flag stays false until the user confirms the notice once, so the first
                    // tap shows the alert and later taps open the photo dialog directly.
                    if (CacheManager.I.getBoolean("cache_not_satisfied_photo_dialog_show_key", false)) {
                        showPhotoDialog();
                    } else {
                        AlertDialogManager alertDialog = new AlertDialogManager();
                        alertDialog.setRightClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CacheManager.I.putBoolean("cache_not_satisfied_photo_dialog_show_key", true);

                                //继续调用页面的点击事件
                                showPhotoDialog();
                            }
                        }).showAlertRight(mContext, "此处我们使用图片\n仅用于提交三无退货", "我知道了");
                    }
                });



            }
        };
        binding.recyclerView.setAdapter(uploadImageAdapter);
    }

    /**
     * 设置默认图片
     */
    public void setData(List<UploadImage> images) {
        // A null or empty list leaves the adapter's current images as they are rather than
        // clearing them.
        if (images != null && images.size() > 0) {
            List<String> results = new ArrayList<>();
            for (UploadImage image : images) {
                results.add(image.getRemoteFileName());
            }

            uploadImageAdapter.setNewData(results);
        }

    }

    public List<UploadImage> getGoodPicArray() {

        List<UploadImage> results = new ArrayList<>();
        for (String chooseImage : uploadImageAdapter.getData()) {
            UploadImage result = new UploadImage();
            // Strips one leading slash so the name joins the resource server prefix cleanly; for
            // example, "/img/a.jpg" and "img/a.jpg" both give the prefix followed by "img/a.jpg",
            // while the unstripped name is stored as the remote file name.
            result.setHttpUrl(String.format("%s%s", ConfigService.I.getResServer(), chooseImage.startsWith("/") ? chooseImage.substring(1) : chooseImage));
            result.setRemoteFileName(chooseImage);
            result.setGroupName("");
            results.add(result);
        }


        return results;
    }
}
