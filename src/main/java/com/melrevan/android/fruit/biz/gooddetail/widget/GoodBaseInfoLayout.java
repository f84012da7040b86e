/*
 * Shows the base info block of the goods detail page: name, subtitle, B2C delivery time, the price
 * and a member card. showGoodBaseInfo stores the good that the card's click tracking later reads.
 * It chooses between a special-price view with a countdown and the regular price view. When a
 * service check result exists, it either hides the member card or loads it with the gap between
 * member price and heart price.
 */
package com.melrevan.android.fruit.biz.gooddetail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodDetailBaseinfoBinding;
import com.melrevan.android.fruit.biz.gooddetail.bean.DmFruitGoodDetailInfo;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.ui.container.SuperLinearLayout;

public class GoodBaseInfoLayout extends SuperLinearLayout {

    private FbLayoutGoodDetailBaseinfoBinding binding;

    /**
     * Written by showGoodBaseInfo and read by the member card click handler and the getter, so
     * both see the most recently shown good.
     */
    private DmFruitGoodDetailInfo goodInfo;

    public GoodBaseInfoLayout(Context context) {
        this(context, null);
    }

    public GoodBaseInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.fb_layout_good_detail_baseinfo, this, true);
        // Installed once in the constructor and reads goodInfo only at click time, so it follows
        // later show calls.
        binding.vipCardView.setOnClickListener(new OnClickListener() {
            @AppClickEvent(city = @CityType(1),
                    eventCode = "220100011",
                    eventName = "心享开卡",
                    screenCode = "2201",
                    screenName = "商品详情页")
            @Override
            public void onClick(View view) {
                SensorParams.createGoodInfo(view, goodInfo.getGoodsSn(),
                        goodInfo.getGoodsName());
            }
        });
    }

    public DmFruitGoodDetailInfo getDmFruitGoodBean() {
        return goodInfo;
    }

    public void showGoodBaseInfo(DmFruitGoodDetailInfo goodDetailInfo) {
        this.goodInfo = goodDetailInfo;
        //商品标题
        binding.goodNameView.showGoodName(goodDetailInfo, true);

        //商品副标题
        binding.tvSubtitle.setText(goodDetailInfo.getSubtitle());
        binding.tvSubtitle.setVisibility(
                TextUtils.isEmpty(goodDetailInfo.getSubtitle())
                        ? View.GONE : View.VISIBLE);

        //B2C 配送时间设置
        binding.tvB2cDeliveryTime.setVisibility(
                goodDetailInfo.isB2c()
                        ? View.VISIBLE : View.GONE);
        binding.tvB2cDeliveryTime.setText(goodDetailInfo.getB2cDeliveryTime());

        //限时特价逻辑
        if (goodDetailInfo.isStoreSpecialPrice()
                && !goodDetailInfo.isB2c()
                && FruitGoodBizHandler.isEnableSpecialPrice(goodDetailInfo)) {
            binding.specialPriceView.setVisibility(VISIBLE);
            binding.priceView.setVisibility(GONE);

            //初始化售价/倒计时
            binding.specialPriceView.showPrice(goodDetailInfo);
            // The countdown key joins this class name with the goods SN, and the activity end time
            // drives the countdown.
            binding.specialPriceView.setExpTime("GoodBaseInfoLayout" + goodDetailInfo.getGoodsSn(),
                    goodDetailInfo.getActivityEndTime(), goodDetailInfo.getGoodsSn());

        } else {
            binding.specialPriceView.setVisibility(GONE);
            binding.priceView.setVisibility(VISIBLE);

            //原价
            binding.priceView.showPrice(goodDetailInfo);
        }

        // Without a service check result the member card is left exactly as it was, so nothing
        // below runs.
        if (CityStatusManager.getFruitBizCityStatus().getCheckServiceResult() == null) {
            return;
        }

        //心享价差值
        int differVal = 0;
        // Computed only when both prices are non-empty digit strings. For example, "1200" and
        // "1000" give 200, while "12.5" or an empty string leaves 0.
        if (!TextUtils.isEmpty(goodDetailInfo.getMemberPrice())
                && TextUtils.isDigitsOnly(goodDetailInfo.getMemberPrice())
                && !TextUtils.isEmpty(goodDetailInfo.getHeartPrice())
                && TextUtils.isDigitsOnly(goodDetailInfo.getHeartPrice())) {
            differVal = Integer.parseInt(goodDetailInfo.getMemberPrice())
                    - Integer.parseInt(goodDetailInfo.getHeartPrice());
        }

        // The card is hidden only for a super VIP or trial VIP viewing a good with special pricing
        // enabled. For example, a trial VIP on a good without special pricing still sees the card.
        boolean memberHidden = false;
        UserService userService =
                ServiceLocator.service(UserService.class);
        if (userService.isUserSuperVip() || userService.isUserTryVip()) {
            // 会员/体验会员
            memberHidden = true;
        }
        if (!FruitGoodBizHandler.isEnableSpecialPrice(goodDetailInfo)) {
            // 仅限时特价时隐藏
            memberHidden = false;
        }
        if (memberHidden) {
            binding.vipCardView.setVisibility(View.GONE);
        } else {
            // Loaded even when the difference is 0, and this branch does not change the card's
            // visibility.
            binding.vipCardView.loadData(String.valueOf(differVal));
        }
    }
}
