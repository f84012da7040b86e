/*
 * Drives a list of comment images in which any item with neither an uploaded httpUrl nor a local
 * imgPath is drawn as the camera "upload" button and every other item is drawn as a picture with a
 * delete icon. Taps on either view report only the item's position to an UploadImageCallback. The
 * callback can be given in the constructor or swapped later, and it is null-checked at tap time,
 * so a missing callback makes taps do nothing.
 */
package com.melrevan.buy.ui.order.comment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.melrevan.android.basic.model.entity.file.UploadImage;
import com.melrevan.android.common.adapter.list.BaseRvAdapter;
import com.melrevan.android.common.adapter.list.BaseRvHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.order.comment.callback.UploadImageCallback;
import com.melrevan.buy.ui.view.CustomImageView;

public class UploadImageAdapter extends BaseRvAdapter<UploadImage, UploadImageAdapter.UploadHolder> {


    /**
     * 上传按钮回调
     */
    private UploadImageCallback callback;

    public UploadImageAdapter(Context context, UploadImageCallback callback) {
        super(context);
        this.callback = callback;
    }


    @Override
    public int bindLayout(int viewType) {
        return R.layout.layout_upload_image_image_item;
    }

    @Override
    public void onItemUpdate(final UploadHolder holder, UploadImage data, final int position, int viewType) {
        // Holders are reused, so the delete icon is reset on every bind rather than trusted from a
        // previous item.
        holder.deleteImageView.setImageResource(R.drawable.btn_close_circle_gary);

        // 如果是上传按钮
        if (TextUtils.isEmpty(data.httpUrl) && TextUtils.isEmpty(data.imgPath)) {
            holder.uploadImageView.setBackgroundResource(R.drawable.bin_pingjia_camera);
            // Clears any picture a reused holder showed, so only the camera background remains for
            // the upload button.
            holder.uploadImageView.setImageDrawable(null);
            holder.deleteImageView.setVisibility(View.GONE);
        } else {
            // Removes the camera background a reused holder may still carry from an upload-button
            // item.
            holder.uploadImageView.setBackgroundResource(0);
            holder.deleteImageView.setVisibility(View.VISIBLE);
            // The view's layout size is passed to the remote loader; only the httpUrl path uses
            // it, because the file load takes no size.
            int width = holder.uploadImageView.getLayoutParams().width;
            int height = holder.uploadImageView.getLayoutParams().height;
            // A local imgPath is loaded from the file, else the uploaded httpUrl. The goods
            // placeholder shows until it loads.
            if (TextUtils.isEmpty(data.imgPath)) {
                ImageLoader.I.displayImage(data.httpUrl, holder.uploadImageView, R.mipmap.global_place_holder_good_pic, width, height);
            } else {
                ImageLoader.I.displayFileImage(data.imgPath, holder.uploadImageView,R.mipmap.global_place_holder_good_pic);
            }
        }

        // 删除按钮回调
        holder.deleteImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (callback != null) {
                    // Passes the position captured when this item was bound; the callback decides
                    // what to remove.
                    callback.deleteImage(position);
                }
            }
        });

        // 上传图片按钮回调
        holder.uploadImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (callback != null) {
                    // The same listener serves both cases, so the callback receives a tap on the
                    // upload button and a tap on a picture alike and must tell them apart by
                    // position.
                    callback.imageClick(position);
                }
            }
        });

    }

    static class UploadHolder extends BaseRvHolder {

        // 图片
        @BindView(R.id.civ_upload_image_item_image)
        CustomImageView uploadImageView;

        // 删除按钮
        @BindView(R.id.iv_upload_image_item_delete)
        ImageView deleteImageView;

        public UploadHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Listeners read the callback field when tapped, so items bound earlier also report to the new
     * callback.
     */
    public void setOnUploadBtnCallback(UploadImageCallback callback){
        this.callback = callback;
    }


}
