/*
 * Shows the user's current orders as a non-looping swipeable banner. Unlike OrderInfoLayout, no
 * indicator is attached and items use a different row layout. The view starts hidden, and run(),
 * from BannerContainer, requests orders through HomeOrderInfoPresenter. On failure or an empty
 * list it hides itself. Otherwise it shows itself, fetches goods snapshots for the orders'
 * snapshot ids, maps them onto the orders, and then sets the banner data. A tap opens the order
 * detail screen through CallService.
 */
package com.melrevan.android.fruit.biz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.bean.DmOrderInfo;
import com.melrevan.android.fruit.biz.databinding.FbLayoutMainOrderInfoBinding;
import com.melrevan.android.fruit.biz.presenter.HomeOrderInfoPresenter;
import com.melrevan.android.fruit.project.snapshot.SnapShotGoodsInfoManager;
import com.melrevan.android.good.api.BannerContainer;
import com.melrevan.android.good.api.snapshot.SnapShotCallback;
import com.melrevan.android.good.api.snapshot.SnapShotGoodsInfoBean;
import com.melrevan.android.good.api.snapshot.SnapShotMapper;
import com.melrevan.android.service.CallService;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderInfoProvideMineLayout extends LinearLayout implements BannerContainer {
    private FbLayoutMainOrderInfoBinding binding;

    private HomeOrderInfoPresenter homeOrderInfoPresenter;

    public OrderInfoProvideMineLayout(Context context) {
        this(context, null);
    }

    public OrderInfoProvideMineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Kept hidden until run() gets a non-empty order list, so the layout takes no space before
        // then.
        setVisibility(GONE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_layout_main_order_info, this, true);
        homeOrderInfoPresenter = new HomeOrderInfoPresenter(context);
        // No indicator is set here, and auto loop is off, so items change only by swiping.
        binding.banner
                .isAutoLoop(false)
                .setAdapter(new HomeOrderInfoStatusListAdapter())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Every click goes through onBannerItemClick with the banner as the view.
                        onBannerItemClick(binding.banner, position);
                    }
                });
    }

    @AppClickEvent(city = @CityType(1), eventCode = "210000013", eventName = "\u8ba2\u5355\u72b6\u6001", screenCode = "2100", screenName = "\u9996\u9875")
    public void onBannerItemClick(View view, int position) {
        // Reads the order at position from the list last given to setDatas; the cast is needed
        // because the adapter comes back untyped.
        DmOrderInfo orderInfo = (DmOrderInfo) binding.banner.getAdapter().getData(position);
        ServiceLocator.service(CallService.class)
                .jumperOrderDetail(getContext(), orderInfo.isSuperVip(), orderInfo.getOrderNo(), orderInfo.getOrderType());
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void run() {
        homeOrderInfoPresenter.getHomeOrderInfo(new HttpCallback<List<DmOrderInfo>>() {
            @Override
            public void onSuccess(List<DmOrderInfo> orderInfos) {
                if (orderInfos == null || orderInfos.isEmpty()) {
                    setVisibility(GONE);
                } else {
                    // Only a GONE view is made visible; an INVISIBLE one is left as it is.
                    if (getVisibility() == GONE) {
                        setVisibility(View.VISIBLE);
                    }
                    // One id per order in the same order as orderInfos, so each lookup maps back
                    // to its order.
                    List<String> infos = new ArrayList<>();
                    for (DmOrderInfo info : orderInfos) {
                        infos.add(info.getItemSnapshotId());
                    }
                    SnapShotGoodsInfoManager.getDefault().getBySnapshotIDS(infos, new SnapShotCallback<SnapShotGoodsInfoBean>() {
                        @Override
                        public void onCall(Map<String, SnapShotGoodsInfoBean> snapshotMap) {
                            for(DmOrderInfo info : orderInfos){
                                // Looks up each order's snapshot by its own id and copies the
                                // fields onto the order; a missing id yields null for that order.
                                SnapShotMapper.mappingField(info, snapshotMap.get(info.getItemSnapshotId()));
                            }
                            // The banner gets the orders only after every snapshot is mapped, so
                            // no item is bound without its snapshot fields.
                            binding.banner.setDatas(orderInfos);
                        }
                    });
                }
            }

            @Override
            public void onFail(int code, HttpError error) {
                // A failed request hides the layout; the banner data itself is not cleared.
                if (getVisibility() == VISIBLE) {
                    setVisibility(GONE);
                }
            }
        });
    }

    /**
     * Created with no data; run() fills it through setDatas.
     */
    private static class HomeOrderInfoStatusListAdapter extends BannerAdapter<DmOrderInfo, BaseViewHolder> {
        public HomeOrderInfoStatusListAdapter() {
            super(null);
        }

        @Override
        public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fb_item_orderinfo_list_provide_mine, parent, false);
            return new BaseViewHolder(view);
        }

        @Override
        public void onBindView(BaseViewHolder holder, DmOrderInfo data, int position, int size) {
            // Fills in the status and delivery text and loads the head picture with a placeholder
            // resource.
            holder.setText(R.id.home_delivery_info_tv_status, data.getOrderStatusDesc())
                    .setText(R.id.home_delivery_info_tv_time, data.getDeliveryDesc());
            ImageLoader.getInstance().displayImage(data.getHeadPic(), (ImageView) holder.getView(R.id.iv_good_pic),
                    R.mipmap.global_place_holder_good_pic);
        }
    }
}
