/*
 * Shows a card of up to three next-day goods for cities that offer the super-VIP service, and
 * hides itself otherwise. A one-shot address observer registered in the constructor triggers the
 * first load. If the checked city is not served, the card is hidden and may be checked again with
 * the phone location. As a BannerContainer, run() reloads only when no goods are held or the
 * user's new-customer super-VIP status has changed since the last load. The adapter sorts goods by
 * member price and drives visibility, and setVisibility refuses to show the card with fewer than
 * three goods.
 */
package com.melrevan.android.fresh.provider;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.config.AddressConfig2;
import com.melrevan.android.addressbiz.config.IAddressService;
import com.melrevan.android.addressbiz.fresh.FreshAddressManager;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fresh.location.address.FreshLocationAddress;
import com.melrevan.android.fresh.provider.request.GuideGoodsRequest;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.good.api.BannerContainer;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.router.AppRouter;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.thirdparty.map.location.PhoneLocationHolder;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.utils.SpannableUtils;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshGuideGoodsLayoutBinding;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FreshGuideGoodsLayout extends SuperLinearLayout implements BannerContainer {

    private FreshGuideGoodsLayoutBinding binding;

    private GuideGoodsAdapter guideAdapter;

    private boolean newCustomerSuperVip;

    public FreshGuideGoodsLayout(Context context) {
        this(context, null);
    }

    public FreshGuideGoodsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing GONE skips the adapter check in setVisibility, which matters because
        // guideAdapter is still null here; a VISIBLE call at this point would throw.
        setVisibility(View.GONE);
        setCorner(AppContextHolder.INSTANCE.dip2px(8));
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_layout_fresh_guide_goods, this, true);
        binding.setFreshGuideGoodsLayout(this);

        RecyclerView mRvList = binding.rvList;
        guideAdapter = new GuideGoodsAdapter();
        mRvList.setAdapter(guideAdapter);
        // Three grid columns match the three items getItemCount allows, so the card lays out as a
        // single row.
        binding.rvList.addItemDecoration(new SpaceItemDecoration(14));
        binding.rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        guideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on any good is forwarded as a click on the root view, so the card reacts
                // the same way wherever it is tapped.
                binding.getRoot().performClick();
            }
        });
        registerUserStateListener(this);
        FreshAddressManager.getInstance().addObserver(new LocationCheckListener2() {
            @Override
            public void onLocationCheckResult(CheckServiceResult checkServiceResult) {
                // The observer removes itself on the first result, so only the first location
                // check drives this card; later loads come from run() or the phone-location
                // recheck.
                FreshAddressManager.getInstance().removeObserver(this);
                if (!checkServiceResult.isCityCanSuperVipService()) {
                    setVisibility(View.GONE);
                    recheckLocation(checkServiceResult);
                } else {
                    loadGuideGoods(checkServiceResult);
                }
            }
        });
    }

    /**
     * Only a weak reference to the layout is captured, so the registered listener does not keep a
     * discarded layout alive; once the layout is collected, state changes are ignored. On login or
     * logout the adapter data is reset through setNewData(null), so the next run() can load goods
     * for the new user.
     */
    private static void registerUserStateListener(FreshGuideGoodsLayout layout) {
        final WeakReference<FreshGuideGoodsLayout> layoutRef = new WeakReference<>(layout);
        AddressConfig2.getAddressService().register(new IAddressService.ListenerUserState() {
            @Override
            public void onUserStateChange(boolean isLogined) {
                FreshGuideGoodsLayout current = layoutRef.get();
                if (current != null) {
                    current.guideAdapter.setNewData(null);
                }
            }
        });
    }

    private void recheckLocation(CheckServiceResult result) {
        // Rechecks only when three conditions hold: the result was computed for the cached
        // location address itself (the same object, compared with ==), a phone location is known,
        // and the phone's city name differs from the checked city. Otherwise the card stays
        // hidden. The phone-location result goes straight to loadGuideGoods, which hides the card
        // again if that city is not served either.
        if (FreshLocationAddress.getLocalCacheLocationAddress() == result.getCheckCityAddress() && PhoneLocationHolder.getInstance().getPhoneLocation() != null
                && !TextUtils.equals(result.getCity().getCityName(), PhoneLocationHolder.getInstance().getPhoneLocation().getCityName())) {
            FreshAddressManager.getInstance().locationOnlyCheck(PhoneLocationHolder.getInstance().getPhoneLocation(), new LocationCheckListener2() {
                @Override
                public void onLocationCheckResult(CheckServiceResult result) {
                    loadGuideGoods(result);
                }
            });
        }
    }

    @AppClickEvent(screenName = "首页", screenCode = "2100", eventName = "次日达商品", eventCode = "210020001")
    public void jumperMain(View view){
        AppRouter.routerFreshMain(getContext(), 0);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void run() {
        // Each call may start a network request, guarded by the checks in refreshGuideGoods.
        refreshGuideGoods();
    }

    private void refreshGuideGoods() {
        UserService userService = ServiceLocator.service(UserService.class);
        // Skips the request when goods are already held and the new-customer super-VIP flag
        // matches the value recorded by the last loadGuideGoods call. Example: goods load while
        // the flag is false, then the user becomes a new super-VIP; the flag now reads true, so
        // the list is fetched again.
        if (!guideAdapter.getData().isEmpty() && newCustomerSuperVip == userService.isNewCustomerSuperVip()) {
            return;
        }
        // Uses the city status cached by CityStatusManager rather than starting a fresh location
        // check.
        CheckServiceResult result = CityStatusManager.getFreshBizCityStatus().getCheckServiceResult();
        loadGuideGoods(result);
    }

    // Stays hidden while fewer than three goods are loaded
    @Override
    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            if (guideAdapter.getData().size() < 3) {
                super.setVisibility(View.GONE);
                return;
            }
        }

        super.setVisibility(visibility);
    }

    private void loadGuideGoods(CheckServiceResult checkServiceResult) {
        UserService userService = ServiceLocator.service(UserService.class);
        // Recorded before the checks below, so even a load that ends hidden counts as done for
        // this flag value in refreshGuideGoods. Hiding here does not clear goods already in the
        // adapter.
        newCustomerSuperVip = userService.isNewCustomerSuperVip();
        // A null result, an unserved city or a null or default city id hides the card without
        // sending a request.
        if (checkServiceResult == null || !checkServiceResult.isCityCanSuperVipService() || checkServiceResult.getCity().isCityIdNullOrDefault()) {
            setVisibility(View.GONE);
            return;
        }

        String cityCode = checkServiceResult.getCity().getCityCode();
        String town = checkServiceResult.getCity().getDeliveryCenterCode();
        // The city code and delivery-center code select the goods. Both callbacks go through
        // setNewData, which sets visibility, and a failure loads an empty list so the card hides.
        new GuideGoodsRequest(getContext()).getFreshGuideGoodsList(cityCode, town, new HttpCallback<List<DmFreshGoodBean>>() {
            @Override
            public void onSuccess(List<DmFreshGoodBean> goodBeanList) {
                guideAdapter.setNewData(goodBeanList);
            }

            @Override
            public void onFail(int code, HttpError httpError) {
                guideAdapter.setNewData(Collections.emptyList());
            }
        });
    }

    private class GuideGoodsAdapter extends BaseQuickAdapter<DmFreshGoodBean, BaseViewHolder> {

        public GuideGoodsAdapter() {
            super(R.layout.gpf_item_fresh_guide_good_list);
        }

        @Override
        public void setNewData(List<DmFreshGoodBean> data) {
            if (data != null) {
                Collections.sort(data, (o1, o2) -> NumberUtils.Standard.parseInt(o1.getMemberPrice(), 0) - NumberUtils.Standard.parseInt(o2.getMemberPrice(), 0));
            }
            super.setNewData(data);
            if (getData().size() < 3) {
                setVisibility(View.GONE);
            } else {
                setVisibility(VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // Caps the rows at three. Since the list is sorted ascending, the three cheapest by
            // member price are shown, while setVisibility still counts the full list.
            final int MAX = 3;
            return Math.min(MAX, super.getItemCount());
        }

        @Override
        protected void convert(BaseViewHolder helper, DmFreshGoodBean item) {
            bindGoodItem(helper, item);
        }

        protected void bindGoodItem(BaseViewHolder helper, DmFreshGoodBean item) {
            // VIP-only goods start from the heart price, all others from the member price.
            String price = item.isVipCanBuyOnly() ? item.getHeartPrice() : item.getMemberPrice();

            // The flag has three cases, checked in this order: new-user-only goods, goods with an
            // enabled special price, then a default hot-item flag.
            if (item.isNewUserCanBuyOnly()) {
                helper.setText(R.id.tv_new_user_flag, "新人专享")
                        .setBackgroundRes(R.id.tv_new_user_flag, R.mipmap.gpf_fresh_new_user_flag);
            } else if (FreshGoodBizHandler.isEnableSpecialPrice(item)) {
                // Both prices must parse as decimals, since the BigDecimal constructor throws
                // otherwise; intValue drops any fraction of the difference.
                int subPrice = new BigDecimal(price).subtract(new BigDecimal(item.getActivityPrice())).intValue();
                // Example: a price of 5990 and an activity price of 1990 differ by 4000, which is
                // at least 3000, so the cut-price flag shows 4000 / 100 = 40. A difference of 2500
                // gets the limited-time flag instead.
                if (subPrice < 3000) {
                    helper.setText(R.id.tv_new_user_flag, "限时特价")
                            .setBackgroundRes(R.id.tv_new_user_flag, R.mipmap.gpf_fresh_activity_price_flag);
                } else {
                    helper.setText(R.id.tv_new_user_flag, String.format(Locale.getDefault(), "直降%d", subPrice / 100))
                            .setBackgroundRes(R.id.tv_new_user_flag, R.mipmap.gpf_fresh_cut_price_flag);
                }
            } else {
                helper.setText(R.id.tv_new_user_flag, "爆款推荐")
                        .setBackgroundRes(R.id.tv_new_user_flag, R.mipmap.gpf_fresh_hot_flag);
            }

            // The shown price is the activity price whenever a special price is on, and otherwise
            // the VIP or member price picked above.
            price = FreshGoodBizHandler.isEnableSpecialPrice(item) ? item.getActivityPrice() : price;

            // The price is formatted to two decimals by PriceUtils, prefixed with ¥, and styled
            // relative to the price view's current text size.
            CharSequence spannableString = SpannableUtils.getRichPriceText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(price)), ((TextView) helper.getView(R.id.tv_good_price)).getTextSize());
            helper.setText(R.id.tv_good_price, spannableString);

            ImageLoader.I.displayImage(item.getHeadPic(), (ImageView) helper.getView(R.id.iv_image_cover), R.mipmap.global_place_holder_good_pic);

        }
    }

}
