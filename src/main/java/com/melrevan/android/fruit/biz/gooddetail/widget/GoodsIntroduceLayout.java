/*
 * Fills in the goods detail introduction: the brand wall image, a list of name/description rows,
 * an optional price description and the detail picture list, all from one DmFruitGoodDetailInfo.
 * showDmFruitGoodInfo rebuilds the row container on each call. It puts an optional
 * quality-inspection row first, then one row per description pair, and hides the whole list
 * section when no rows were added. Each row is an InfoItemCell, a throwaway wrapper that inflates
 * a row straight into the container and fills its texts. The wrapper also decides whether the row
 * shows a click arrow.
 */
package com.melrevan.android.fruit.biz.gooddetail.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.addressbiz.manager.IBizCityStatus;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbItemGoodDetailDescListBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodDetailIntroduceBinding;
import com.melrevan.android.fruit.biz.gooddetail.bean.DmFruitGoodDetailInfo;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.ui.container.SuperLinearLayout;

/**
 * 商品详情的介绍布局
 */
public class GoodsIntroduceLayout extends SuperLinearLayout {

    private FbLayoutGoodDetailIntroduceBinding introduceBinding;

    public GoodsIntroduceLayout(Context context) {
        this(context, null);
    }

    public GoodsIntroduceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        introduceBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.fb_layout_good_detail_introduce, this, true);
    }

    /**
     * 品牌详情信息展示
     */
    public void showDmFruitGoodInfo(final DmFruitGoodDetailInfo info) {
        introduceBinding.brandWallView.showBitmap(AppContextHolder.INSTANCE
            .getBitmap(R.mipmap.fb_bg_goods_detail_brand_wall));
        // Old rows must be cleared first, or calling this again would stack new rows under the old
        // ones.
        introduceBinding.descListContainer.removeAllViews();
        // The detection row is added only when the report list is non-null and non-empty. It is
        // added before the description loop, so it is always the top row.
        if (info.getDetectionReportFileList() != null
            && !info.getDetectionReportFileList().isEmpty()) {
            InfoItemCell detectionCell = new InfoItemCell(introduceBinding.descListContainer);
            Drawable drawable = AppContextHolder.INSTANCE
                .getDrawable(R.mipmap.fb_icon_quality_inspection);
            // The same drawable is set for the pressed and normal states, so the icon does not
            // change when tapped.
            detectionCell.itemBinding.descTv.setIconPressed(drawable).setIconNormal(drawable);
            detectionCell.showItem("质检", "检测报告", new OnClickListener() {
                @AppClickEvent(eventCode = "220100018", eventName = "检测报告", screenCode =
                    "2201", screenName = "商品详情页") @Override public void onClick(View v) {
                    // The city status is read when the row is clicked, not when it is bound, so it
                    // reflects the delivery center at tap time.
                    IBizCityStatus.IBizFruitCityStatus cityStatus = CityStatusManager.getFruitBizCityStatus();
                    IntentRouter intentRouter =
                        ServiceLocator.service(IntentRouter.class);
                    // The URL is the PDF preview base, then the delivery center code, then the SPU
                    // number, each joined by a slash. For example, center A1 and SPU 99 give
                    // <base>/A1/99.
                    String h5Url = H5UrlConfig.getDefault().getPreviewPDFURL()
                        + "/" + cityStatus.getDeliveryCenterCode() + "/" + info.getSpuNumber();
                    intentRouter.parseRouteUrl(getContext(), h5Url, "商品详情页");
                }
            });
        }
        // getDescList must not be null, or this loop throws. Each pair becomes a plain row with no
        // click listener.
        for (Pair<String, String> item : info.getDescList()) {
            new InfoItemCell(introduceBinding.descListContainer).showItem(item.first, item.second);
        }
        // The child count covers both the detection row and the description rows. The section is
        // hidden only when both are absent.
        introduceBinding.descListLayout.setVisibility(
            introduceBinding.descListContainer.getChildCount() == 0 ? GONE : VISIBLE);

        // A null or empty price description hides its layout, so stale text from an earlier call
        // is never shown.
        if (!TextUtils.isEmpty(info.getPriceDescription())) {
            introduceBinding.priceDescLayout.setVisibility(VISIBLE);
            introduceBinding.priceDescTv.setText(info.getPriceDescription());
        } else {
            introduceBinding.priceDescLayout.setVisibility(GONE);
        }

        introduceBinding.detailPicListView.showGoodDetailPicList(info.getDetailPicList());
    }

    /**
     * The object is not kept anywhere. The inflated row stays in the parent container after the
     * wrapper is dropped.
     */
    private static class InfoItemCell {
        private FbItemGoodDetailDescListBinding itemBinding;

        public InfoItemCell(ViewGroup parentView) {
            // Inflating with attach set to true adds the row to parentView at once, in the order
            // the cells are created.
            itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parentView.getContext()),
                R.layout.fb_item_good_detail_desc_list, parentView, true);
        }

        /**
         * 专门展示name和desc
         */
        public void showItem(String name, String desc) {
            showItem(name, desc, null);
        }

        /**
         * The arrow shows only when a listener is given. Here only the detection row passes one.
         */
        public void showItem(String name, String desc, OnClickListener subTitleClickListener) {
            itemBinding.descTv.setOnClickListener(subTitleClickListener);
            itemBinding.nameTv.setText(name);
            itemBinding.descTv.setText(desc);
            itemBinding.arrowView
                .setVisibility(subTitleClickListener == null ? View.GONE : View.VISIBLE);
        }
    }
}
