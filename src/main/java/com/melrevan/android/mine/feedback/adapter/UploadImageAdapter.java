/*
 * Shows a grid of uploaded feedback images, followed by one add slot while there are fewer than
 * maxCount images. Tapping the add slot shows a one-time usage notice and then an image picker.
 * Picked files are batch-uploaded, and the returned remote keys are appended to the adapter's
 * data, which convertImage passes to the image loader. Tapping a delete icon removes that key.
 * Subclasses implement onChange, which runs after each removal and after each successful upload
 * but never after a failed upload.
 */
package com.melrevan.android.mine.feedback.adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.content.center.cos.CosPackage;
import com.melrevan.android.content.center.cos.CosBatchUploader;
import com.melrevan.android.content.center.cos.bean.CosUploadResult;
import com.melrevan.android.content.center.cos.callback.UploadCallback;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.imagepicker.ImagePickerUtils;
import com.melrevan.android.mineproject.R;
import com.melrevan.android.tools.utils.KeyboardUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 上传图片的RecyclerView的adapter
 */
public abstract class UploadImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Upper bound on images; it also caps the row count and is passed to the picker as its
     * selection limit.
     */
    private int maxCount;
    /**
     * -1 selects the built-in camera icon for the add slot; any other value replaces it in
     * convertImage.
     */
    private int customIconRes = -1;
    private int customDeleteIconRes = -1;

    public UploadImageAdapter(int maxCount) {
        super(R.layout.mine_item_upload_image_image, null);
        this.maxCount = maxCount;

        // Handles both child views registered in convertImage. The position is the adapter
        // position, which for the add slot equals the data size.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing shifts later keys down by one, and the full refresh rebinds every row
                // so the add slot can return. Example: with maxCount 3 and 3 keys, deleting one
                // leaves 2 keys and 3 rows, the last being the add slot.
                if (view.getId() == R.id.iv_upload_image_item_delete) {
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                    UploadImageAdapter.this.onChange();
                } else if (view.getId() == R.id.civ_upload_image_item_image) {
                    // 数据大小小于最大值，并且position到最后那个也就是 +
                    if (adapter.getData().size() < maxCount && position == adapter.getData().size()) {
                        // The notice is shown until the user confirms it once, since only the
                        // confirm handler stores the flag; after that, taps go straight to the
                        // picker.
                        boolean showed = CacheManager.I.getBoolean("cache_feedback_photo_dialog_show_key", false);

                        if (showed) {
                            showPhotoDialog();
                        } else {
                            new AlertDialogManager()
                                    .setRightClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            CacheManager.I.putBoolean("cache_feedback_photo_dialog_show_key", true);

                                            showPhotoDialog();
                                        }
                                    })
                                    .showAlertRight(mContext, "此处我们使用图片\n仅用于发布意见反馈", "我知道了");
                        }

                        // Runs on both branches, right after the dialog or picker is requested.
                        KeyboardUtils2.hideSoftInput(view);
                    }
                }
            }
        });
    }

    /**
     * Gives the picker both the limit and the current count. mContext is cast to FragmentActivity,
     * so the adapter must be shown inside a FragmentActivity or this throws ClassCastException.
     */
    private void showPhotoDialog() {
        // 上传图片，只能上传给定值的，根据当前size来决定
        ImagePickerUtils.builder()
                .maxSelectCount(maxCount)
                .currSelectCount(getData().size())
                .build()
                .show((FragmentActivity) mContext, new ImagePickerUtils.OnImagePickerListener() {
                    @Override
                    public void onCall(List<String> imagePaths) {
                        uploadImages(imagePaths);
                    }
                });
    }

    /**
     * Uploads all picked files in one batch under the feedback package and reads the results in
     * the order the uploader returns them.
     */
    private void uploadImages(List<String> imagePaths) {
        CosBatchUploader.batchUpload(mContext,
                CosPackage.FEEDBACK.toString(), imagePaths, new UploadCallback<List<CosUploadResult>>() {
                    @Override
                    public void onSuccess(List<CosUploadResult> results) {
                        List<String> remoteKeys = new ArrayList<>();

                        // 从results拿到远程路径，去掉开头的 /，加入列表后重新刷新
                        for (CosUploadResult result : results) {
                            String key = result.getRemotePath();
                            // Strips one leading slash, e.g. "/a/b.jpg" becomes "a/b.jpg"; a path
                            // without one is kept as is.
                            if (key.startsWith("/")) {
                                key = key.substring(1);
                            }
                            remoteKeys.add(key);
                        }

                        // Appends to the existing keys rather than replacing them, then hands the
                        // same list to setNewData so the rows refresh.
                        List<String> data = UploadImageAdapter.this.getData();
                        data.addAll(remoteKeys);
                        UploadImageAdapter.this.setNewData(data);

                        UploadImageAdapter.this.onChange();
                    }

                    @Override
                    public void onFail() {
                        // On failure nothing is added and onChange is not called.
                        AppToast.I.shortToast("上传图片失败");
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Adds one row for the add slot while below the limit. With maxCount 3, two keys give 3
        // rows (the last is the add slot) and three keys give 3 rows with no add slot; the min
        // also caps rows at maxCount if the data grows past it.
        int itemCount = super.getItemCount();
        if (itemCount < maxCount) {
            itemCount = itemCount + 1;
        }
        return Math.min(maxCount, itemCount);
    }

    @Override
    public int getItemViewType(int position) {
        // 如果position的时候没有数据，也就是+号出现的时候
        if (position < getData().size()) {
            // Positions inside the data are image rows (1); the position just past the data is the
            // add slot (-1).
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        convertImage(helper, item);
    }

    /**
     * Called after a key is deleted and after a successful upload appends keys.
     */
    protected abstract void onChange();

    /**
     * Binds a row by its view type: image rows load the stored key and show the delete icon, while
     * the add slot shows the camera or custom icon and hides delete.
     */
    protected void convertImage(BaseViewHolder helper, String item) {
        helper.setImageResource(R.id.iv_upload_image_item_delete, customIconRes == -1 ? R.mipmap.mine_btn_close_circle_gary : customDeleteIconRes);
        if (helper.getItemViewType() == 1) {
            // In this adapter library, setGone with true makes the view visible and false hides
            // it.
            helper.setGone(R.id.iv_upload_image_item_delete, true);
            ImageLoader.I.displayImage(
                    item, helper.getView(R.id.civ_upload_image_item_image), R.drawable.default_transparent_bg);
        } else if (helper.getItemViewType() == -1) {
            helper.setImageResource(R.id.civ_upload_image_item_image,
                    customIconRes == -1 ? R.mipmap.mine_icon_camera : customIconRes);
            helper.setGone(R.id.iv_upload_image_item_delete, false);
        }
        // Registered on every row so the constructor's child-click listener receives both taps;
        // that listener decides whether an image tap does anything.
        helper.addOnClickListener(R.id.iv_upload_image_item_delete)
                .addOnClickListener(R.id.civ_upload_image_item_image);
    }

}
