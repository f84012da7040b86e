/*
 * Lets a comment cell open a full-screen viewer over the images of every comment in a list.
 * showImageViewer flattens each comment's image list, in order, with collectImages and starts at
 * the tapped image's global position from countImagesBefore. On each page change it maps the
 * position back to its comment to update the caption. The image loader turns each ImageBean into
 * an absolute path before Glide's loader handles it, and the popup subclass adds a back button and
 * a caption view.
 */
package com.melrevan.android.fruit.biz.comment;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.comment.bean.CommentBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PreViewImageCell extends LinearLayout {

    public PreViewImageCell(Context context) {
        super(context);
    }

    public PreViewImageCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * index is the tapped image's position within the comment at itemPosition. Example: with
     * comments holding 2, 3 and 1 images, tapping index 1 of item 1 opens at 2 + 1 = 3 in the
     * flattened six-image list.
     */
    protected void showImageViewer(ImageView imageView, int index, List<? extends CommentBean> data, int itemPosition) {
        ImageViewerPopupViewExt popupViewExt = new ImageViewerPopupViewExt(getContext());
        popupViewExt.setContent(data.get(itemPosition).getGoodsComment());
        // Copied into an Object list for setImageUrls. Its order must match the counting in
        // countImagesBefore and in the page-change listener.
        ArrayList<Object> dataList = new ArrayList<>(collectImages(data));
        popupViewExt.setSrcView(imageView, countImagesBefore(data, itemPosition) + index)
                .setImageUrls(dataList)
                .isInfinite(false)
                .isShowPlaceholder(false)
                .setPlaceholderColor(Color.WHITE)
                .setPlaceholderStrokeColor(Color.WHITE)
                .setPlaceholderRadius(-1)
                .isShowSaveButton(false)
                .setSrcViewUpdateListener((popupView, position) -> {
                    // Find the comment owning the image at this position; falls back to the last comment
                    int originPosition = 0;
                    int count = 0;
                    for (int i = 0; i < data.size(); i++) {
                        CommentBean commentBean = data.get(i);
                        // Worked example: with sizes 2, 3, 1 and position 4, item 0 gives 2 > 4
                        // (false) and count becomes 2; item 1 gives 3 + 2 > 4 (true), so the
                        // caption comes from comment 1.
                        if (commentBean.getGoodsCommentImageList().size() + count > position) {
                            originPosition = i;
                            break;
                        }
                        count += commentBean.getGoodsCommentImageList().size();
                        originPosition = i;
                    }
                    popupViewExt.setContent(data.get(originPosition).getGoodsComment());
                }).setXPopupImageLoader(new SmartGlideImageLoader() {
            @Override
            public void loadSnapshot(Object uri, PhotoView as, ImageView target) {
                // Each uri is an ImageBean because the list came from collectImages; all three
                // overrides resolve its http URL to an absolute path before delegating.
                CommentBean.ImageBean entity = (CommentBean.ImageBean) uri;
                String path = entity.getHttpUrl();
                path = ImageLoader.I.getAbsoluteImagePath(path);
                super.loadSnapshot(path, as, target);
            }

            @Override
            public View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView photoView, ProgressBar progressBar) {
                CommentBean.ImageBean entity = (CommentBean.ImageBean) uri;
                String path = entity.getHttpUrl();
                path = ImageLoader.I.getAbsoluteImagePath(path);
                return super.loadImage(position, path, popupView, photoView, progressBar);
            }

            @Override
            public File getImageFile(Context context, Object uri) {
                CommentBean.ImageBean entity = (CommentBean.ImageBean) uri;
                String path = entity.getHttpUrl();
                path = ImageLoader.I.getAbsoluteImagePath(path);
                return super.getImageFile(context, path);
            }
        });
        // Dark shadow background; the back key dismisses the viewer, but touching outside does
        // not.
        new XPopup.Builder(getContext())
                .shadowBgColor(AppContextHolder.INSTANCE.getColor(R.color.color_000000))
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .isRequestFocus(true)
                .dismissOnTouchOutside(false)
                .asCustom(popupViewExt)
                .show();
    }

    /**
     * Sums the image counts of the comments before index (index 0 gives 0); index must not exceed
     * data.size().
     */
    private static int countImagesBefore(List<? extends CommentBean> data, int index) {
        int count = 0;
        for (int i = 0; i < index; i++) {
            count += data.get(i).getGoodsCommentImageList().size();
        }
        return count;
    }

    private static List<CommentBean.ImageBean> collectImages(List<? extends CommentBean> data) {
        List<CommentBean.ImageBean> result = new ArrayList<>();
        for (CommentBean commentBean : data) {
            result.addAll(commentBean.getGoodsCommentImageList());
        }
        return result;
    }

    /**
     * Viewer with its own layout, which must contain iv_popup_back and tv_comment_content for the
     * back button and caption.
     */
    private static class ImageViewerPopupViewExt extends ImageViewerPopupView {

        public ImageViewerPopupViewExt(Context context) {
            super(context);
        }

        @Override
        protected int getInnerLayoutId() {
            return R.layout.fb_p_comment_image_viewer_popup;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            // Tapping the back view closes the viewer.
            findViewById(R.id.iv_popup_back).setOnClickListener(v -> dismiss());
        }

        public void setContent(String text) {
            TextView textView = findViewById(R.id.tv_comment_content);
            textView.setText(text);
        }
    }

}
