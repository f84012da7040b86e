/*
 * Places a map inside the order-detail layout and shows a biking route and distance label between
 * a delivery point and a destination, repeating the refresh every minute while attached.
 * configDeliveryMapView creates the location manager, map view and route search that the query
 * callback and showDistanceMarker use. doWithQuery sends a message whose handler clicks the
 * refresh button, and refreshLocation forwards to the registered listener.
 * doQueryDmOrderDeliveryInfo fetches delivery records through DeliveryInfoModel. Its callback
 * draws the route, queues the next message 60 seconds later and passes the record to the caller.
 * Detaching the root view cancels pending messages and destroys the route search.
 */
package com.melrevan.android.fruit.project.orderdetail.cells;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fruit.project.bean.LogisticsProcessEntity;
import com.melrevan.android.fruit.project.orderdetail.model.DeliveryInfoModel;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OpFruPOrderDetailDeliveryMapCellBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailMapDistanceMarkerBinding;
import com.melrevan.android.thirdparty.MapManager;
import com.melrevan.android.thirdparty.map.api.ILocationManager;
import com.melrevan.android.thirdparty.map.api.IRoutePlanSearch;
import com.melrevan.android.thirdparty.map.api.LocationView;
import com.melrevan.android.thread.WeakHandler;
import com.melrevan.android.tools.utils.PriceUtils;

import java.util.List;
import java.util.Locale;

public class DeliveryMapCell {

    private OpFruPOrderDetailDeliveryMapCellBinding binding;
    private OrderDetailMapDistanceMarkerBinding markerBinding;
    private OnDeliveryMapCellListener refreshListener;
    private LocationView locationView;
    private IRoutePlanSearch routePlanSearch;
    private ILocationManager locationManager;
    /**
     * Set by the attach listener. While true, results are passed to the caller without drawing and
     * no further refresh is queued, so a detached cell ends its minute loop.
     */
    private boolean detached;
    /**
     * Any message it receives performs a click on the refresh button, so timed refreshes take the
     * same path as a user tap.
     */
    private WeakHandler handler = new WeakHandler((msg) -> {
        binding.ivRefreshLocation.performClick();
        return false;
    });

    public DeliveryMapCell(ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.op_fru_p_order_detail_delivery_map_cell, parent, true);
        binding.setDeliveryMapCell(this);

        // Detaching removes pending message 0 and destroys the route search. Reattaching only
        // clears the flag, so the loop restarts only when doWithQuery or a new query queues a
        // message.
        binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                detached = false;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                FLogger.I.debug("DeliveryMapCell", "onViewDetachedFromWindow");
                detached = true;
                handler.removeMessages(0);
                if (routePlanSearch != null) {
                    routePlanSearch.destroy();
                }
            }
        });

        // Inflated without a parent so its root can be given to locationView.showInfoWindow as a
        // free-standing marker view.
        markerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.op_fru_p_order_detail_map_distance_marker, null, false);
    }

    /**
     * 获取到Cell的测量高度。
     * 注意事项：只能用于回调中的获取！
     *
     * @return 测量高度
     */
    public final int getCellHeight() {
        // Subtracts 14dp from the measured root height. The measured height is only valid after
        // layout, which is why this is read from callbacks such as one posted through withRun.
        return binding.getRoot().getMeasuredHeight() - AppContextHolder.INSTANCE.dip2px(14.0F);
    }

    /**
     * Posts run to the root view's queue, so it executes in a later turn on the UI thread rather
     * than immediately.
     */
    public final void withRun(Runnable run) {
        binding.getRoot().post(run);
    }

    public DeliveryMapCell setOnRefreshLocationListener(OnDeliveryMapCellListener refreshListener) {
        this.refreshListener = refreshListener;
        return this;
    }

    /**
     * Has the signature of a click handler, and the view argument is unused. With no listener set,
     * the call does nothing.
     */
    public final void refreshLocation(View view) {
        if (refreshListener != null) {
            refreshListener.onRefreshMap();
        }
    }

    /**
     * Must run before any delivery result arrives, because the callback and showDistanceMarker
     * read locationManager, locationView and routePlanSearch. The map is inserted at index 0 of
     * flMap so it is drawn beneath the container's other children. The route result listener
     * ignores its results.
     */
    public DeliveryMapCell configDeliveryMapView() {
        locationManager = MapManager.getInstance().getMapApi().getLocationApi();

        locationView = MapManager.getInstance().getMapApi().getLocationView(binding.getRoot().getContext());
        locationView.hideMapLogo();
        locationView.showZoomControls(false);
        locationView.showScaleControl(false);
        binding.flMap.addView(locationView.getRootView(), 0);

        routePlanSearch = MapManager.getInstance().getMapApi().getIRoutePlanSearch(locationView.getMapView(), new IRoutePlanSearch.OnApiGetRoutePlanResultListener() {
            @Override
            public void onGetBikingRouteResult(IRoutePlanSearch.ApiBikingRouteResult result) {

            }
        });
        routePlanSearch.setMarkerIcon(R.mipmap.op_fru_p_order_detail_map_point_start, R.mipmap.op_fru_p_order_detail_map_point_end);

        return this;
    }

    /**
     * Sends message 0 at once, starting the cycle. The handler clicks refresh, and each handled
     * success or failure queues message 0 again after 60 000 ms.
     */
    public void doWithQuery() {
        handler.sendEmptyMessage(0);
    }

    /**
     * Builds the callback for one delivery query. Drawing uses the last carrier record of the
     * first response entry, and the end point is always endLat/endLng.
     */
    private HttpCallback<List<LogisticsProcessEntity>> createLogisticsCallback(String startLat, String startLng
            , String endLat, String endLng, HttpCallback<LogisticsProcessEntity.CarrierDataBean> callback) {
        return new HttpCallback<List<LogisticsProcessEntity>>() {
            @Override
            public void onSuccess(List<LogisticsProcessEntity> data) {
                // A null or empty response, or missing carrier data, returns without calling the
                // caller's callback and without queuing a refresh, so the minute loop stops there.
                if (data == null || data.isEmpty()) {
                    return;
                }
                List<LogisticsProcessEntity.CarrierDataBean> list = data.get(0).getCarrierData();
                if (list == null || list.isEmpty()) {
                    return;
                }
                LogisticsProcessEntity.CarrierDataBean bean = list.get(list.size() - 1);
                if (bean == null) {
                    return;
                }
                // When the cell is detached, the caller still receives the record, but nothing is
                // drawn or rescheduled.
                if (detached) {
                    callback.onSuccess(bean);
                    return;
                }
                // The route starts from the carrier's coordinates only when its latitude is
                // non-empty and contains no '-'; the longitude is not checked. For example,
                // latitude "30.5" draws from the carrier, while "" or "-1" falls back to
                // startLat/startLng.
                if (!TextUtils.isEmpty(bean.getLatitude()) && !bean.getLatitude().contains("-")) {
                    showDistanceMarker(bean.getLatitude(), bean.getLongitude(), endLat, endLng
                            , locationManager.calculateTwoPointDistance(bean.getLatitude(), bean.getLongitude(), endLat, endLng));
                } else {
                    showDistanceMarker(startLat, startLng, endLat, endLng
                            , locationManager.calculateTwoPointDistance(startLat, startLng, endLat, endLng));
                }
                // The next refresh is queued before the caller is notified. Each handled result
                // queues exactly one message, which keeps the 60-second loop running.
                handler.sendEmptyMessageDelayed(0, 60_000);
                callback.onSuccess(bean);
            }

            @Override
            public void onFail(int code, HttpError error) {
                // The caller hears of the failure even when detached. While attached, the map
                // falls back to the supplied start point and the 60-second refresh is still
                // queued.
                callback.onFail(code, error);
                if (detached) {
                    return;
                }
                showDistanceMarker(startLat, startLng, endLat, endLng
                        , locationManager.calculateTwoPointDistance(startLat, startLng, endLat, endLng));
                handler.sendEmptyMessageDelayed(0, 60_000);
            }
        };
    }

    /**
     * Each call creates a fresh DeliveryInfoModel. The start coordinates are the fallback when the
     * carrier position is unusable or the request fails.
     */
    public void doQueryDmOrderDeliveryInfo(Context context, String orderNo, String shopCode, String startLat, String startLng, String endLat, String endLng, HttpCallback<LogisticsProcessEntity.CarrierDataBean> callback) {
        new DeliveryInfoModel(context).getDeliveryInfo(orderNo, shopCode, createLogisticsCallback(startLat, startLng, endLat, endLng, callback));
    }

    /**
     * Does nothing before configDeliveryMapView has run. Otherwise it starts a biking route search
     * and writes the formatted distance into the marker. It then shows the marker as an info
     * window at the start point, offset by the negative start-marker height.
     */
    private void showDistanceMarker(String startLat, String startLng, String endLat, String endLng, int distance) {
        if (routePlanSearch == null) {
            return;
        }
        routePlanSearch.bikingSearch(startLat, startLng, endLat, endLng);
        markerBinding.distanceText.setText(formatDistance(distance));
        int startMarkerHeight = routePlanSearch.getStartMarkerHeight();
        locationView.showInfoWindow(PriceUtils.parseDouble(startLat), PriceUtils.parseDouble(startLng)
                , markerBinding.getRoot(), -startMarkerHeight, new LocationView.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick() {

                    }
                });
    }

    /**
     * 距离如果*大于1000m*，则显示：距您<1.5>KM
     * 否则显示：距您<853>M
     *
     * @param distance 距离
     * @return 距离标签
     */
    private String formatDistance(int distance) {
        // A distance of exactly 1000 stays in metres and reads "距您1000M". A distance of 1500 reads
        // "距您1.5 KM". String.format rounds to one decimal, so 1049 reads "1.0 KM", and the decimal
        // separator follows the default locale.
        if (distance > 1000) {
            //有小数点情况：
            return String.format(Locale.getDefault(), "距您%.1f KM", distance / 1000d);
        } else {
            //无小数点情况：
            return "距您" + distance + "M";
        }
    }

    /**
     * Receives refresh requests from refreshLocation. The cell never reloads data itself, so the
     * implementer decides what a refresh does.
     */
    public interface OnDeliveryMapCellListener {
        void onRefreshMap();
    }
}
