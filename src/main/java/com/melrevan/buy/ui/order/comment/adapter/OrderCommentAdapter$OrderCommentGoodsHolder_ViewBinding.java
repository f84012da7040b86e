/*
 * Connects each view field of OrderCommentAdapter.OrderCommentGoodsHolder to a view inside a row's
 * layout, and clears those fields again through ButterKnife's Unbinder contract. The constructor
 * looks up every id under the row's root view with an optional lookup, so an id that is missing
 * from the inflated layout leaves its field null instead of failing. The quoted field name is used
 * only in the error raised when a found view has the wrong type. unbind() may run once per
 * instance; a second call throws.
 */
package com.melrevan.buy.ui.order.comment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.android.ui.edittext.ScrollEditorText;
import com.melrevan.android.ui.text.SuperTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.common.widget.good.GoodsNameLayout;

public class OrderCommentAdapter$OrderCommentGoodsHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks the bindings as already cleared.
   */
  private OrderCommentAdapter.OrderCommentGoodsHolder holder;

  /**
   * source is the row's root view; target receives all nineteen fields whether or not the inflated
   * layout contains each id.
   */
  public OrderCommentAdapter$OrderCommentGoodsHolder_ViewBinding(
      OrderCommentAdapter.OrderCommentGoodsHolder target, View source) {
    this.holder = target;

    // Goods-row views: title, picture, comment box, rating, image strip, sensitive-content label,
    // grade label and heading block.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_order_comment_title, "field 'tvTitle'", GoodsNameLayout.class);
    target.mTitleWithoutLevel = Utils.findOptionalViewAsType(source, R.id.tv_order_comment_store_title, "field 'mTitleWithoutLevel'", TextView.class);
    target.ivHeadPic = Utils.findOptionalViewAsType(source, R.id.iv_order_comment_goods_pic, "field 'ivHeadPic'", ImageView.class);
    target.etCommentContent = Utils.findOptionalViewAsType(source, R.id.et_order_comment_content, "field 'etCommentContent'", ScrollEditorText.class);
    target.mGoodsRatingBar = Utils.findOptionalViewAsType(source, R.id.rat_comment, "field 'mGoodsRatingBar'", RatingBar.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.rv_upload_image_select, "field 'mRecyclerView'", RecyclerView.class);
    target.mGoodsSensitive = Utils.findOptionalViewAsType(source, R.id.tv_goods_sensitive, "field 'mGoodsSensitive'", SuperTextView.class);
    target.mGoodStarGrade = Utils.findOptionalViewAsType(source, R.id.tv_order_comment_good_star_grade, "field 'mGoodStarGrade'", TextView.class);
    target.mGoodHeadLayout = Utils.findOptionalViewAsType(source, R.id.ll_comment_goods_heads, "field 'mGoodHeadLayout'", LinearLayout.class);
    // Service-row views: store rating and comment, the package section with its own rating and
    // comment, and the two sensitive-content labels.
    target.mStoreTitle = Utils.findOptionalViewAsType(source, R.id.tv_order_comment_star_title, "field 'mStoreTitle'", TextView.class);
    target.etStoreComment = Utils.findOptionalViewAsType(source, R.id.et_order_comment_store_content, "field 'etStoreComment'", ScrollEditorText.class);
    target.mStoreStar = Utils.findOptionalViewAsType(source, R.id.rat_order_comment_delivery_star, "field 'mStoreStar'", RatingBar.class);
    target.mStoreGrade = Utils.findOptionalViewAsType(source, R.id.tv_order_comment_star_grade, "field 'mStoreGrade'", TextView.class);
    target.mPackageLayout = Utils.findOptionalViewAsType(source, R.id.ll_order_comment_package_layout, "field 'mPackageLayout'", LinearLayout.class);
    target.mPackageStar = Utils.findOptionalViewAsType(source, R.id.rat_order_comment_package, "field 'mPackageStar'", RatingBar.class);
    target.mPackageGrade = Utils.findOptionalViewAsType(source, R.id.tv_order_comment_package_star_grade, "field 'mPackageGrade'", TextView.class);
    target.etPackageComment = Utils.findOptionalViewAsType(source, R.id.et_order_comment_package_content, "field 'etPackageComment'", ScrollEditorText.class);
    target.mServerSensitive1 = Utils.findOptionalViewAsType(source, R.id.tv_server_sensitive1, "field 'mServerSensitive1'", SuperTextView.class);
    target.mServerSensitive2 = Utils.findOptionalViewAsType(source, R.id.tv_server_sensitive2, "field 'mServerSensitive2'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing the reference before nulling the fields makes a repeated unbind() fail
    // fast instead of quietly repeating the work.
    OrderCommentAdapter.OrderCommentGoodsHolder target = this.holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // Nulling every field drops the holder's references to the row's views after unbinding.
    target.tvTitle = null;
    target.mTitleWithoutLevel = null;
    target.ivHeadPic = null;
    target.etCommentContent = null;
    target.mGoodsRatingBar = null;
    target.mRecyclerView = null;
    target.mGoodsSensitive = null;
    target.mGoodStarGrade = null;
    target.mGoodHeadLayout = null;
    target.mStoreTitle = null;
    target.etStoreComment = null;
    target.mStoreStar = null;
    target.mStoreGrade = null;
    target.mPackageLayout = null;
    target.mPackageStar = null;
    target.mPackageGrade = null;
    target.etPackageComment = null;
    target.mServerSensitive1 = null;
    target.mServerSensitive2 = null;
  }
}
