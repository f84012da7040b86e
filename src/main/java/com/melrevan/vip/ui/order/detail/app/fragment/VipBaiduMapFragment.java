/*
 * Shows an order's delivery route on a Baidu map and keeps it current by polling. newInstance
 * packs the order id, the destination lon/lat and the store coordinates into arguments, which
 * initParams reads back. initView creates the order model and gives the map view an overlay with
 * its own start and end markers. loadData asks for the carrier position and draws a line to the
 * destination, starting from the carrier or, on error 50505, from the store. It passes the result
 * to an optional listener and queues the next request 60 seconds later through pollHandler, while
 * the map view's lifecycle calls are forwarded from the fragment's own.
 */
package com.melrevan.vip.ui.order.detail.app.fragment;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.ui.BaseCoreFragment;
import com.melrevan.android.thread.WeakHandler;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.CarrierPositionEntity;
import com.melrevan.buy.model.OfflineOrderModel;
import com.melrevan.buy.ui.order.map.BaiduMapTrajectoryView;
import com.melrevan.buy.ui.order.map.PointToPointOverlay;
import com.melrevan.buy.utils.EmptyUtils;

/**
 * 配送员定位
 */
public class VipBaiduMapFragment extends BaseCoreFragment {
    /**
     * Its only change to PointToPointOverlay is the pair of drawables used for the route's start
     * and end markers.
     */
    private static class MyPoint2PointOverlay extends PointToPointOverlay {

        private MyPoint2PointOverlay(BaiduMap map) {
            super(map);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.order_start_marker);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.order_end_marker);
        }
    }

    /**
     * The argument keys written here must match the ones initParams reads. All six values stay
     * strings and are parsed to doubles only when the route is drawn, so the coordinates must be
     * numeric text.
     */
    public static VipBaiduMapFragment newInstance(String orderId, String lon, String lat, String storeLon, String storeLat, String storeDistance) {
        VipBaiduMapFragment fragment = new VipBaiduMapFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("lon", lon);
        bundle.putString("lat", lat);
        bundle.putString("storeLon", storeLon);
        bundle.putString("storeLat", storeLat);
        bundle.putString("storeDistance", storeDistance);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initParams(Bundle bundle) {
        super.initParams(bundle);
        orderId = bundle.getString("orderId");
        lon = bundle.getString("lon");
        lat = bundle.getString("lat");

        storeLon = bundle.getString("storeLon");
        storeLat = bundle.getString("storeLat");
        storeDistance = bundle.getString("storeDistance");
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        orderModel = new OfflineOrderModel(getContext());
        // The refresh icon reloads at once instead of waiting for the next poll.
        parentView.findViewById(R.id.iv_refresh_map).setOnClickListener(v -> loadData());

        trajectoryView = parentView.findViewById(R.id.btv_baidu_map);
        // loadData uses orderModel and trajectoryView set here, so it must not run before
        // initView.
        trajectoryView.setPoint2PointOverlay(new MyPoint2PointOverlay(trajectoryView.getBaidumap()));
    }

    private OfflineOrderModel orderModel;

    private BaiduMapTrajectoryView trajectoryView;

    @Override
    public void loadData() {
        // Dropping any queued poll first keeps at most one pending timer, whether this run came
        // from the timer or from the refresh button.
        pollHandler.removeMessages(0);
        orderModel.orderQueryCarrierPosition(orderId, lon, lat, new HttpCallback<CarrierPositionEntity>() {

            // A network error queues no further poll, so refreshing stops until loadData runs
            // again, for example from the refresh button.
            @Override
            public void onNetworkError() {

            }

            @Override
            public void onFail(int errorType, HttpError httpError) {
                // A response can arrive after the view is gone; returning here leaves the map
                // untouched and also ends the polling loop.
                if (getView() == null) {
                    return;
                }
                // Error 50505: show the route from the store instead of the carrier
                if (EmptyUtils.isNotEmpty(httpError) && 50505 == httpError.errorCode) {
                    // The store point becomes the route start and the order's lat/lon the end,
                    // with the store distance text passed through as given.
                    trajectoryView.setPointLocation(new LatLng(PriceUtils.parseDouble(storeLat), Double.parseDouble(storeLon)),
                            new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)), storeDistance);
                    if (EmptyUtils.isNotEmpty(sendInfoListener)) {
                        // On this fallback the listener receives null rather than a position
                        // entity.
                        sendInfoListener.onSendingInfo(null);
                    }
                }
                // Every failure except a network error retries after 60000 ms (60 s). Codes other
                // than 50505 leave the map and listener untouched.
                pollHandler.sendEmptyMessageDelayed(0, 60000);
            }

            @Override
            public void onSuccess(CarrierPositionEntity response) {
                if (getView() == null) {
                    return;
                }
                // An empty response draws nothing and notifies no listener, yet polling still
                // continues below.
                if (EmptyUtils.isNotEmpty(response)) {
                    // The carrier's reported coordinates become the route start, and the distance
                    // comes from the response instead of the store distance argument.
                    trajectoryView.setPointLocation(new LatLng(PriceUtils.parseDouble(response.getHorsemanLat()), Double.parseDouble(response.getHorsemanLon())),
                            new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)), response.getDeliveryDistance());
                    if (EmptyUtils.isNotEmpty(sendInfoListener)) {
                        sendInfoListener.onSendingInfo(response);
                    }
                }
                pollHandler.sendEmptyMessageDelayed(0, 60000);
            }
        });
    }

    private String orderId;
    private String lon;
    private String lat;
    private String storeLon;
    private String storeLat;
    private String storeDistance;

    /**
     * Message 0 is the only one used. Each delivery reruns loadData, which queues the next message
     * itself, forming a 60-second loop.
     */
    private WeakHandler pollHandler = new WeakHandler(msg -> {
        loadData();
        return false;
    });

    @Override
    public int bindLayout() {
        return R.layout.fragment_baidumap_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the queued poll here stops the loop once the view is destroyed.
        pollHandler.removeMessages(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view needs the host's resume, pause and destroy calls forwarded to it, and these
        // three overrides do only that.
        trajectoryView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        trajectoryView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        trajectoryView.onDestroy();
    }


    /**
     * Called after each draw, with the carrier entity on success or with null on the 50505 store
     * fallback.
     */
    public interface OnSendInfoListener {
        void onSendingInfo(CarrierPositionEntity entity);
    }

    private OnSendInfoListener sendInfoListener;

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    public void setOnSendInfoListener(OnSendInfoListener sendInfoListener) {
        this.sendInfoListener = sendInfoListener;
    }
}
