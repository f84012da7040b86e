/*
 * Abstract base for a product row. It inflates the subclass's layout, binds a DmFreshGoodBean to
 * optional subviews supplied by abstract getters, and sends row clicks to the detail page and
 * add-cart taps to CartManager. showDmFreshGoodInfo stores the bean that the click and add-cart
 * handlers later read, and a row click returns early while no bean is set. Cover size is measured
 * once per concrete subclass, kept in a static map shared by all rows, and used to request a sized
 * image. Static helpers decide special-price eligibility, fill sensor tracking maps and build
 * purchase-limit and stock tip strings.
 */
package com.melrevan.android.fresh.widget.good;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.basic.util.image.ImageUrlConverter;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fresh.shopcart.framework.CartManager;
import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.android.fresh.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.fresh.shopcart.framework.core.CartCounter;
import com.melrevan.android.fresh.widget.label.LabelContainerView;
import com.melrevan.android.fresh.widget.price.BaseGoodPriceHandler;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 商品条目View的配置处理器
 */
public abstract class FreshGoodBizHandler<VS extends ViewBinding> extends SuperLinearLayout
        implements GoodBuyLayout.OnShopCartAddSubListener {
    /**
     * Keyed by concrete class name, with cover width and height in pixels as the value. It is
     * static and concurrent because all rows share it, and the first size stored for a class is
     * reused by every later row of that class.
     */
    private static final Map<String, Pair<Integer, Integer>> sizeCache = new ConcurrentHashMap<>();
    protected DmFreshGoodBean goodBean;
    protected VS binding;

    public FreshGoodBizHandler(@NonNull Context context) {
        this(context, null);
    }

    public FreshGoodBizHandler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        // getLayoutId and getAddCartView are abstract and called from this constructor. Subclass
        // overrides therefore run before the subclass's own field initialisers, so they must not
        // rely on those fields.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, true);
        if (getAddCartView() != null) {
            // 加入购物车
            getAddCartView().setOnShopCartAddSubListener(this);
        }
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodBean == null) {
                    // 记录商品BaseBean必须有
                    return;
                }

                onItemClick(v);
            }
        });
    }

    public static boolean is95Zhe(DmFreshGoodBean bean) {
        return bean.getVipPriceType() == 1;
    }

    protected void onItemClick(View v) {
        // 跳转至商品详情
        FLogger.I.debug("FreshGoodBizHandler", "跳转商品详情");
        com.melrevan.android.fresh.detail.ui.GoodDetailLauncher.launcher(
                getContext(),
                goodBean.getEshopGoodsId(),
                goodBean.getGoodsSn(),
                getReferrerPageValue());
        // Fills the tracking map attached to the clicked view with the base product fields after
        // the detail page is launched.
        configSensorsGoodsBase(SensorParams.createOrGetEmpty(v), goodBean);
    }

    /**
     * 是否支持该商品的特价
     *
     * @param bean 商品基础信息
     * @return true:支持，false不支持
     */
    public static boolean isEnableSpecialPrice(DmFreshGoodBean bean) {
        // The second argument is true when the user is logged in and not a normal VIP. This is
        // what lets the heart price be used as the comparison price below.
        UserService userService = ServiceLocator.service(UserService.class);
        return isEnableSpecialPrice(bean, userService.isUserLogin() && !userService.isUserNormalVip());
    }

    /**
     * Requires an activity code, plus either an activity price or the operation-price flag. With
     * no activity price (the operation-price case) the result is true. Otherwise the activity
     * price must be strictly below the user's own price: the heart price for VIP users when
     * present, else the member price. Example: activity 9.9 with member 12 gives true, while
     * activity 12 with member 12 gives false, because equal is not lower.
     */
    public static boolean isEnableSpecialPrice(DmFreshGoodBean bean, boolean isVipUser) {
        if (TextUtils.isEmpty(bean.getActivityCode())) {
            return false;
        }
        if (TextUtils.isEmpty(bean.getActivityPrice()) && (!bean.isOperationPrice())) {
            return false;
        }

        String selfPrice;
        if (isVipUser && !TextUtils.isEmpty(bean.getHeartPrice())) {
            selfPrice = bean.getHeartPrice();
        } else {
            selfPrice = bean.getMemberPrice();
        }

        return TextUtils.isEmpty(bean.getActivityPrice()) ||
                new BigDecimal(bean.getActivityPrice()).compareTo(new BigDecimal(selfPrice)) < 0;
    }

    /**
     * Writes into and returns the caller's map. is_onsale takes the first label that matches:
     * special price, then heart price for a super VIP, else no discount. commodityNum is the
     * bean's current cart count.
     */
    public static Map<String, Object> configSensorsGoodsBase(Map<String, Object> out, DmFreshGoodBean bean) {
        UserService userService = ServiceLocator.service(UserService.class);
        out.put("SKU_ID", bean.getGoodsSn());
        out.put("SKU_Name", bean.getGoodsName());
        out.put("screen_type", "次日达");
        if (isEnableSpecialPrice(bean)) {
            // 特价优惠商品
            out.put("is_onsale", "特价优惠");
        } else if (!TextUtils.isEmpty(bean.getHeartPrice()) && userService.isUserSuperVip()) {
            // 心享优惠商品
            out.put("is_onsale", "心享优惠");
        } else {
            out.put("is_onsale", "无优惠");
        }
        out.put("commodityAmount", bean.getMemberPrice());
        out.put("commoditydiscountAmount", bean.getActivityPrice());
        out.put("commodityxinxiangdiscountAmount", bean.getHeartPrice());
        out.put("commodityNum", CartCounter.findCount(bean));
        return out;
    }

    /**
     * Adds the base fields first, then the spec as a one-item list and a unit count in which 0 is
     * reported as 1.
     */
    public static Map<String, Object> configSensorsGoodsData(Map<String, Object> out, DmFreshGoodBean bean) {
        configSensorsGoodsBase(out, bean);
        out.put("size", Collections.singletonList(bean.getSpecDesc()));
        out.put("service", "");
        out.put("commodityUnit", bean.getCount() == 0 ? 1 : bean.getCount());
        return out;
    }

    /**
     * 获取限购和库存不足的tips
     */
    public static String getPurchaseLimitOrStockNumberTips(DmFreshGoodBean goodBean) {
        // A missing or unparseable value becomes -1, meaning no limit or unknown stock. Examples:
        // limit 5 with stock 20 gives 限购5件. Limit 12 with stock 20 gives an empty string, since 12
        // is not below 10. Limit 30 with stock 3, stock display on, gives 仅剩3件. No limit with
        // stock 5, stock display on, gives 仅剩5件.
        int purchaseLimit = NumberUtils.Standard.parseInt(goodBean.getPurchaseLimit(), -1);
        int stockNum = NumberUtils.Standard.parseInt(goodBean.getStockNum(), -1);

        StringBuffer tips = new StringBuffer();
        if (purchaseLimit > -1) {
            // 有限购情况下
            if (stockNum > -1) {
                if (purchaseLimit < stockNum) {
                    // 1.限购数 < 库存
                    if (purchaseLimit < 10 && purchaseLimit > 0) {
                        // 只有限购数量小于10切大于0，才需要 文案提示
                        tips.append(String.format("限购%s件", purchaseLimit));
                    }
                } else {
                    // 2.限购数 >= 库存
                    if (stockNum > 0 && goodBean.isStockShow()) {
                        // 只有显示库存 并且 库存大于0，才需要 文案提示
                        tips.append(String.format("仅剩%s件", stockNum));
                    }
                }
            } else {
                // 3.无库存
                if (purchaseLimit < 10 && purchaseLimit > 0) {
                    // 只有限购数量小于10切大于0，才需要 文案提示
                    tips.append(String.format("限购%s件", purchaseLimit));
                }
            }
        } else {
            // 无限购情况下
            if (stockNum > 0 && stockNum < 10 && goodBean.isStockShow()) {
                // 只有库存数量小于10切大于0，并且要显示库存，才需要 文案提示
                tips.append(String.format("仅剩%s件", stockNum));
            }
        }

        return tips.toString();
    }

    /**
     * 获取库存不足的tips
     */
    public static String getStockNumberTips(DmFreshGoodBean goodBean) {
        // Same rule as the no-limit branch of the combined method: a tip appears only for 1 to 9
        // items in stock with stock display on.
        int stockNum = NumberUtils.Standard.parseInt(goodBean.getStockNum(), -1);

        StringBuffer tips = new StringBuffer();
        if (stockNum > 0 && stockNum < 10 && goodBean.isStockShow()) {
            // 只有库存数量小于10切大于0，并且要显示库存，才需要 文案提示
            tips.append(String.format("仅剩%s件", stockNum));
        }

        return tips.toString();
    }

    /**
     * 获取限购tips
     */
    public static String getPurchaseLimitTips(DmFreshGoodBean goodBean) {
        // Unlike the combined method, any positive limit gets a tip; for example, 15 gives 限购15件.
        int purchaseLimit = NumberUtils.Standard.parseInt(goodBean.getPurchaseLimit(), -1);

        if (purchaseLimit > 0) {
            // 只有限购数量大于0，才需要 文案提示
            return String.format("限购%s件", purchaseLimit);
        } else {
            return "";
        }
    }

    public static boolean isBuyLimit(DmFreshGoodBean goodBean) {
        // True only when the bought count parses to exactly 0 and the limit parses to exactly 0.
        // An unparseable bought count becomes -1 and gives false. Example: bought 0 with limit 0
        // gives true, while bought 0 with limit 3 gives false.
        int bought = NumberUtils.Standard.parseInt(goodBean.getEffectOrderGoodsNumber(), -1);
        if (bought != 0) {
            return false;
        }

        int purchaseLimit = NumberUtils.Standard.parseInt(goodBean.getPurchaseLimit(), -1);
        if (purchaseLimit == 0) {
            return true;
        }

        return false;
    }

    public static boolean isRealSellOut(DmGoodBaseBean goodBean) {
        return goodBean.isSellOut();
    }

    protected abstract ImageView getGoodCoverImageView();

    /**
     * @return 加入购物车view
     */
    protected abstract GoodBuyLayout getAddCartView();

    /**
     * @return 储存方式标签的ImageView，没有可以返回null
     */
    protected abstract ImageView getGoodLabelImageView();

    protected abstract TextView getSubTitleTextView();

    protected abstract GoodNameTextView getGoodNameTextView();

    protected abstract BaseGoodPriceHandler<?> getGoodPriceLayout();

    protected abstract LabelContainerView getLabelContainerView();

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Reads the cached size for key and requests the cover URL converted to that size, with a
     * placeholder image meanwhile, so it should only run once a size is stored for key. Storage
     * method R shows the cold-fresh label and F shows the frozen label; any other value hides the
     * label view.
     */
    @CallSuper
    protected void loadCoverImage(String key, DmFreshGoodBean goodBean) {
        Pair<Integer, Integer> pair = sizeCache.get(key);
        String coverUrl = ImageUrlConverter.convertToSize(goodBean.getHeadPic(),
                pair.first, pair.second);
        ImageLoader.I.displayImage(coverUrl, getGoodCoverImageView(),
                R.mipmap.global_place_holder_good_pic,
                pair.first, pair.second);

        if (getGoodLabelImageView() != null) {
            if (TextUtils.equals(goodBean.getStorageMethod(), "R")) {
                getGoodLabelImageView().setVisibility(VISIBLE);
                getGoodLabelImageView().setImageResource(R.mipmap.gpf_p_widget_icon_label_cold_fresh);
            } else if (TextUtils.equals(goodBean.getStorageMethod(), "F")) {
                getGoodLabelImageView().setVisibility(VISIBLE);
                getGoodLabelImageView().setImageResource(R.mipmap.gpf_p_widget_icon_label_frozen);
            } else {
                getGoodLabelImageView().setVisibility(GONE);
            }
        }
    }

    @CallSuper
    public void showDmFreshGoodInfo(@NonNull DmFreshGoodBean goodBean) {
        showDmFreshGoodInfo(goodBean, false);
    }

    @CallSuper
    public void showDmFreshGoodInfo(@NonNull DmFreshGoodBean goodBean, boolean vipPriceTransmit) {
        // Stored before anything else because the row click and add-cart handlers read this field
        // later.
        this.goodBean = goodBean;

        // The key is the runtime subclass name, so different row layouts keep separate cover
        // sizes.
        final String key = getClass().getName();


        if (sizeCache.get(key) == null) {
            // 封面尺寸未缓存时，等测量完成记录尺寸后再加载图片
            getGoodCoverImageView().getViewTreeObserver()
                    .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The listener removes itself first so it fires only once, and
                            // returning false cancels this drawing pass after the size is cached
                            // and the image requested.
                            getGoodCoverImageView().getViewTreeObserver()
                                    .removeOnPreDrawListener(this);
                            sizeCache.put(key, Pair.create(
                                    getGoodCoverImageView().getWidth(),
                                    getGoodCoverImageView().getHeight()));
                            loadCoverImage(key, goodBean);
                            return false;
                        }
                    });
        } else {
            loadCoverImage(key, goodBean);
        }

        // Each subview getter may return null, and that part is then skipped.
        if (getGoodNameTextView() != null) {
            getGoodNameTextView().showGoodName(goodBean);
        }

        if (getSubTitleTextView() != null) {
            getSubTitleTextView().setText(goodBean.getSubtitle());
            getSubTitleTextView().setVisibility(TextUtils.isEmpty(goodBean.getSubtitle()) ? GONE : VISIBLE);
        }

        if (getGoodPriceLayout() != null) {
            getGoodPriceLayout().showDmFreshPrice(goodBean);
        }

        if (getLabelContainerView() != null) {
            getLabelContainerView().showLabelView(goodBean);
        }

        if (getAddCartView() != null) {
            getAddCartView().showGoodBuy(goodBean);
        }

        // 售罄情况，用于控制置灰和显示售罄的蒙层等
        if (isRealSellOut(goodBean)) {
            // Half alpha greys the whole row. The else branch restores full alpha and hides the
            // overlay, so a row shown earlier as sold out looks normal when given an in-stock
            // bean.
            binding.getRoot().setAlpha(0.5f);
            if (getSaleOutView() != null) {
                getSaleOutView().setVisibility(VISIBLE);
            }
        } else {
            binding.getRoot().setAlpha(1f);
            if (getSaleOutView() != null) {
                getSaleOutView().setVisibility(GONE);
            }
        }
    }

    @Nullable
    protected abstract View getSaleOutView();

    @Override
    public void onAddGoods2Cart(View view) {
        // The request is built from the bound bean. The cover image view is handed to CartManager
        // along with the tapped view.
        ShopGoodRequest shopGoodRequest = ShopGoodRequest.builder()
                .context(getContext())
                .dmFreshGoodBean(goodBean)
                .build();
        shopGoodRequest.setBaseClickView(view);
        CartManager.getInstance().addCartNewWithAnim(view, shopGoodRequest, getGoodCoverImageView());

        configSensorsGoodsBase(SensorParams.createOrGetEmpty(view), goodBean);
    }

    /**
     * @return 返回当前页面值
     */
    @NonNull
    protected ReferrerPageValue getReferrerPageValue() {
        // Used as the referrer when the detail page is launched; subclasses override it to report
        // their own page.
        return ReferrerPageValue.NONE;
    }
}
