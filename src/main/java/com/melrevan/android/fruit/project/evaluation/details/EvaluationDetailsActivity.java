/*
 * Shows the details of one evaluated order, identified by an order number passed in the Intent.
 * While parsing the Intent, it creates the comment service and requests the detail. On success,
 * showDetail appends an optional service-evaluation cell, a section title and one cell per goods
 * item to llContent. Tapping a goods picture opens a full-screen viewer over the pictures of all
 * goods, whose text follows the comment of the goods item that owns the picture in view. The
 * title-bar menu offers deletion, which, once confirmed and successful, finishes with RESULT_OK.
 */
package com.melrevan.android.fruit.project.evaluation.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.photoview.PhotoView;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fruit.project.evaluation.api.CommentService;
import com.melrevan.android.fruit.project.evaluation.details.bean.EvaluationOrderDetail;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.EvaActivityEvaluationDetailsBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class EvaluationDetailsActivity extends BaseDataBindingActivity<EvaActivityEvaluationDetailsBinding> {

    private String orderNo;

    private CommentService commentService;

    /**
     * Only builds the Intent; the caller starts it, and can receive the RESULT_OK that follows a
     * deletion.
     */
    public static Intent actionStart(Context context, String orderNo) {
        Intent intent = new Intent(context, EvaluationDetailsActivity.class);
        intent.putExtra("orderNo", orderNo);
        return intent;
    }

    @Override
    protected void parseIntentValue(Bundle intentArguments) {
        super.parseIntentValue(intentArguments);

        commentService = new CommentService(getTheActivity());

        // A missing extra becomes an empty order number, which is still sent to the service.
        orderNo = intentArguments.getString("orderNo", "");

        // Failures are only logged, which leaves the content area empty.
        commentService.queryCommentDetail(orderNo, new HttpCallback<EvaluationOrderDetail>() {
            @Override
            public void onSuccess(EvaluationOrderDetail result) {
                showDetail(result);
            }

            @Override
            public void onFail(int code, HttpError error) {
                FLogger.I.debug("EvaluationDetailsActivity", error.getErrorMessage());
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        // The right-hand image button opens the delete menu.
        initTopBarForBoth("评价详情", R.mipmap.op_fru_p_eva_black_dotmore, new TitleLinearLayout.onRightImageButtonClickListener() {
            @Override
            public void onRightImageClick(View v) {
                showMoreMenu();
            }
        });
        // The header is built after the base class attached headers, so it is attached here.
        attachHeaderLayout();
    }

    private void showMoreMenu() {
        // The popup is anchored to the header and has no dimmed background. It is destroyed on
        // dismiss, so each tap builds a new one.
        new XPopup.Builder(getContext())
            .isDestroyOnDismiss(true)
            .atView(getHeaderLayout()).isViewMode(true).hasShadowBg(false)
            .asCustom(new GoodsEvaluationDeletePopup(getTheActivity()) {
                @Override
                protected void onDeleteConfirmed(View v) {
                    // Deletion still needs a second confirmation; only the alert's right button
                    // sends the request.
                    super.onDeleteConfirmed(v);
                    new AlertDialogManager().showAlert(
                        EvaluationDetailsActivity.this.getTheActivity(),
                        "确认删除评价吗？",
                        "取消",
                        "确认"
                    ).setRightClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commentService.deleteOrderComment(orderNo, new HttpCallback<String>() {
                                @Override
                                public void onSuccess(String result) {
                                    // Hands back the launching Intent with RESULT_OK and closes
                                    // the screen. A failed delete only logs and keeps the screen
                                    // open.
                                    setResult(RESULT_OK, getIntent());
                                    finish();
                                }

                                @Override
                                public void onFail(int code, HttpError error) {
                                    FLogger.I.debug("EvaluationDetailsActivity", error.getErrorMessage());
                                }
                            });
                        }
                    });
                }
            }).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.op_fru_p_eva_activity_evaluation_details;
    }

    private void showDetail(EvaluationOrderDetail detail) {
        // The service-evaluation cell is added only when comment details exist, and before the
        // goods, so it appears first.
        if (detail.getCommentDetailList() != null && !detail.getCommentDetailList().isEmpty()) {
            ServerEvaluationCell serverEvaluationCell = new ServerEvaluationCell(getTheActivity());
            serverEvaluationCell.showCommentDetailList(detail.getCommentDetailList());
            binding.llContent.addView(serverEvaluationCell);
        }

        List<EvaluationOrderDetail.GoodsExtBean> goodsList = detail.getGoodsList();
        // With no goods, neither the section title nor any goods cell is added.
        if (goodsList == null || goodsList.isEmpty()) {
            return;
        }

        CommentSectionTitle commentSectionTitle = new CommentSectionTitle(getContext());
        commentSectionTitle.setTitle("商品评价");
        binding.llContent.addView(commentSectionTitle.getRootView());

        for (int i = 0; i < goodsList.size(); i++) {
            EvaluationOrderDetail.GoodsExtBean goods = goodsList.get(i);
            // The anonymous subclass routes picture taps to showGoodsImage, passing goodsList and
            // the tapped cell so viewer positions can be mapped back to cells.
            GoodsEvaluationCell cell = new GoodsEvaluationCell(getTheActivity()) {
                @Override
                protected void onGoodsPicClick(View goodsPic, int goodsIndex, int picIndex, GoodsEvaluationCell goodsCell) {
                    showGoodsImage(goodsPic, goodsIndex, picIndex, goodsList, goodsCell);
                }
            };
            // i is the goods index that the cell reports back as goodsIndex when one of its
            // pictures is tapped.
            cell.showEvaluationGoods(goods, i);
            binding.llContent.addView(cell.getRootView());
        }
    }

    private void showGoodsImage(View goodsPic, int goodsIndex, int picIndex,
                                List<EvaluationOrderDetail.GoodsExtBean> goodsList, GoodsEvaluationCell goodsCell) {
        // Flattens every goods item's pictures into one list, so the viewer can page across goods.
        List<EvaluationOrderDetail.GoodsImage> imageList = new ArrayList<>(collectImages(goodsList));

        ImageViewerPopupViewEx imageViewerPopupViewEx = new ImageViewerPopupViewEx(getTheActivity());
        // A mutable holder is needed because the anonymous listener can only capture effectively
        // final locals; it tracks whose comment is currently shown.
        AtomicInteger currentGoodsIndex = new AtomicInteger(goodsIndex);
        // The start position is a flat index: the pictures of earlier goods plus picIndex. For
        // goods with 3 and 2 pictures, tapping picture 0 of goods 1 gives 3 + 0 = 3.
        imageViewerPopupViewEx.setSrcView((ImageView) goodsPic, countImagesBefore(goodsList, goodsIndex) + picIndex)
            .setImageUrls(imageList)
            .isInfinite(false)
            .isShowPlaceholder(false)
            .setPlaceholderColor(Color.WHITE)
            .setPlaceholderStrokeColor(Color.WHITE)
            .setPlaceholderRadius(-1)
            .isShowSaveButton(true)
            .setSrcViewUpdateListener(new OnSrcViewUpdateListener() {
                @Override
                public void onSrcViewUpdate(ImageViewerPopupView imageViewerPopupView, int position) {
                    // Find the goods item owning the image at this position; falls back to the last one
                    int starIndex = 0, count = 0;
                    for (int j = 0; j < goodsList.size(); j++) {
                        EvaluationOrderDetail.GoodsExtBean goodsExtBean = goodsList.get(j);
                        List<EvaluationOrderDetail.GoodsImage> goodsImageList = goodsExtBean.getGoodsImageList();
                        starIndex = j;
                        // With 3 and 2 images and position = 4: goods 0 fails (0 + 3 < 5) and count
                        // becomes 3. Goods 1 passes (3 + 2 >= 5), so the picture is child 4 - 3 =
                        // 1 of goods 1.
                        if (count + goodsImageList.size() >= position + 1) {
                            break;
                        }
                        count += goodsImageList.size();
                    }

                    int newGoodsIndex = starIndex;
                    // The source view comes from the cell of the goods item shown, counted from the
                    // tapped cell in llContent. This relies on goods cells being adjacent children.
                    int index = binding.llContent.indexOfChild(goodsCell.getRootView()) + newGoodsIndex - goodsIndex;
                    // Inside that goods cell, position - count is the picture's index within its
                    // own goods, and it picks the source view for the closing animation.
                    RecyclerView childRecyclerView = binding.llContent.getChildAt(index).findViewById(R.id.lv_comment_pic);
                    imageViewerPopupView.updateSrcView((ImageView) childRecyclerView.getLayoutManager().findViewByPosition(position - count));
                    // The viewer's text is replaced only when paging crosses into another goods
                    // item's pictures.
                    if (currentGoodsIndex.get() != newGoodsIndex) {
                        currentGoodsIndex.set(newGoodsIndex);
                        imageViewerPopupViewEx.setContent(goodsList.get(newGoodsIndex).getGoodsComment());
                    }
                }
            })
            .setXPopupImageLoader(new InnerXPopupImageLoader());
        // The initial text is the tapped goods item's comment, which matches the starting value of
        // currentGoodsIndex.
        imageViewerPopupViewEx.setContent(goodsList.get(goodsIndex).getGoodsComment());
        // Assigned directly because this viewer is built with its constructor rather than through
        // XPopup.Builder.
        imageViewerPopupViewEx.popupInfo = new PopupInfo();
        imageViewerPopupViewEx.show();
    }

    /**
     * Adds up the picture counts of the goods before goodsIndex. For example, sizes 3, 2 and 4
     * with goodsIndex 2 give 5.
     */
    private int countImagesBefore(List<EvaluationOrderDetail.GoodsExtBean> goodsList, int goodsIndex) {
        int count = 0;
        for (int i = 0; i < goodsIndex; i++) {
            count += goodsList.get(i).getGoodsImageList().size();
        }
        return count;
    }

    /**
     * The order has to match countImagesBefore and the lookup in onSrcViewUpdate: goods in list
     * order, and each item's pictures in their own order.
     */
    private List<EvaluationOrderDetail.GoodsImage> collectImages(List<EvaluationOrderDetail.GoodsExtBean> goodsList) {
        List<EvaluationOrderDetail.GoodsImage> imageList = new ArrayList<>();
        for (EvaluationOrderDetail.GoodsExtBean bean : goodsList) {
            imageList.addAll(bean.getGoodsImageList());
        }
        return imageList;
    }

    /**
     * Viewer entries are GoodsImage objects. Each override turns the http URL into an absolute
     * path before delegating to the Glide loader, so the snapshot, the full image and the saved
     * file all use the same path.
     */
    private static class InnerXPopupImageLoader extends SmartGlideImageLoader {
        @Override
        public void loadSnapshot(Object uri, PhotoView snapshot, ImageView src) {
            EvaluationOrderDetail.GoodsImage url = (EvaluationOrderDetail.GoodsImage) uri;
            super.loadSnapshot(ImageLoader.I.getAbsoluteImagePath(url.getHttpUrl()), snapshot, src);
        }

        @Override
        public File getImageFile(Context context, Object uri) {
            EvaluationOrderDetail.GoodsImage url = (EvaluationOrderDetail.GoodsImage) uri;
            return super.getImageFile(context, ImageLoader.I.getAbsoluteImagePath(url.getHttpUrl()));
        }

        @Override
        public View loadImage(int position, Object url, ImageViewerPopupView popupView, PhotoView photoView, ProgressBar progressBar) {
            EvaluationOrderDetail.GoodsImage goodsImage = (EvaluationOrderDetail.GoodsImage) url;
            return super.loadImage(position, ImageLoader.I.getAbsoluteImagePath(goodsImage.getHttpUrl()), popupView, photoView, progressBar);
        }
    }
}
