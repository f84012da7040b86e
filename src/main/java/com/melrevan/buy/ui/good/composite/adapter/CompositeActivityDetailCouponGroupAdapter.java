/*
 * Supplies coupon image rows from a PromotionBContent list, with each image sized to the screen
 * width and a height derived from the dimensions parsed from its url. getView reuses rows through
 * a ViewHolder stored as the view tag, then styles each row by claimed state. Claimed coupons
 * without a claimed picture are dimmed to half alpha and show the marker. Claimed coupons with one
 * show that picture at full alpha, and unclaimed coupons show the normal picture at full alpha.
 * notify swaps in a new list and asks the attached view to redraw.
 */
package com.melrevan.buy.ui.good.composite.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.core.AppCore;
import com.melrevan.buy.portal.product.domain.PromotionBContent;

import java.util.List;

/**
 * 分组布局，优惠券图片适配器
 */
public class CompositeActivityDetailCouponGroupAdapter extends BaseAdapter {

    private List<PromotionBContent> coupons;
    private Context context;

    public CompositeActivityDetailCouponGroupAdapter(List<PromotionBContent> coupons, Context context) {
        this.coupons = coupons;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getCount returns 0 and getItem returns null.
        if (coupons != null) {
            return coupons.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (coupons != null) {
            return coupons.get(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not follow items when the list is replaced.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        getItemViewType(position);

        // The list is read without a null check, which relies on getView being called only for
        // positions below getCount.
        PromotionBContent promotionBContent = coupons.get(position);

        ViewHolder viewHolder;
        // New rows are inflated with their two image views cached in a ViewHolder set as the tag;
        // recycled rows take the holder from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.coupon_group_item, parent, false);
            // 优惠券图片
            viewHolder.couponImage = (ImageView) convertView.findViewById(R.id.coupon_group_image);
            // 优惠券是否领取-已使用标记
            viewHolder.couponGetImage = (ImageView) convertView.findViewById(R.id.coupon_group_is_get);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 优惠券图片加载
        loadImage(promotionBContent.pic, viewHolder.couponImage);

        // 是否领取，进行样式处理
        if (promotionBContent.isGeted()) {
            // 已领取
            if (TextUtils.isEmpty(promotionBContent.receicePic)) {
                // 无已领取图片，作灰色处理
                viewHolder.couponImage.setAlpha(0.5F);
                // 已领取图片
                viewHolder.couponGetImage.setVisibility(View.VISIBLE);
            } else {
                // 正常加载已领取图片
                loadImage(promotionBContent.receicePic, viewHolder.couponImage);
                // The claimed picture is loaded into the same ImageView after pic, replacing it.
                // Alpha and marker visibility are set in every branch because a recycled row can
                // still carry another coupon's dimmed state.
                viewHolder.couponImage.setAlpha(1F);
                // 已领取图片
                viewHolder.couponGetImage.setVisibility(View.GONE);
            }

        } else {
            // 未领取
            viewHolder.couponImage.setAlpha(1F);
            // 已领取图片
            viewHolder.couponGetImage.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * load图片，宽度为屏幕宽度，高度按图片比例计算
     */
    private void loadImage(Object path, ImageView imageView) {
        // Height is imageHeight * screenWidth / imageWidth in integer arithmetic. For example, a
        // 750x300 image on a 1080-wide screen gives 300 * 1080 / 750 = 432, and a zero width or
        // height gives 0.
        int screenWidth = ScreenUtils.getScreenWidth(AppCore.getAppFramework().getContext());

        int w_h[] = ImageLoader.getInstance().parseSizeFromUrl((String) path);
        double height;
        if (w_h[0] == 0 || w_h[1] == 0) {
            height = 0;
        } else {
            height = w_h[1] * screenWidth / w_h[0];
        }

        // No load is started when the path is null.
        if (path != null) {
            // load图片
            ImageLoader.getInstance().displayImage((String) path, imageView, R.drawable.img_good_detail_default, screenWidth, (int) height);
        }
    }

    /**
     * Holds a row's coupon image and its claimed marker so recycled rows skip findViewById.
     */
    static class ViewHolder {
        // 优惠券图片
        ImageView couponImage;
        // 是否领取-已使用图片
        ImageView couponGetImage;
    }

    /**
     * Stores the given list reference in place of the old one, and later getCount and getView read
     * from it.
     */
    public void notify(List<PromotionBContent> coupons) {
        this.coupons = coupons;
        super.notifyDataSetChanged();
    }

}
