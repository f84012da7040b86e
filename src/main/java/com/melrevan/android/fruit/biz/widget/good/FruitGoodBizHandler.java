/*
 * Base for fruit and vegetable product cards: a subclass supplies a layout and the views inside
 * it, and showDmFruitGoodInfo fills them from one product bean. It loads the cover at a size
 * measured once per subclass and dims the card when the product is truly sold out. Clicking the
 * card opens the detail page, and clicking the add-cart view adds the product with an animation;
 * both then fill tracking parameters for the clicked view. Static helpers decide whether a special
 * price applies, filter labels and build stock or purchase-limit hints, and GoodBuyLayout reuses
 * the sold-out check.
 */
package com.melrevan.android.fruit.biz.widget.good;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.basic.util.image.ImageUrlConverter;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.gooddetail.ui.DetailLauncher;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.fruit.biz.widget.label.LabelView;
import com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler;
import com.melrevan.android.good.api.TakeawayAttr;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.ui.container.SuperLinearLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @desc    果蔬商品的基础UI类
 */
public abstract class FruitGoodBizHandler<VS extends ViewBinding> extends SuperLinearLayout {

    /**
     * Measured cover width and height, keyed by the concrete subclass name and shared by every
     * instance of it, so once one card of a type has been measured, later cards of that type load
     * their image at once; the concurrent map can be read and written from any thread.
     */
    private static final Map<String, Pair<Integer, Integer> > coverSizes = new ConcurrentHashMap<>();

    /**
     * Bean from the last showDmFruitGoodInfo call; null until then, and both click handlers read
     * it.
     */
    protected DmFruitGoodBean goodBean;
    protected VS binding;

    public FruitGoodBizHandler(Context context) {
        this(context, null);
    }

    public FruitGoodBizHandler(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
        // Inflates the subclass layout straight into this view; getLayoutId runs from this
        // constructor, before any subclass field initialisers, so it should return a constant.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, true);
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks that arrive before any product has been bound.
                if (goodBean == null){
                    return;
                }
                onItemClick(v);
            }
        });

    }

    /**
     * Layout resource inflated into binding; its root receives the item click.
     */
    protected abstract int getLayoutId();

    // 封面图片
    protected abstract ImageView getGoodCoverImageView();

    // 商品名称
    protected abstract GoodNameTextView getGoodNameTextView();

    // 商品小标题
    protected abstract TextView getSubTitleTextView();


    // 商品价格
    protected abstract BaseGoodPriceBizHandler getGoodPriceView();

    // 商品标签
    protected abstract LabelView getLabelView();

    // 加购按钮
    protected abstract View getAddCartView();

    // 售罄提示视图
    protected abstract View getSaleOutView();


    public static boolean isEnableSpecialPrice(DmGoodBaseBean goodBean) {
        // A logged-in user who is not a normal VIP is treated as eligible for the heart price.
        UserService userService = ServiceLocator.service(UserService.class);
        boolean isLoginHeartVip = userService.isUserLogin() && !userService.isUserNormalVip();
        return isEnableSpecialPrice(goodBean, isLoginHeartVip);
    }
    public static boolean isEnableSpecialPrice(DmGoodBaseBean goodBean, boolean isLoginHeartVip) {
        // No special price when there is neither an activity price nor the operation-price flag.
        if (TextUtils.isEmpty(goodBean.getActivityPrice()) && !goodBean.isOperationPrice()) {
            return false;
        }
        // Compares against the heart price for eligible users when one exists, otherwise the
        // member price; an empty activity price with the operation flag counts as special.
        // Example: activity 8, member 10, heart 9, eligible user gives 8 < 9, true; activity 9.5
        // gives false.
        String showPrice = (isLoginHeartVip && !TextUtils.isEmpty(goodBean.getHeartPrice())) ?
                goodBean.getHeartPrice() : goodBean.getMemberPrice();
        return TextUtils.isEmpty(goodBean.getActivityPrice())|| new BigDecimal(goodBean.getActivityPrice()).compareTo(new BigDecimal(showPrice)) < 0;
    }
    // 心享价是否为会员价的9.5折
    public static boolean is95Zhe(DmFruitGoodBean goodBean) {
        if (TextUtils.isEmpty(goodBean.getHeartPrice())) {
            return false;
        }

        // Example: member price 20 gives 20 × 0.95 = 19.00, cut to 19 with no decimals, so a heart
        // price of 19 returns true and 19.5 returns false; member 21 gives 19.95, also cut to 19.
        return new BigDecimal(goodBean.getMemberPrice())
                .multiply(BigDecimal.valueOf(0.95))
                .setScale(0, BigDecimal.ROUND_DOWN)
                .compareTo(new BigDecimal(goodBean.getHeartPrice())) == 0;
    }

    /**
     * 是否真的售罄了
     */
    public static boolean isRealSellOut(DmFruitGoodBean goodBean) {
        boolean isSellOutOrDownShelves = goodBean.isSellOutOrDownShelves();
        // For multi-spec goods, any spec still on sale makes the product not sold out; only when
        // every spec is sold out does the product's own flag decide.
        if (goodBean.isMoreSpecGoods()) {
            for (DmFruitGoodBean fruitGoodBean : goodBean.getSpecificationGoodsList()) {
                if (!fruitGoodBean.isSellOutOrDownShelves()) {
                    return false;
                }
            }
        }
        return isSellOutOrDownShelves;
    }


    public static List<DmGoodBaseBean.GoodsLabel> handlerLabels(DmGoodBaseBean goodBean) {
        // Mutates the bean's own label list: id 10 is always removed from it, and with a special
        // price ids 5 and 3 are removed too and that same list is returned; without one, a new
        // filtered list is returned and the bean's list keeps ids 5 and 1.
        List<DmGoodBaseBean.GoodsLabel> labels = goodBean.getGoodsLabelList();
        if (labels == null) {
            return Collections.emptyList();
        }

        // 移除标签
        for (Iterator<DmGoodBaseBean.GoodsLabel> iterator = labels.iterator(); iterator.hasNext(); ) {
            DmGoodBaseBean.GoodsLabel label = iterator.next();
            if (label.getLabelId() == 10) {
                iterator.remove();
            }
        }


        //没有特价优惠时，返回过滤后的新标签列表
        if (!isEnableSpecialPrice(goodBean)) {
            List<DmGoodBaseBean.GoodsLabel> result = new ArrayList<>();
            for (DmGoodBaseBean.GoodsLabel label : labels) {
                // Drops id 5, and id 1 only when the goods support coupons.
                if (label.getLabelId() == 5 || (label.getLabelId() == 1 && goodBean.isCanSupportCoupon())) {
                    //排除掉这些标签
                } else {
                    result.add(label);
                }
            }
            return result;
        }

        //有特价优惠的时候，移除标签5和3
        for (Iterator<DmGoodBaseBean.GoodsLabel> iterator = labels.iterator(); iterator.hasNext(); ) {
            DmGoodBaseBean.GoodsLabel label = iterator.next();
            if (label.getLabelId() == 5 || label.getLabelId() == 3) {
                iterator.remove();
            }
        }
        return labels;
    }

    //限定数量或库存数量文字提示
    public static String getPurchaseLimitOrStockNumberTips(DmGoodBaseBean goodBean){
        // Missing or unparseable values become -1, meaning absent. Stock hints also need
        // isStockShow to be TRUE; a null Boolean counts as false.
        int limitNum =  NumberUtils.Standard.parseInt(goodBean.getPurchaseLimit(),-1);
        int stockNum =  NumberUtils.Standard.parseInt(goodBean.getStockNum(),-1);
        StringBuffer purchaseLimit = new StringBuffer();
        //限购不存在
        if (limitNum <= -1 ){
            //限购不存在，库存存在时
            if (stockNum > 0 && stockNum < 10 && Boolean.TRUE.equals(goodBean.isStockShow())) {
                purchaseLimit.append(String.format("仅剩%s件", stockNum));
            }
            //限购存在时，库存不存在
        }else if (stockNum <= -1 ){
            //限购10件以内
            if (limitNum < 10 && limitNum > 0) {
                purchaseLimit.append(String.format("限购%s件", limitNum));
            }

        //限购小于库存
        }else if (limitNum < stockNum){
            //限购小于库存 限购10件以内
            if (limitNum < 10 && limitNum > 0){
                purchaseLimit.append(String.format("限购%s件", limitNum));
                //限购小于库存 限购不大于0
            }else if (limitNum <= 0){
                //库存少于10件
                if (stockNum > 0 && stockNum < 10 && Boolean.TRUE.equals(goodBean.isStockShow())) {
                    purchaseLimit.append(String.format("仅剩%s件", stockNum));
                }
            }
        //剩余库存不大于限购，优先显示剩余库存文案
        }else {
            if (stockNum > 0 && Boolean.TRUE.equals(goodBean.isStockShow())){
                purchaseLimit.append(String.format("仅剩%s件", stockNum));
            }
        }
        return purchaseLimit.toString();
    }

    /**
     * 获取商品仅剩件数
     */
    public static String getStockNumberTips(DmGoodBaseBean goodBean){
        // Shows remaining stock only for 1 to 9 items with isStockShow TRUE; otherwise returns an
        // empty string.
        int stockNum =  NumberUtils.Standard.parseInt(goodBean.getStockNum(),-1);
        StringBuffer purchaseLimit = new StringBuffer();
        //库存少于10件
        if (stockNum > 0 && stockNum < 10 && Boolean.TRUE.equals(goodBean.isStockShow())) {
            purchaseLimit.append(String.format("仅剩%s件", stockNum));
        }
        return purchaseLimit.toString();
    }

    /**
     * 获取商品限购
     */
    public static String getPurchaseLimitTips(DmGoodBaseBean goodBean){
        // Any positive limit is shown, with no below-10 cap unlike the combined tip.
        int limitNum =  NumberUtils.Standard.parseInt(goodBean.getPurchaseLimit(),-1);
        //限购大于0
        if (limitNum > 0){
            return String.format("限购%s件", limitNum);
        }
        return "";
    }

    private void loadCoverImage(String key, DmFruitGoodBean goodBean) {
        // The size for key must already be cached; both callers store or check it first. The URL
        // is resized to the measured view size and the same size is passed to the loader.
        Pair<Integer, Integer> item = coverSizes.get(key);
        String url = ImageUrlConverter.convertToSize(goodBean.getHeadPic(), item.first, item.second);
        ImageLoader.I.displayImage(url, getGoodCoverImageView(), R.mipmap.global_place_holder_good_pic, item.first, item.second);
    }

    public void showDmFruitGoodInfo(DmFruitGoodBean goodBean) {
        showDmFruitGoodInfo(goodBean, false);
    }
    public void showDmFruitGoodInfo(final DmFruitGoodBean goodBean, boolean isAddcartPassData) {
        // The bean is stored even when goodsSn is empty; in that case nothing on screen is
        // updated.
        this.goodBean = goodBean;
        if (TextUtils.isEmpty(goodBean.getGoodsSn())) {
            return;
        }

        // Keying by the runtime class shares one measured size among all cards of the same
        // subclass.
        final String key = getClass().getName();
        if (coverSizes.get(key) == null) {
            // No size yet for this subclass: wait until the cover has been laid out, then measure
            // it. Each card bound before that measurement registers its own listener.
            getGoodCoverImageView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing itself makes the listener one-shot, and returning false cancels
                    // this draw pass; the image loaded is the bean passed to this call.
                    getGoodCoverImageView().getViewTreeObserver().removeOnPreDrawListener(this);
                    coverSizes.put(key, Pair.create(getGoodCoverImageView().getWidth(), getGoodCoverImageView().getHeight()));
                    loadCoverImage(key, goodBean);
                    return false;
                }
            });
        } else {
            loadCoverImage(key, goodBean);
        }

        // The spec description is appended to the name only for goods that are not multi-spec.
        getGoodNameTextView().showGoodName(goodBean, !goodBean.isMultiSpecGoods());

        // Subtitle, label, add-cart and sale-out views may be null and are checked; cover, name
        // and price views are used without checks and must exist.
        if (getSubTitleTextView() != null) {
            getSubTitleTextView().setText(goodBean.getSubtitle());
            getSubTitleTextView().setVisibility(TextUtils.isEmpty(goodBean.getSubtitle()) ? View.GONE : View.VISIBLE);
        }

        getGoodPriceView().showPrice(goodBean);

        if (getLabelView() != null) {
            getLabelView().showLabel(goodBean);
        }

        if (getAddCartView() != null) {
            // The listener is replaced on every bind and reads the goodBean field when clicked.
            getAddCartView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAdd2CartAction(v);
                }
            });

            // Only a GoodBuyLayout receives the product, to draw its button state and cart count.
            if (getAddCartView() instanceof GoodBuyLayout) {
                GoodBuyLayout goodBuyLayout =  ((GoodBuyLayout) getAddCartView());
                goodBuyLayout.showGoodBuy(goodBean);
            }
        }

        // 售罄
        if (isRealSellOut(goodBean)) {
            // Sold-out cards are dimmed to half opacity but keep their click handler.
            binding.getRoot().setAlpha(0.5f);
            if (getSaleOutView() != null) {
                getSaleOutView().setVisibility(VISIBLE);
            }
        } else {
            binding.getRoot().setAlpha(1);
            if (getSaleOutView() != null) {
                getSaleOutView().setVisibility(GONE);
            }
        }
    }

    protected void onAdd2CartAction(View v) {
        // Builds the cart request from the bound bean; the clicked view and the cover image are
        // handed to the cart manager for the add animation, and tracking is filled afterwards.
        ShopGoodRequest request = ShopGoodRequest.builder()
                                        .context(getContext())
                                        .dmFruitGoodBean(goodBean)
                                        .build();
        request.setSensorPageValue(getSensorPageValue());
        request.setBaseClickView(v);
        ShopCartManager.getInstance().addCartNewWithAnim(v,request,getGoodCoverImageView());
        configSensorsGoodsBase(SensorParams.createOrGetEmpty(v), goodBean);
    }

    /** 获取果蔬商品的神策埋点 */
    protected SensorPageValue getSensorPageValue() {
        // Subclasses override this to tag cart requests and detail launches with their page; the
        // base uses NONE.
        return SensorPageValue.NONE;
    }


    protected void onItemClick(View v) {
        FLogger.I.debug("FruitGoodUiBizHandler", "跳转商品详情");
        // Opens the detail page by goods number, carrying the selected spec services, the takeaway
        // attribute and this card's page value.
        DetailLauncher.launcher(getContext(), goodBean.getGoodsSn(), goodBean.getSelectSpecsServiceList(), goodBean.getTakeawayAttr(),getSensorPageValue());

        //埋点
        configSensorsGoodsBase(SensorParams.createOrGetEmpty(v), goodBean);
    }


    /**
     * 有商品详情card类基础埋点
     */
    public static Map<String, Object> configSensorsGoodsBase(Map<String , Object> params, DmFruitGoodBean goodBean) {
        // Writes into and returns the caller's map. is_onsale takes the first case that holds:
        // special price, then a heart price for a super VIP user, else none.
        UserService userService = ServiceLocator.service(UserService.class);
        // 商品Id
        params.put("SKU_ID",  goodBean.getGoodsSn());
        params.put("SKU_Name",  goodBean.getGoodsName());
        params.put("screen_type",TakeawayAttr.FRUIT.getDesc());

        // 优惠类型
        if (isEnableSpecialPrice(goodBean)) {
            params.put("is_onsale", "特价优惠");
        } else if (!TextUtils.isEmpty(goodBean.getHeartPrice()) && userService.isUserSuperVip()) {
            params.put("is_onsale", "心享优惠");
        } else {
            params.put("is_onsale", "无优惠");
        }
        //CommodityAmount      原价
        //commoditydiscountAmount	特价
        //commodityxinxiangdiscountAmount	心享价
        params.put("commodityAmount", goodBean.getMemberPrice());
        params.put("commoditydiscountAmount", goodBean.getActivityPrice());
        params.put("commodityxinxiangdiscountAmount", goodBean.getHeartPrice());
        // A zero count is reported as 1.
        params.put("commodityNum",  goodBean.getCount() == 0 ? 1 : goodBean.getCount());
        return params;
    }

    public static Map<String, Object>  configSensorsGoodsData(Map<String, Object> params, DmFruitGoodBean goodBean,DmGoodBaseBean.DmService selectSpecService) {
        params = configSensorsGoodsBase(params,goodBean);
        // size is a one-element list holding the spec description; service is empty without a
        // selected service; commodityUnit is the string "1" for a zero count, otherwise the
        // integer count.
        params.put("size", Collections.singletonList(goodBean.getSpecDesc()));
        params.put("service", selectSpecService == null ? "" : selectSpecService.getServiceName());
        params.put("commodityUnit", goodBean.getCount() == 0 ? "1" : goodBean.getCount());
        return params;
    }

}
