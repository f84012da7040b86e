/*
 * Shows the refund images a user has uploaded, at most three, and adds a trailing add tile while
 * fewer than three are held. The adapter's data holds only uploaded remote paths. getItemCount
 * adds one extra position past the data for the add tile, and getItemViewType tells the two kinds
 * apart by comparing the position with the data size. Tapping the add tile hides the keyboard,
 * opens an image picker, uploads the picked files in one batch and appends the returned paths
 * without passing the cap. Tapping a delete icon removes that path and redraws the list.
 */
package com.melrevan.android.fruit.project.order.refund.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.util.KeyboardUtils;
import com.melrevan.android.content.center.cos.CosPackage;
import com.melrevan.android.content.center.cos.CosBatchUploader;
import com.melrevan.android.content.center.cos.callback.UploadCallback;
import com.melrevan.android.content.center.cos.bean.CosUploadResult;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.imagepicker.ImagePickerUtils;
import com.melrevan.android.order.fruit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件上传图片适配器
 * 1.添加按钮固定放在所选数量的最后一个
 * 2.最多选3张
 * 3.删除子项时，选中其他移动到当前子项
 */
public class RefundUploadImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The same cap limits the picker, the number of paths appended after an upload, and the row
     * count.
     */
    private final int maxCount = 3;
    private final int minCount = 1;
    /**
     * The view type constants only need to differ from each other, because getItemViewType and
     * convertImageItem compare against these same fields.
     */
    private final int imageViewType = 101;
    private final int addViewType = 102;

    public RefundUploadImageAdapter() {
        super(R.layout.op_fru_p_layout_refund_upload_image_item, null);
        // The listener is registered once, so every row's child clicks go through this one
        // handler.
        initItemChildClickListener(maxCount);
    }

    private void initItemChildClickListener(int maxCount) {
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_upload_image_item_delete) {// 图片删除
                    // The delete icon is shown only on image rows, so the position here indexes
                    // the data. The whole list is redrawn so that later images shift up into the
                    // freed slot and the add tile reappears.
                    if (getData().size() > 0 && getData().get(position) != null) {
                        getData().remove(position);
                        notifyDataSetChanged();
                    }
                } else if (view.getId() == R.id.civ_upload_image_item_image) {// 增加和图片
                    // The add tile sits at position == data size and exists only below the cap.
                    // For example, with 2 images, position 2 opens the picker, while taps on the
                    // images at 0 or 1 do nothing.
                    if (adapter.getData().size() < maxCount && position == adapter.getData().size()) {
                        KeyboardUtils.hideSoftInput(view);
                        onAddImageClick();
                    }
                }
            }
        });
    }

    /**
     * 点击添加图片处理
     */
    protected void onAddImageClick() {
        showPhotoDialog();
    }


    protected void showPhotoDialog() {
        // The picker gets both the cap and the current count, so it can tell how many more may be
        // chosen.
        ImagePickerUtils.builder()
                .maxSelectCount(maxCount)
                .currSelectCount(getData().size())
                .build()
                .show((FragmentActivity) mContext, paths -> {
                    uploadImages(paths);
                });
    }

    private void uploadImages(List<String> paths) {
        CosBatchUploader.batchUpload(mContext, CosPackage.REFUND.toString(), paths, new UploadCallback<List<CosUploadResult>>() {
            @Override
            public void onSuccess(List<CosUploadResult> uploadResults) {
                List<String> httpUrls = new ArrayList<>();
                for (CosUploadResult result : uploadResults) {
                    // One leading slash is stripped, so "/refund/a.jpg" is stored as
                    // "refund/a.jpg".
                    boolean startsWith = result.getRemotePath().startsWith("/");
                    String url = result.getRemotePath();
                    if (startsWith) {
                        url = url.substring(1);
                    }
                    httpUrls.add(url);
                }
                // With no images yet, the upload results become the data directly.
                if (getData().isEmpty()) {
                    setNewData(httpUrls);
                } else {
                    if (getData().size() < maxCount) {
                        // With 1 image held and 3 uploaded, end = min(3, 3 - 1) = 2, so only the
                        // first two are appended.
                        int end = Math.min(httpUrls.size(), maxCount - getData().size());
                        getData().addAll(httpUrls.subList(0, end));
                        notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail() {
                // On failure only a toast is shown, and the data stays unchanged.
                AppToast.I.shortToast("上传图片失败");
            }
        });
    }

    @Override
    public int getItemCount() {
        // The add tile takes one extra slot below the cap, which is then applied again. With 0
        // paths this gives 1, with 2 it gives 3, and with 3 it stays 3, with no add tile.
        int count = super.getItemCount();
        if (count < maxCount) {
            count += 1; // 显示添加按钮
        }
        return Math.min(maxCount, count);
    }

    /**
     * 根据位置判断样式
     */
    @Override
    public int getItemViewType(int position) {
        if (position < getData().size()) {
            return imageViewType;
        }
        return addViewType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // Binding is delegated so that a subclass can override convertImageItem.
        convertImageItem(holder, item);
    }

    /**
     * Each bind picks its layout by view type: image rows show the delete icon and load the path,
     * and the add row hides the icon and shows a fixed picture. Both child views are then
     * registered so their clicks reach the shared listener.
     */
    protected void convertImageItem(final BaseViewHolder holder, String item) {
        if (holder.getItemViewType() == imageViewType) {// 已选图片
            holder.setGone(R.id.iv_upload_image_item_delete, true);
            // The transparent drawable is shown while the image loads.
            ImageLoader.I.displayImage(
                    item,
                    (ImageView) holder.getView(R.id.civ_upload_image_item_image),
                    R.drawable.default_transparent_bg);
        } else if (holder.getItemViewType() == addViewType) {// 添加图片
            holder.setGone(R.id.iv_upload_image_item_delete, false);
            holder.setImageResource(R.id.civ_upload_image_item_image, R.mipmap.op_fru_p_icon_pic);
        }
        // 设置监听事件
        holder.addOnClickListener(R.id.iv_upload_image_item_delete).addOnClickListener(R.id.civ_upload_image_item_image);
    }
}
