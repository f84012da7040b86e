/*
 * Builds the goods detail title bar, with a back button and a share button, and fades its
 * background in as the page scrolls. The click handlers can be installed in the constructor, but
 * bindScroll must run before sharing does anything. That call stores the good, creates and renders
 * a share thumbnail view, and installs a scroll listener that sets the background alpha, the
 * subtitle visibility and the visibility of a bottom view. A share tap opens the channel picker,
 * and shareByChannel sends channel 0 to a link share with thumbnails and any other channel to a
 * poster popup.
 */
package com.melrevan.android.fruit.biz.gooddetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melrevan.android.appui.scroll.SuperNestedScrollView;
import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.FruitShareHelper;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.gooddetail.bean.DmFruitGoodDetailInfo;
import com.melrevan.android.fruit.biz.gooddetail.popup.GoodDetailSharePosterPopup;
import com.melrevan.android.fruit.biz.gooddetail.ui.GoodsDetailActivity;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.share.ShareLauncher;

public class AlphaTitleLayout extends TitleLinearLayout {

    /**
     * Stays null until bindScroll runs. The share click returns early while it is null, so
     * shareByChannel never sees an unbound good.
     */
    private DmFruitGoodDetailInfo goodInfo;
    /**
     * Created on the first bindScroll only. Its concrete type is fixed by that first good's isB2c,
     * and later binds reuse it and just render it again.
     */
    private ShareThumbProvider shareThumbView;

    public AlphaTitleLayout(Context context) {
        this(context, null);
    }

    public AlphaTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initStyle(HeaderStyle.TITLE_DOUBLE_IMAGEBUTTON);
        setTitleAndLeftImageButton("商品详情",
                R.mipmap.fb_icon_black_circle_back, this::closeActivity);
        setTitleAndRightButton("商品详情",
                R.mipmap.fb_icon_p_detail_top_share,
                new onRightImageButtonClickListener() {
                    @AppClickEvent(city = @CityType(1),
                            eventCode = "220100005",
                            eventName = "分享",
                            screenCode = "2201",
                            screenName = "商品详情页")
                    @Override
                    public void onRightImageClick(View view) {
                        if (null == goodInfo) {
                            return;
                        }

                        SensorParams.createGoodInfo(view, goodInfo.getGoodsSn(),
                                goodInfo.getGoodsName());
                        ShareLauncher.showAll(getContext(), channel -> shareByChannel(channel,
                                goodInfo));
                    }
                });
        getSubTextView().setVisibility(View.GONE);
        // mutate() keeps this alpha change from reaching other views that share the same
        // background drawable. The bar starts fully transparent with the subtitle hidden, which
        // matches the scroll state t <= 0.
        getBackground().mutate().setAlpha(0);
    }

    private void closeActivity() {
        // The cast requires the view's context to be a GoodsDetailActivity, and any other context
        // throws ClassCastException on the back click.
        GoodsDetailActivity activity = (GoodsDetailActivity) getContext();
        activity.finish();
    }

    private void shareByChannel(int channel, DmFruitGoodDetailInfo goodDetailInfo) {
        // shareThumbView is non-null here because goodInfo and shareThumbView are assigned in the
        // same bindScroll call. The bitmap getter is called twice and its result is passed as both
        // thumbnail arguments.
        if (channel == 0) {
            FruitShareHelper.shareGoodDetail(getContext(),
                    goodDetailInfo.getGoodsSn(),
                    goodDetailInfo.getGoodsName(),
                    goodDetailInfo.getTakeawayAttr(),
                    goodDetailInfo.getGoodsName() + goodDetailInfo.getSpecDesc(),
                    "",
                    shareThumbView.getShareThumbBitmap(), shareThumbView.getShareThumbBitmap());
        } else {
            // 生图分享
            GoodDetailSharePosterPopup.show(getContext(), goodDetailInfo);
        }
    }

    public void bindScroll(SuperNestedScrollView scrollView, View headerView,
            View bottomView, DmFruitGoodDetailInfo goodDetailInfo) {
        goodInfo = goodDetailInfo;
        // 初始化分享生图
        if (null == shareThumbView) {
            if (goodInfo.isB2c()) {
                // B2C 快递送
                shareThumbView = new GoodExpressShareMiniThumbView(getContext());
            } else {
                shareThumbView = new GoodShareMiniThumbView(getContext());
            }
        }
        // Rendered on every bind, so the thumbnail shows the latest good even when the view
        // instance is reused.
        shareThumbView.renderThumb(goodInfo);

        // Heights are read on each scroll callback rather than captured once, so layout changes
        // after binding are picked up.
        scrollView.setOnScrollChangeListener0((l, t, oldl, oldt) -> {
            // With a null header view the callback returns before touching the alpha or the bottom
            // view.
            if (headerView == null) {
                return;
            }

            int titleHeight = getHeight();
            //标题栏滑动的距离
            int headerHeight = headerView.getHeight() - titleHeight;
            if (t > 0) {
                // Example: header 600, title 100 gives headerHeight 500. t=250 gives scale 0.5 and
                // alpha 127, and t of 500 or more is clamped to 255. A headerHeight of 0 or less
                // gives full opacity.
                float scale = headerHeight > 0 ? (float) t / headerHeight : 1f;
                int alpha = (int) (scale * 255);
                if (alpha > 255) {
                    alpha = 255;
                }
                getBackground().mutate().setAlpha(alpha);
                getSubTextView().setVisibility(View.VISIBLE);
            } else {
                getBackground().mutate().setAlpha(0);
                getSubTextView().setVisibility(View.GONE);
            }

            // The bottom view tracks absolute scroll depth. For example, with a screen height of
            // 2000 it appears from t = 4000 and hides again below that.
            if (t >= AppContextHolder.INSTANCE.getScreenHeight() * 2) {
                bottomView.setVisibility(View.VISIBLE);
            } else {
                bottomView.setVisibility(View.GONE);
            }
        });
    }

}
