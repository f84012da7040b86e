/*
 * Shows uploaded image paths followed by one trailing add tile while there is room below maxCount.
 * Tapping the add tile hides the keyboard and opens the image picker with the current count. The
 * picked files are batch-uploaded to the comment storage package. Each returned remote path loses
 * a leading slash and is appended to the list. The delete icon removes its image and redraws the
 * whole list.
 */
package com.melrevan.android.fruit.project.order.comment.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.util.KeyboardUtils;
import com.melrevan.android.content.center.cos.CosPackage;
import com.melrevan.android.content.center.cos.callback.UploadCallback;
import com.melrevan.android.content.center.cos.CosBatchUploader;
import com.melrevan.android.content.center.cos.bean.CosUploadResult;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.imagepicker.ImagePickerUtils;
import com.melrevan.android.order.fruit.R;

import java.util.ArrayList;
import java.util.List;

public class UploadImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private static final int UPLOAD_IMAGE_ITEM_TYPE = 1;
    /**
     * View type of the trailing add tile, which is the position just past the data list.
     */
    private static final int UPLOAD_IMAGE_ADD_ITEM_TYPE = -1;
    private int maxCount;//最多图片数量
    /**
     * A value of -1 means the default camera or delete icon is used.
     */
    private int cameraIconRes = -1, deleteIconRes = -1;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        convertImageItem(helper, item);
    }

    public UploadImageAdapter(int maxCount) {
        super(R.layout.op_p_layout_order_comment_upload_image_image_item, null);
        this.maxCount = maxCount;
        setupItemClickListener(maxCount);
    }

    public UploadImageAdapter(int maxCount, int cameraIconRes, int deleteIconRes, int layoutRes) {
        // A layoutRes of -1 selects the default item layout.
        super(layoutRes == -1 ? R.layout.op_p_layout_order_comment_upload_image_image_item : layoutRes, null);
        this.maxCount = maxCount;
        this.cameraIconRes = cameraIconRes;
        this.deleteIconRes = deleteIconRes;
        setupItemClickListener(maxCount);
    }

    private void setupItemClickListener(final int maxCount) {
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_upload_image_item_delete) {
                    // Removes the entry at the tapped position only when the list is non-empty and
                    // that entry is non-null.
                    if (getData().size() > 0 && getData().get(position) != null) {
                        getData().remove(position);
                        notifyDataSetChanged();
                    }
                } else if (view.getId() == R.id.civ_upload_image_item_image) {
                    // A tap on the image view counts as an add only when there is room and the
                    // position equals the data size, meaning the add tile. Taps on existing images
                    // do nothing.
                    if (adapter.getData().size() < maxCount) {
                        if (position == adapter.getData().size()) {
                            KeyboardUtils.hideSoftInput(view);
                            onAddImageClick();
                        }
                    }
                }
            }
        });
    }

    protected void onAddImageClick() {
        showPhotoDialog();
    }

    protected void showPhotoDialog() {
        // The picker is given the maximum and the number already present, so it can limit the new
        // selection.
        ImagePickerUtils.builder().maxSelectCount(maxCount).currSelectCount(getData().size()).build().show(((FragmentActivity) mContext), new ImagePickerUtils.OnImagePickerListener() {
            @Override
            public void onCall(List<String> data) {
                uploadImages(data);
            }
        });
    }

    private void uploadImages(List<String> pathList) {
        CosBatchUploader.batchUpload(mContext, CosPackage.COMMENT.toString(), pathList, new UploadCallback<List<CosUploadResult>>() {
            @Override
            public void onSuccess(List<CosUploadResult> data) {
                List<String> remotePathList = new ArrayList<>();
                for (CosUploadResult file : data) {
                    // A path such as "/comment/a.jpg" is stored as "comment/a.jpg".
                    boolean startWith = file.getRemotePath().startsWith("/");
                    String section = file.getRemotePath();
                    remotePathList.add(startWith ? section.substring(1) : section);
                }
                // Appends to the current data list and passes that list back to setNewData to
                // refresh the grid.
                List<String> addItem = getData();
                addItem.addAll(remotePathList);
                setNewData(addItem);
            }

            @Override
            public void onFail() {
                // On failure, only a short toast is shown and the list stays unchanged.
                AppToast.I.shortToast("上传图片失败");
            }
        });
    }

    @Override
    public int getItemCount() {
        int size = super.getItemCount();
        // Adds one row for the add tile while below maxCount, and never exceeds maxCount. With
        // maxCount 3, two images give three rows including the add tile, while three images give
        // three rows and no add tile.
        return Math.min(maxCount, size < maxCount ? ++size : size);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getData().size())
            return UPLOAD_IMAGE_ITEM_TYPE;
        return UPLOAD_IMAGE_ADD_ITEM_TYPE;
    }

    protected void convertImageItem(BaseViewHolder helper, String item) {
        helper.setImageResource(R.id.iv_upload_image_item_delete, deleteIconRes == -1 ? R.mipmap.op_p_icon_del : deleteIconRes);
        if (helper.getItemViewType() == UPLOAD_IMAGE_ITEM_TYPE) {
            // Shows the delete icon on image rows; the add tile hides it below.
            helper.setGone(R.id.iv_upload_image_item_delete, true);
            ImageLoader.I.displayImage(item, (ImageView) helper.getView(R.id.civ_upload_image_item_image), R.drawable.default_transparent_bg);

        } else if (helper.getItemViewType() == UPLOAD_IMAGE_ADD_ITEM_TYPE) {
            helper.setImageResource(R.id.civ_upload_image_item_image, cameraIconRes == -1 ? R.mipmap.op_p_icon_pingjia_camera : cameraIconRes);
            helper.setGone(R.id.iv_upload_image_item_delete, false);
        }
        // Both child views are registered so that their taps reach the item child click listener
        // set up in the constructor.
        helper.addOnClickListener(R.id.iv_upload_image_item_delete).addOnClickListener(R.id.civ_upload_image_item_image);
    }
}
