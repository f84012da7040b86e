/*
 * Shows the screen after an order is paid. A static launcher puts the order ID and a list of goods
 * maps into the intent, and parseIntentValue reads them back under the same keys. initView sets up
 * the two-column goods grid, the click handlers and the empty view, then calls initData, which
 * fires a tracking event and starts two model requests. The banner callback stores the first
 * banner in a field that the banner click handler later reads. The goods callback fills the grid
 * through the nested adapter.
 */
package com.melrevan.android.fresh.pay.success;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.router.order.OrderNavigator;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.router.AppRouter;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fresh.pay.success.cell.FreshPaySuccessGoodsCell;
import com.melrevan.android.fresh.pay.success.cell.GoodsItemDecoration;
import com.melrevan.android.fresh.pay.success.model.PaySuccessModel;
import com.melrevan.android.fresh.pay.success.model.PaySuccessTracker;
import com.melrevan.android.good.api.bean.BannerContent;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.sensor.center.annotations.ScreenElement;
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen;
import com.melrevan.android.ui.list.ListEmptyView;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshPaySuccessBinding;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FreshPaySuccessActivity extends BaseDataBindingActivity<FreshPaySuccessBinding> {


    /**
     * First banner from the banner response; it stays null until that response brings at least one
     * item, and the banner click handler dereferences it.
     */
    private BannerContent banner;
    private String payOrderID;
    /**
     * Raw list taken from the intent extra and handed unchanged to the recommendation request;
     * null if the extra was absent.
     */
    private List goodsList;
    private PaySuccessModel paySuccessModel;
    private PaySuccessGoodsAdapter goodsAdapter;

    /**
     * Grid adapter in which every row, whatever its view type, is a FreshPaySuccessGoodsCell
     * filled from one DmFreshGoodBean.
     */
    public static class PaySuccessGoodsAdapter extends BaseQuickAdapter<DmFreshGoodBean, BaseViewHolder> {

        public PaySuccessGoodsAdapter(){
            // Starts with no data; rows arrive later through setNewData in goodsCallback.
            super(null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Builds the holder around a new cell view instead of inflating a layout, which is
            // what lets showGoodInfo cast itemView back to the cell.
            return new BaseViewHolder(new FreshPaySuccessGoodsCell(mContext));
        }

        @Override
        protected void convert(BaseViewHolder helper, DmFreshGoodBean item) {
            showGoodInfo(helper, item);
        }

        protected void showGoodInfo(BaseViewHolder helper,
                                    DmFreshGoodBean item) {
            FreshPaySuccessGoodsCell cell = (FreshPaySuccessGoodsCell) helper.itemView;
            cell.showDmFreshGoodInfo(item);
        }
    }

    public static void actionStartWithExtra(Context context,String orderID,List<Map> goodsList) {
        Intent intent = new Intent(context, FreshPaySuccessActivity.class);
        intent.putExtra("payOrderID", orderID);
        // The cast throws if the caller's list is not a Serializable implementation, and its maps
        // must also be serializable for the extra to be written.
        intent.putExtra("goodsList", (Serializable) goodsList);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gpf_p_activity_pay_success;
    }

    @Override
    protected void parseIntentValue(Bundle bundle) {
        super.parseIntentValue(bundle);
        // Keys must match the ones written in actionStartWithExtra.
        payOrderID = bundle.getString("payOrderID");
        goodsList = (List)bundle.getSerializable("goodsList");
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // Title text, white back arrow, and 0 with null for the unused right-hand slot.
        initTopBarForBoth("支付成功", R.mipmap.gpf_icon_back_arrow_white, 0, null);
        getSubTextView().setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_white));
        getHeaderLayout().setBackgroundResource(R.drawable.vip_shape_gradient_pay_success_title_bg);

    }

    @TrackAppViewScreen(city = @CityType(0), value = @ScreenElement(screenCode = "21004", screenName = "次日达支付成功页"))
    @Override
    protected void initView() {


        // Created before initData runs, since both requests go through this model.
        paySuccessModel = new PaySuccessModel(this);

        binding.rvGoods.setLayoutManager(new GridLayoutManager(getTheActivity(), 2));
        binding.rvGoods.setAdapter(goodsAdapter = new PaySuccessGoodsAdapter());
        // Spacing decoration for the grid items.
        binding.rvGoods.addItemDecoration(new GoodsItemDecoration(8,12));

        binding.tvViewOrder.setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(screenCode = "21004",eventCode = "2100400001",eventName = "查看订单",screenName = "次日达支付成功页")
            @Override
            public void onClick(View v) {
                // Opens the order list with argument 1, then closes this screen so Back does not
                // return to it.
                OrderNavigator.get().startOrderListActivity(getContext(), 1);
                finish();
            }
        });
        binding.tvContinueShopping.setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(screenCode = "21004",eventCode = "2100400002",eventName = "继续逛逛",screenName = "次日达支付成功页")
            @Override
            public void onClick(View v) {
                AppRouter.routerFreshMain(getTheActivity());
                finish();
            }
        });

        binding.ivFloatingCart.setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(screenCode = "21004", eventCode = "2100403001", eventName = "悬浮购物车",screenName = "次日达支付成功页")
            @Override
            public void onClick(View v) {
                // The floating cart only closes this screen.
                finish();
            }
        });
        binding.bannerLayout.setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(screenCode = "21004", eventCode = "2100401001", eventName = "支付成功banner",screenName = "次日达支付成功页")
            @Override
            public void onClick(View v) {
                // Passes the stored banner's open type, value, source and mini-program data to the
                // router so it can decide where to go.
                ServiceLocator.service(IntentRouter.class).parseIntentByOpenType(FreshPaySuccessActivity.this.getContext(),
                        banner.getOpenType(),
                        banner.getOpenValue(),
                        banner.getSource(),
                        banner.getWxMiniProgram());
                finish();
            }
        });

        ListEmptyView errorView = new ListEmptyView(getTheActivity());
        errorView.setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_ffffff));
        errorView.updateView(R.drawable.app_ui_icon_empty,"暂无猜你喜欢商品");
        goodsAdapter.setEmptyView(errorView);
        // The empty view is attached but switched off, so an empty result shows a blank grid.
        goodsAdapter.isUseEmpty(false);

        // Runs last because both callbacks touch goodsAdapter and binding, which are ready only by
        // this point.
        initData();
    }

    private void initData(){

        // Sends the payment-success event for this order once each time initView runs.
        new PaySuccessTracker(this).vipPaySuccessEvent(payOrderID);

        paySuccessModel.getPaySuccessLaunchDialog(bannerCallback);

        paySuccessModel.paySuccessRecommendGoodsList(goodsList,goodsCallback);

    }

    HttpCallback<List<DmFreshGoodBean>> goodsCallback = new HttpCallback<List<DmFreshGoodBean>>() {
        @Override
        public void onSuccess(List<DmFreshGoodBean>  result) {
            // Replaces the grid contents with the returned goods.
            goodsAdapter.setNewData(result);
        }

        @Override
        public void onFail(int code, HttpError error) {
        }
    };

    HttpCallback<List<BannerContent>> bannerCallback = new HttpCallback<List<BannerContent>>() {

        @Override
        public void onSuccess(List<BannerContent> banners) {

            // A null or empty list takes the else branch and hides the banner area.
            if (banners != null && banners.size() > 0){

                banner = banners.get(0);

                ImageLoader.I.displayImage(banner.getPic(),binding.ivBanner);

                // Asks the image loader for an aspect ratio derived from the picture URL, passing
                // 3.9 as the fallback; the banner image is then sized with it.
                float ratio = ImageLoader.I.parseRatioFromUrl(banner.getPic(), 3.9f);

                binding.ivBanner.setRatio(ratio);
                binding.bannerLayout.setVisibility(View.VISIBLE);

            }else {
                binding.bannerLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFail(int code, HttpError error) {
            // A failed request hides the banner area the same way an empty result does.
            binding.bannerLayout.setVisibility(View.GONE);
        }
    };
}
