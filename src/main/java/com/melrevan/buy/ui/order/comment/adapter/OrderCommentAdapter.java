/*
 * Binds an order-comment form in a RecyclerView where each OrderCommentListEntity row is either a
 * goods row (viewType 1: title, picture, star rating, comment text, image strip) or a service row
 * (viewType 2: one or two star ratings with comment boxes). Binding copies entity state into the
 * views, then attaches listeners that write user input back into the entity at the bound position,
 * so the data list always holds the form's current state. Each user star change re-scans the whole
 * list and calls IAllStarSelectListener while every required rating is non-zero. Image taps and
 * deletes go to ImageClickListener as row position plus image index, and the first edit of a
 * flagged comment clears its sensitive flag and rebinds the row.
 */
package com.melrevan.buy.ui.order.comment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.basic.model.entity.file.UploadImage;
import com.melrevan.android.common.adapter.list.BaseRvAdapter;
import com.melrevan.android.common.adapter.list.BaseRvHolder;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.ui.edittext.ScrollEditorText;
import com.melrevan.android.ui.text.SuperTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.common.widget.good.GoodsNameLayout;
import com.melrevan.buy.model.entity.OrderCommentListEntity;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.order.StarGrade;
import com.melrevan.buy.ui.order.comment.listener.CommentTextWatcher;
import com.melrevan.buy.ui.order.comment.listener.ImageClickListener;
import com.melrevan.buy.ui.order.comment.callback.UploadImageCallback;
import com.melrevan.buy.ui.order.comment.util.RatingBarUtils;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.buy.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderCommentAdapter extends BaseRvAdapter<OrderCommentListEntity, OrderCommentAdapter.OrderCommentGoodsHolder> {
    private final String TAG = "OrderCommentAdapter";

    /**
     * Set through setOnImageClickListener; while null, image taps and deletes from the strip are
     * dropped.
     */
    private ImageClickListener imageClickListener;
    /**
     * While null, notifyAllStarSelect does nothing.
     */
    private IAllStarSelectListener allStarSelectListener;

    public OrderCommentAdapter(Context context) {
        super(context);
    }

    public void setAllStarSelectListener(IAllStarSelectListener allStarSelectListener) {
        this.allStarSelectListener = allStarSelectListener;
    }

    @Override
    public int bindLayout(int viewType) {
        // Type 1 picks the goods layout; type 2 and any other value fall through to the service
        // layout, but onItemUpdate fills in only types 1 and 2.
        switch (viewType) {
            case 1:
                return R.layout.item_order_comment_goods;
            default:
                return R.layout.item_order_comment_server_delivery;
        }
    }

    @Override
    public void onItemUpdate(OrderCommentGoodsHolder holder, final OrderCommentListEntity entity, final int position, int viewType) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            // Only the row at adapter position 1 shows the heading block; every other goods row
            // sets it GONE, which a recycled holder needs because it keeps its last visibility.
            if (position == 1) {
                holder.mGoodHeadLayout.setVisibility(View.VISIBLE);
            } else {
                holder.mGoodHeadLayout.setVisibility(View.GONE);
            }

            // A non-empty level selects the GoodsNameLayout title with tag-aware image loading;
            // without a level the plain TextView shows the name and ImageLoader uses the store
            // default logo as its placeholder.
            if (!TextUtils.isEmpty(entity.orderComment.level)) {
                Good good = new Good();
                good.goodsName = entity.orderComment.goodsName;
                good.level = entity.orderComment.level;
                holder.tvTitle.update(good);
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.mTitleWithoutLevel.setVisibility(View.GONE);
                // The requested size comes from the ImageView's layout params, so it is whatever
                // the layout declares, which may be a pixel size or a MATCH_PARENT or WRAP_CONTENT
                // constant.
                final int w = holder.ivHeadPic.getLayoutParams().width;
                final int h = holder.ivHeadPic.getLayoutParams().height;
                final String headPic = entity.orderComment.headPic;
                ViewUtils.setImageWithTag(headPic, holder.ivHeadPic, w, h, false);
            } else {
                holder.mTitleWithoutLevel.setText(entity.orderComment.goodsName);
                holder.tvTitle.setVisibility(View.GONE);
                holder.mTitleWithoutLevel.setVisibility(View.VISIBLE);
                final int w = holder.ivHeadPic.getLayoutParams().width;
                final int h = holder.ivHeadPic.getLayoutParams().height;
                ImageLoader.getInstance().displayImage(entity.orderComment.headPic, holder.ivHeadPic, R.drawable.icon_store_order_default_logo, w, h, null);
            }


            holder.mGoodsRatingBar.setRating(entity.goodsStar);
            // A star count of 0 hides the grade label; the label text is still looked up and set
            // for 0.
            holder.mGoodStarGrade.setVisibility(entity.goodsStar > 0 ? View.VISIBLE : View.GONE);
            holder.mGoodStarGrade.setText(StarGrade.getOrderFlowTypeByStateType(entity.goodsStar).gradeName);

            // A new horizontal layout manager is set on every bind, replacing any left from an
            // earlier item on this holder.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getTheActivity(), LinearLayoutManager.HORIZONTAL, false);
            holder.mRecyclerView.setLayoutManager(mLayoutManager);

            holder.mGoodsSensitive.setVisibility(entity.isGoodsSensitive ? View.VISIBLE : View.GONE);
            holder.mGoodsSensitive.setText(entity.SensitiveContent);

            // The comment watcher is swapped before its text is set, and the rating listeners
            // ignore non-user changes, so the view updates above never write back into the entity.
            bindGoodsComment(holder, entity, position);
            bindGoodsRating(holder, entity, position);
            bindImageList(holder, entity, position);

        } else if (getItemViewType(position) == 2) {
            // orderType 1 shows the package rating section under the delivery title; any other
            // value hides it, and isAllStarSelected then requires only serverStar1.
            if (entity.orderType == 1) {
                holder.mPackageLayout.setVisibility(View.VISIBLE);
                holder.mStoreTitle.setText(getAppContext().getString(R.string.order_comment_server_delivery_title));
            } else {
                holder.mPackageLayout.setVisibility(View.GONE);
                holder.mStoreTitle.setText(getAppContext().getString(R.string.order_comment_server_store_title));
            }
            holder.mStoreStar.setRating(entity.serverStar1);
            holder.mStoreGrade.setText(StarGrade.getOrderFlowTypeByStateType(entity.serverStar1).gradeName);
            holder.mStoreGrade.setVisibility(entity.serverStar1 > 0 ? View.VISIBLE : View.GONE);
            holder.mPackageStar.setRating(entity.serverStar2);
            holder.mPackageGrade.setText(StarGrade.getOrderFlowTypeByStateType(entity.serverStar2).gradeName);
            holder.mPackageGrade.setVisibility(entity.serverStar2 > 0 ? View.VISIBLE : View.GONE);
            holder.mServerSensitive1.setVisibility(entity.isServerSensitive1 ? View.VISIBLE : View.GONE);
            holder.mServerSensitive2.setVisibility(entity.isServerSensitive2 ? View.VISIBLE : View.GONE);
            bindServerComments(holder, entity, position);
            bindServerRatings(holder, entity, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row type is stored on each entity, so goods and service rows can appear in any order
        // in the list.
        return getDatas().get(position).viewType;
    }

    /**
     * Ensures the goods image list has an add slot when there is room, then gives the row's image
     * strip a new UploadImageAdapter holding that list.
     */
    private void bindImageList(final OrderCommentGoodsHolder holder, final OrderCommentListEntity entity, final int position) {
        Logger2.debug(TAG, "position==" + position);

        // An empty UploadImage is the "add picture" slot; append one while fewer than 5 images are present
        if (entity.orderComment.goodsCommentImageList == null || entity.orderComment.goodsCommentImageList.size() == 0) {
            // Null or empty list becomes a single add slot: null gives [slot].
            ArrayList<UploadImage> addImage = new ArrayList<>();
            addImage.add(new UploadImage());
            entity.orderComment.goodsCommentImageList = addImage;
        } else if (entity.orderComment.goodsCommentImageList.size() < 5) {
            // The loop overwrites isAddPic on every pass, so only the last image decides: [a, b]
            // with both URLs set becomes [a, b, slot], while [a, slot] is left alone; at 5 entries
            // nothing is added.
            boolean isAddPic = false;
            for (UploadImage uploadImage : entity.orderComment.goodsCommentImageList) {
                isAddPic = TextUtils.isEmpty(uploadImage.httpUrl);
            }
            if (!isAddPic) {
                entity.orderComment.goodsCommentImageList.add(new UploadImage());
            }
        }

        // The callbacks capture this bind's row position and forward it together with the image
        // index.
        UploadImageAdapter uploadImageAdapter = new UploadImageAdapter(getTheActivity(), new UploadImageCallback() {
            @Override
            public void deleteImage(int index) {
                if (imageClickListener != null) {
                    imageClickListener.deleteClick(position, index);
                }
            }

            @Override
            public void imageClick(int index) {
                if (imageClickListener != null) {
                    imageClickListener.imageClick(position, index);
                }
            }
        });
        holder.mRecyclerView.setAdapter(uploadImageAdapter);
        uploadImageAdapter.addDataClear(entity.orderComment.goodsCommentImageList);
    }

    private void bindGoodsComment(final OrderCommentGoodsHolder holder, final OrderCommentListEntity entity, final int position) {
        // The watcher from the previous bind is kept in the view tag; removing it first stops a
        // recycled holder from writing this row's text into the old row's entity.
        if (holder.etCommentContent.getTag() instanceof CommentTextWatcher) {
            holder.etCommentContent.removeTextChangedListener((TextWatcher) holder.etCommentContent.getTag());
        }
        // setText runs with no watcher attached, so showing the stored text does not clear
        // isGoodsSensitive.
        holder.etCommentContent.setText(entity.orderComment.goodsComment);
        // Puts the cursor at the end of the restored text.
        holder.etCommentContent.setSelection(holder.etCommentContent.getText().toString().length());

        CommentTextWatcher changedListener = new CommentTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The entity is fetched by the captured position on each keystroke and gets the
                // full current text.
                OrderCommentListEntity item = getItem(position);
                item.orderComment.goodsComment = s.toString();
                // The first edit after a sensitive-content flag clears the flag and rebinds the
                // row, which hides the warning label. Posting delays notifyItemChanged until the
                // text callback has returned, because the rebind calls setText on this same field.
                if (entity.isGoodsSensitive) {
                    entity.isGoodsSensitive = false;
                    postUI(new Runnable() {
                        @Override
                        public void run() {
                            notifyItemChanged(position);
                        }
                    });
                }
            }
        };
        holder.etCommentContent.addTextChangedListener(changedListener);
        // Stored so the next bind of this holder can find and remove it.
        holder.etCommentContent.setTag(changedListener);
    }

    private void bindServerComments(final OrderCommentGoodsHolder holder, final OrderCommentListEntity entity, final int position) {
        // Both service comment boxes drop their old watchers before their texts are set, for the
        // same reasons as the goods comment.
        if (holder.etStoreComment.getTag() instanceof CommentTextWatcher) {
            holder.etStoreComment.removeTextChangedListener((TextWatcher) holder.etStoreComment.getTag());
        }
        if (holder.etPackageComment.getTag() instanceof CommentTextWatcher) {
            holder.etPackageComment.removeTextChangedListener((TextWatcher) holder.etPackageComment.getTag());
        }

        holder.etStoreComment.setText(entity.commentContent1);
        holder.etStoreComment.setSelection(holder.etStoreComment.getText().toString().length());

        holder.etPackageComment.setText(entity.commentContent2);
        holder.etPackageComment.setSelection(holder.etPackageComment.getText().toString().length());

        CommentTextWatcher storeCommentWatcher = new CommentTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                OrderCommentListEntity item = getItem(position);
                item.commentContent1 = s.toString();
                // Same clear-and-rebind as the goods comment, applied to the store comment and
                // isServerSensitive1.
                if (entity.isServerSensitive1) {
                    entity.isServerSensitive1 = false;
                    postUI(new Runnable() {
                        @Override
                        public void run() {
                            notifyItemChanged(position);
                        }
                    });
                }
            }
        };
        CommentTextWatcher packageCommentWatcher = new CommentTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                OrderCommentListEntity item = getItem(position);
                item.commentContent2 = s.toString();
                // Same again for the package comment and isServerSensitive2.
                if (entity.isServerSensitive2) {
                    entity.isServerSensitive2 = false;
                    postUI(new Runnable() {
                        @Override
                        public void run() {
                            notifyItemChanged(position);
                        }
                    });
                }
            }
        };
        holder.etStoreComment.addTextChangedListener(storeCommentWatcher);
        holder.etStoreComment.setTag(storeCommentWatcher);
        holder.etPackageComment.addTextChangedListener(packageCommentWatcher);
        holder.etPackageComment.setTag(packageCommentWatcher);
    }

    private void bindGoodsRating(final OrderCommentGoodsHolder holder, final OrderCommentListEntity entity, final int position) {
        RatingBarUtils.retsetRatingBarHeight(getAppContext(), holder.mGoodsRatingBar);
        // Setting a new listener replaces the one from this holder's previous bind.
        holder.mGoodsRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
                // Only user changes count; setRating from code reports fromUser as false, so the
                // bind-time setRating and the clamp below do not run this body again.
                if (b) {
                    // Ratings are cut to whole stars with a floor of 1: 0.5 becomes 1 and 3.5
                    // becomes 3, so a user can never set a row back to 0.
                    if ((int) rating == 0) {
                        holder.mGoodsRatingBar.setRating(1);
                        rating = 1;
                    }
                    OrderCommentListEntity item = getItem(position);
                    item.goodsStar = (int) rating;
                    holder.mGoodStarGrade.setText(StarGrade.getOrderFlowTypeByStateType(entity.goodsStar).gradeName);
                    holder.mGoodStarGrade.setVisibility(entity.goodsStar > 0 ? View.VISIBLE : View.GONE);
                    // Every user change re-scans all rows, so the callback fires on each change
                    // made while all rows are rated, not only the first time.
                    notifyAllStarSelect(isAllStarSelected());
                }
            }
        });
    }

    private void notifyAllStarSelect(boolean isOk) {
        // Only the all-rated case is signalled; nothing is sent when a rating is still missing.
        if (isOk && EmptyUtils.isNotEmpty(allStarSelectListener)) {
            allStarSelectListener.onAllStarSelect();
        }
    }

    private void bindServerRatings(final OrderCommentGoodsHolder holder, final OrderCommentListEntity entity, final int position) {
        RatingBarUtils.retsetRatingBarHeight(getAppContext(), holder.mStoreStar);
        RatingBarUtils.retsetRatingBarHeight(getAppContext(), holder.mPackageStar);
        // Same clamping and fromUser rules as the goods rating, writing serverStar1 and
        // serverStar2.
        holder.mStoreStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
                if (b) {
                    if ((int) rating == 0) {
                        holder.mStoreStar.setRating(1);
                        rating = 1;
                    }
                    OrderCommentListEntity item = getItem(position);
                    item.serverStar1 = (int) rating;
                    holder.mStoreGrade.setText(StarGrade.getOrderFlowTypeByStateType(entity.serverStar1).gradeName);
                    holder.mStoreGrade.setVisibility(entity.serverStar1 > 0 ? View.VISIBLE : View.GONE);
                    notifyAllStarSelect(isAllStarSelected());
                    // Rating the store reveals its comment box if the layout had it GONE; nothing
                    // here hides it again.
                    if (holder.etStoreComment != null && holder.etStoreComment.getVisibility() == View.GONE) {
                        holder.etStoreComment.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        holder.mPackageStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
                if (b) {
                    if ((int) rating == 0) {
                        holder.mPackageStar.setRating(1);
                        rating = 1;
                    }
                    OrderCommentListEntity item = getItem(position);
                    item.serverStar2 = (int) rating;
                    holder.mPackageGrade.setText(StarGrade.getOrderFlowTypeByStateType(entity.serverStar2).gradeName);
                    holder.mPackageGrade.setVisibility(entity.serverStar2 > 0 ? View.VISIBLE : View.GONE);
                    notifyAllStarSelect(isAllStarSelected());
                    // Likewise, the package rating reveals the package comment box.
                    if (holder.etPackageComment != null && holder.etPackageComment.getVisibility() == View.GONE) {
                        holder.etPackageComment.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    public void setOnImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /**
     * Every incoming item that has an orderComment gets its image list reset to a single add slot,
     * discarding any images it carried; items without one pass through unchanged. The list is
     * changed in place before the base class receives it.
     */
    @Override
    public void addDataClear(List<OrderCommentListEntity> list) {
        for (OrderCommentListEntity item : list) {
            if (item.orderComment != null) {
                ArrayList<UploadImage> addImage = new ArrayList<>();
                addImage.add(new UploadImage());
                item.orderComment.goodsCommentImageList = addImage;
            }
        }
        super.addDataClear(list);
    }

    /*
    判断是否全部星星评级了
     * */
    private boolean isAllStarSelected() {
        // A null or empty list counts as not rated. Example: rows [goods 4, service orderType 1
        // with 5 and 0] give false because serverStar2 is 0; with serverStar2 set to 3 they give
        // true. Rows of any other view type are not checked.
        List<OrderCommentListEntity> datas = getDatas();
        if (EmptyUtils.isNotEmpty(datas)) {
            for (int i = 0; i < datas.size(); i++) {
                OrderCommentListEntity item = datas.get(i);
                if (1 == item.viewType) {
                    if (0 == item.goodsStar) {
                        return false;
                    }
                } else if (2 == item.viewType) {
                    if (item.orderType == 1) {
                        if (0 == item.serverStar1 || 0 == item.serverStar2) {
                            return false;
                        }
                    } else {
                        if (0 == item.serverStar1) {
                            return false;
                        }
                    }
                }

            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Holds the views of both row layouts. The ViewBinding looks each one up optionally, so a
     * field whose id is missing from the inflated layout stays null; onItemUpdate touches only the
     * goods fields for type 1 and the service fields for type 2.
     */
    public static class OrderCommentGoodsHolder extends BaseRvHolder {
        @BindView(R.id.tv_order_comment_title)
        GoodsNameLayout tvTitle;
        @BindView(R.id.tv_order_comment_store_title)
        TextView mTitleWithoutLevel;
        @BindView(R.id.iv_order_comment_goods_pic)
        ImageView ivHeadPic;

        @BindView(R.id.et_order_comment_content)
        ScrollEditorText etCommentContent;
        @BindView(R.id.rat_comment)
        RatingBar mGoodsRatingBar;
        @BindView(R.id.rv_upload_image_select)
        RecyclerView mRecyclerView;
        @BindView(R.id.tv_order_comment_good_star_grade)
        TextView mGoodStarGrade;
        @BindView(R.id.ll_comment_goods_heads)
        LinearLayout mGoodHeadLayout;
        @BindView(R.id.tv_goods_sensitive)
        SuperTextView mGoodsSensitive;

        @BindView(R.id.tv_order_comment_star_title)
        TextView mStoreTitle;
        @BindView(R.id.et_order_comment_store_content)
        ScrollEditorText etStoreComment;
        @BindView(R.id.rat_order_comment_delivery_star)
        RatingBar mStoreStar;
        @BindView(R.id.tv_order_comment_star_grade)
        TextView mStoreGrade;

        @BindView(R.id.ll_order_comment_package_layout)
        LinearLayout mPackageLayout;
        @BindView(R.id.rat_order_comment_package)
        RatingBar mPackageStar;
        @BindView(R.id.tv_order_comment_package_star_grade)
        TextView mPackageGrade;
        @BindView(R.id.et_order_comment_package_content)
        ScrollEditorText etPackageComment;

        @BindView(R.id.tv_server_sensitive1)
        SuperTextView mServerSensitive1;
        @BindView(R.id.tv_server_sensitive2)
        SuperTextView mServerSensitive2;

        public OrderCommentGoodsHolder(View view) {
            super(view);
        }
    }

    /**
     * Called from notifyAllStarSelect after a user rating change leaves every required star set.
     */
    public interface IAllStarSelectListener {
        void onAllStarSelect();
    }
}
