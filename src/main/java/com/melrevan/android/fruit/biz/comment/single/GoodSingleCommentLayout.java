/*
 * Shows the first comment of a goods item on its detail page and opens the full comment list when
 * tapped. requestComment stores the goods, hides the layout when the goods, its sn or its spu
 * number is missing, and otherwise fetches the first-comment data asynchronously. On success with
 * at least one comment, it sets a title carrying the total count, hands the first comment to the
 * embedded SimpleCommentCell and shows the layout. A null body, an empty list or a failed request
 * hides it instead. The click listener reads the stored goods and the cell's current comment, so
 * it relies on requestComment having run first.
 */
package com.melrevan.android.fruit.biz.comment.single;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.comment.api.CommentRequest;
import com.melrevan.android.fruit.biz.comment.bean.FirstCommentBean;
import com.melrevan.android.fruit.biz.comment.list.GoodsCommentMainActivity;
import com.melrevan.android.fruit.biz.databinding.FbPCommentLayoutGoodDetailCommentBinding;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.utils.SpannableUtils;

/**
 * 详情页单条评价
 */
public class GoodSingleCommentLayout extends SuperLinearLayout {

    /**
     * Inflated once in the constructor and attached to this layout; it gives access to the title
     * text and the embedded SimpleCommentCell.
     */
    private final FbPCommentLayoutGoodDetailCommentBinding binding;
    /**
     * Set by requestComment and read by the click listener, which takes the goods sn, spu number
     * and takeaway attribute from it when it opens the comment list.
     */
    private DmFruitGoodBean goodsBean;

    public GoodSingleCommentLayout(Context context) {
        this(context, null);
    }

    public GoodSingleCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout stays hidden from construction until a request returns at least one comment.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_p_comment_layout_good_detail_comment, this, true);
        setVisibility(View.GONE);

        // The whole root is the tap target. It passes the comment currently shown in the cell to
        // the list screen, together with the goods identifiers.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {

            @Override
            @AppClickEvent(screenCode = "2201", screenName = "商品详情页", eventCode = "220100013", eventName = "查看全部评", city = @CityType(1))
            public void onClick(View v) {
                GoodsCommentMainActivity.start(getContext(), goodsBean.getGoodsSn(), goodsBean.getGoodSpuNumber(), goodsBean.getTakeawayAttr(), binding.commentCell.getSimpleCommentBean());
            }
        });
    }

    /**
     * 更新当前商品的评价数据
     */
    public void requestComment(DmFruitGoodBean goodsBean) {
        // Assigned before the validation below, so the click listener sees the newest goods even
        // when this call hides the layout.
        this.goodsBean = goodsBean;
        // Both the sn and the spu number must be non-empty. The request below sends only the spu
        // number, but the click listener needs the sn.
        if (goodsBean == null || TextUtils.isEmpty(goodsBean.getGoodsSn()) || TextUtils.isEmpty(goodsBean.getGoodSpuNumber())) {
            setVisibility(GONE);
            return;
        }
        // The result arrives later through the callback, which updates the binding and the
        // visibility.
        CommentRequest request = new CommentRequest(getContext());
        request.getGoodsFirstCommentList(goodsBean.getGoodSpuNumber(), goodsBean.getTakeawayAttr(), new HttpCallback<FirstCommentBean>() {

            @Override
            public void onSuccess(FirstCommentBean firstCommentBean) {
                // A null body hides the layout, so no earlier goods' comment stays visible.
                if (firstCommentBean == null) {
                    setVisibility(GONE);
                    return;
                }
                // The title and the cell change only when there is a comment. For an allTotal of
                // 12, the text is "评价(12)" and the "(12)" part is coloured color_888888.
                if (firstCommentBean.getGoodsCommentList().size() > 0) {
                    SpannableString string = SpannableUtils.mapSpannableStringSpan(String.format("评价(%s)", firstCommentBean.getGoodsCommentTotalInfo().getAllTotal()),
                            new String[]{String.format("(%s)", firstCommentBean.getGoodsCommentTotalInfo().getAllTotal())},
                            new ForegroundColorSpan(AppContextHolder.INSTANCE.getColor(R.color.color_888888)));
                    binding.tvCommentTitle.setText(string);
                    /**
                     * 第一条评价数据，使用评论内容的视图控件更新，展示
                     */
                    binding.commentCell.showCommentContent(firstCommentBean.getGoodsCommentList().get(0));
                }
                // Visibility is set after the content is filled, so the layout never appears with
                // an empty cell. An empty list hides it.
                setVisibility(firstCommentBean.getGoodsCommentList().isEmpty() ? GONE : VISIBLE);
            }

            @Override
            public void onFail(int httpCode, HttpError httpError) {
                // A failure logs and hides the layout, so no earlier goods' comment stays visible.
                FLogger.I.debug("GoodCommentLayout", httpError.getErrorMessage());
                // The message comes from httpError, so the log line depends on it being non-null.
                setVisibility(GONE);
            }
        });
    }
}
