/*
 * Horizontal image picker for refund evidence, built on RefundUploadImageAdapter. Tapping the add
 * item first goes through the compliance check. The first time, an alert explains what the photos
 * are for, and confirming it sets a cached flag so that later taps go straight to the photo
 * dialog. setData seeds the adapter and getGoodPicArray returns its current list.
 */
package com.melrevan.android.fruit.project.order.refund.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fruit.project.order.refund.adapter.RefundUploadImageAdapter;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.RefundLayoutUploadImageBinding;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.ui.container.SuperLinearLayout;

import java.util.List;

public class GoodsRefundUploadImageView extends SuperLinearLayout {

    private RefundLayoutUploadImageBinding binding;
    private RefundUploadImageAdapter refundUploadImageAdapter;

    public GoodsRefundUploadImageView(Context context) {
        this(context, null);
    }

    public GoodsRefundUploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.op_fru_p_refund_layout_upload_image, this, true);
        binding.rvUploadImage.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Adds 10f of spacing between items.
        binding.rvUploadImage.addItemDecoration(new SpaceItemDecoration(10f));
        refundUploadImageAdapter = new RefundUploadImageAdapter() {
            @Override
            protected void onAddImageClick() {
                //隐私弹窗交互处理
                ComplianceConfig.checkShowInfoExchangePopup(() -> {
                    // The flag persists in CacheManager. Only the alert's confirm button sets it,
                    // so the explanation keeps appearing until the user confirms it once.
                    boolean isShowDialog = CacheManager.I.getBoolean("cache_not_satisfied_photo_dialog_show_key", false);
                    if (isShowDialog) {
                        showPhotoDialog();
                    } else {
                        new AlertDialogManager().setRightClick(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CacheManager.I.putBoolean("cache_not_satisfied_photo_dialog_show_key", true);
                                showPhotoDialog();
                            }
                        }).showAlertRight(mContext, "此处我们使用图片\n仅用于提交三无退货", "我知道了");
                    }
                });

            }
        };
        RecyclerView recyclerView =  binding.rvUploadImage;
        recyclerView.setAdapter(refundUploadImageAdapter);
    }

    public void setData(List<String> list) {
        // A null or empty list is ignored, and the adapter keeps its current images.
        if (null != list && list.size() > 0) {
            refundUploadImageAdapter.setNewData(list);
        }
    }

    public List<String> getGoodPicArray() {
        return refundUploadImageAdapter.getData();
    }
}
