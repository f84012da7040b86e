/*
 * Shows the bottom bar of a goods detail page: either an add-to-cart button or a quantity stepper
 * for the current goods, plus a badge with the total cart count, and it sends each tap to
 * CartManager. The view starts GONE and has no goods until showBottomMenu stores the goods, banner
 * and referrer and refreshes the bar. The click handlers read goodsDetail and referrerPage, so
 * showBottomMenu must run before any tap. While attached to a window the view is registered with
 * CartListenerHub, so each cart change reruns updateCartState. Each handler fills sensor params,
 * performs its cart action, then reports the click to ClickAspect in a finally block.
 */
package com.melrevan.android.fresh.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melrevan.android.fresh.detail.bean.DmFreshGoodsDetailBean;
import com.melrevan.android.fresh.shopcart.FreshShopCartActivity;
import com.melrevan.android.fresh.shopcart.framework.CartAnimator;
import com.melrevan.android.fresh.shopcart.framework.CartManager;
import com.melrevan.android.fresh.shopcart.framework.CartListenerHub;
import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.android.fresh.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;
import com.melrevan.android.fresh.shopcart.framework.core.CartCounter;
import com.melrevan.android.fresh.shopcart.framework.listeners.CartActionEnum;
import com.melrevan.android.fresh.shopcart.framework.listeners.CartChangeListener;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.aspect.ClickAspect;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshGoodBottomMenuBinding;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FreshGoodBottomMenuLayout extends FrameLayout implements CartChangeListener {
    /**
     * Inflated with this view as parent and attachToRoot set to true, so the layout's views become
     * direct children of this FrameLayout.
     */
    private final FreshGoodBottomMenuBinding binding;
    /**
     * Null until showBottomMenu runs; while it is null, updateCartState only refreshes the
     * total-count badge.
     */
    private DmFreshGoodsDetailBean goodsDetail;
    /**
     * Source of the image that the add animation flies to the cart icon; it may be null, in which
     * case binding.coverIv is used.
     */
    private Banner<?, ?> banner;
    private ReferrerPageValue referrerPage;

    public FreshGoodBottomMenuLayout(@NonNull Context context) {
        this(context, null);
    }

    public FreshGoodBottomMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.gpf_p_detail_layout_fresh_good_detail_bottom_menu, this, true
        );
        // Hands this view to the layout's bindings so they can reach the public handlers that take
        // a View.
        binding.setGoodBottomMenuLayout(this);
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with removal in onDetachedFromWindow, so the hub holds this view
        // only while it is attached.
        CartListenerHub.addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CartListenerHub.removeListener(this);
    }

    @Override
    public void onShopCartChange(CartActionEnum actionEnum, ShoppingCartEntity entity) {
        // The action and entity are ignored; the whole state is recomputed from CartCounter.
        updateCartState();
    }

    /**
     * The label checks the purchase limit first, so goods that are both limited and sold out show
     * "purchase limit reached". The button is enabled only when the goods are neither sold out nor
     * limited, and are not a gift.
     */
    private void updateCartState() {
        int count;
        if (goodsDetail != null) {
            boolean isSellOut = FreshGoodBizHandler.isRealSellOut(goodsDetail);
            boolean isBuyLimit = FreshGoodBizHandler.isBuyLimit(goodsDetail);
            if (isBuyLimit) {
                binding.addCartTv.setText("购买已达上限");
            } else if (isSellOut) {
                binding.addCartTv.setText("今日已售罄");
            } else {
                binding.addCartTv.setText("加入购物车");
            }
            binding.addCartTv.setEnabled(!isSellOut && !isBuyLimit && !goodsDetail.isGift());

            // The stepper replaces the button only when this goods is in the cart and not sold
            // out. For example, a count of 2 on sold-out goods keeps the disabled "sold out"
            // button visible, and countTv is still set to 2.
            count = CartCounter.findCount(goodsDetail);
            if (count > 0 && !isSellOut) {
                // Visibility is set only when it differs, which avoids redundant setVisibility
                // calls on every cart change.
                if (binding.addCartTv.getVisibility() != View.GONE) {
                    binding.addCartTv.setVisibility(View.GONE);
                }
                if (binding.countLayout.getVisibility() != View.VISIBLE) {
                    binding.countLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.addCartTv.getVisibility() != View.VISIBLE) {
                    binding.addCartTv.setVisibility(View.VISIBLE);
                }
                if (binding.countLayout.getVisibility() != View.GONE) {
                    binding.countLayout.setVisibility(View.GONE);
                }
            }
            binding.countTv.setText(String.valueOf(count));
        }

        // 更新总的购物车数量
        count = CartCounter.getTotalCount();
        // Runs even when goodsDetail is null, so the badge is correct before showBottomMenu; a
        // total of 0 hides it.
        if (count > 0) {
            if (binding.cartCountTv.getVisibility() != View.VISIBLE) {
                binding.cartCountTv.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.cartCountTv.getVisibility() != View.GONE) {
                binding.cartCountTv.setVisibility(View.GONE);
            }
        }
        binding.cartCountTv.setText(String.valueOf(count));
    }

    @AppClickEvent(
            screenCode = "21003",
            screenName = "次日达商品详情页",
            eventCode = "2100300001",
            eventName = "加入购物车"
    )
    public void addGood2CartTv(View view) {
        try {
            // The join point is built before the body and reported in finally, so the click is
            // logged even when the cart call throws.
            JoinPoint joinPoint = Factory.makeJP(addGood2CartTvJoinPoint, this, this, view);
            try {
                // referrerPage is dereferenced here, which fails if showBottomMenu has not been
                // called.
                FreshGoodBizHandler.configSensorsGoodsData(SensorParams.createOrGetEmpty(view), goodsDetail)
                        .put("referrer", referrerPage.getReferrer());
                ShopGoodRequest request = ShopGoodRequest.builder().context(getContext()).dmFreshGoodBean(goodsDetail).build();
                request.setBaseClickView(view);
                // Runs after the request executes and animates from the tapped view to the cart
                // icon, using the banner image or the fallback cover.
                request.addAfterExeRun(() -> CartAnimator.startGoodsDetailCartAnim(view,
                        binding.cartIconIv, getCoverImageView()));
                CartManager.getInstance().addNew(request);
            } finally {
                ClickAspect.aspectOf().onClickAop(joinPoint);
            }
        } catch (Throwable throwable) {
            // rethrow passes the original throwable on unchanged; the throw statement ends the
            // method here.
            throw rethrow(throwable);
        }
    }

    @AppClickEvent(
            screenCode = "21003",
            screenName = "次日达商品详情页",
            eventCode = "2100300005",
            eventName = "数量减购"
    )
    public void onSubOneCount(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onSubOneCountJoinPoint, this, this, view);
            try {
                FreshGoodBizHandler.configSensorsGoodsData(SensorParams.createOrGetEmpty(view), goodsDetail)
                        .put("referrer", referrerPage.getReferrer());
                // A count above 1 removes one unit; at 1 or less the goods are deleted instead.
                // For example, a count of 1 deletes the item rather than sending a decrement to
                // zero.
                if (CartCounter.findCount(goodsDetail) > 1) {
                    ShopGoodRequest request = ShopGoodRequest.builder().context(getContext()).dmFreshGoodBean(goodsDetail)
                            .build();
                    request.setBaseClickView(view);
                    CartManager.getInstance().subOne(request);
                } else {
                    CartManager.getInstance().delete(view.getContext(), goodsDetail);
                }
            } finally {
                ClickAspect.aspectOf().onClickAop(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @AppClickEvent(
            screenCode = "21003",
            screenName = "次日达商品详情页",
            eventCode = "2100300004",
            eventName = "数量加购"
    )
    public void onAddOneCount(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onAddOneCountJoinPoint, this, this, view);
            try {
                FreshGoodBizHandler.configSensorsGoodsData(SensorParams.createOrGetEmpty(view), goodsDetail)
                        .put("referrer", referrerPage.getReferrer());
                ShopGoodRequest request = ShopGoodRequest.builder().context(getContext()).dmFreshGoodBean(goodsDetail).build();
                request.setBaseClickView(view);
                // Same fly-to-cart animation as the first add, so each increment is animated.
                request.addAfterExeRun(() -> CartAnimator.startGoodsDetailCartAnim(view,
                        binding.cartIconIv, getCoverImageView()));
                CartManager.getInstance().addOne(request);
            } finally {
                ClickAspect.aspectOf().onClickAop(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @AppClickEvent(
            screenCode = "21003",
            screenName = "次日达商品详情页",
            eventCode = "2100300003",
            eventName = "购物车"
    )
    public void jumperShopCart(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(jumperShopCartJoinPoint, this, this, v);
            try {
                // No sensor goods data is attached here, unlike the other handlers.
                FreshShopCartActivity.actionStart(getContext());
            } finally {
                ClickAspect.aspectOf().onClickAop(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Built once in the static initializer; each one describes the signature of one handler and is
     * passed to makeJP on every tap.
     */
    private static JoinPoint.StaticPart addGood2CartTvJoinPoint;
    private static JoinPoint.StaticPart onSubOneCountJoinPoint;
    private static JoinPoint.StaticPart onAddOneCountJoinPoint;
    private static JoinPoint.StaticPart jumperShopCartJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FreshGoodBottomMenuLayout.java", FreshGoodBottomMenuLayout.class);
        addGood2CartTvJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "addGood2CartTv", "com.melrevan.android.fresh.detail.widget.FreshGoodBottomMenuLayout", "android.view.View", "view", "", "void"), 124);
        onSubOneCountJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onSubOneCount", "com.melrevan.android.fresh.detail.widget.FreshGoodBottomMenuLayout", "android.view.View", "view", "", "void"), 135);
        onAddOneCountJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onAddOneCount", "com.melrevan.android.fresh.detail.widget.FreshGoodBottomMenuLayout", "android.view.View", "view", "", "void"), 150);
        jumperShopCartJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "jumperShopCart", "com.melrevan.android.fresh.detail.widget.FreshGoodBottomMenuLayout", "android.view.View", "v", "", "void"), 160);
    }

    /**
     * 显示
     */
    public void showBottomMenu(DmFreshGoodsDetailBean goodsDetail, Banner<?, ?> banner, ReferrerPageValue referrerPage) {
        // Fields are assigned before updateCartState because that method reads goodsDetail.
        this.referrerPage = referrerPage;
        this.goodsDetail = goodsDetail;
        this.banner = banner;
        updateCartState();
    }

    /**
     * @return 锁定商品图片的ImageView，默认返回null
     */
    @Nullable
    public ImageView getBannerImageView() {
        if (banner == null) return null;
        try {
            // This reaches the banner image through a cast to BannerImageAdapter. A different
            // adapter type throws, and the catch turns that into null.
            return ((BannerImageAdapter<?>) banner.getAdapter()).getViewHolder().imageView;
        } catch (Exception e) {
            // Any failure, including a null adapter or view holder, yields null, so callers fall
            // back to the cover image.
            e.printStackTrace();
            return null;
        }
    }

    @NonNull
    private ImageView getCoverImageView() {
        // The fallback to binding.coverIv makes the @NonNull contract hold when no banner image is
        // available.
        ImageView imageView = getBannerImageView();
        if (imageView == null) {
            imageView = binding.coverIv;
        }
        return imageView;
    }

    // 将受检异常原样抛出，无需在方法签名中声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast performs no runtime check, and T is inferred as unchecked at
        // call sites, so checked throwables pass through.
        throw (T) thrown;
    }

}
