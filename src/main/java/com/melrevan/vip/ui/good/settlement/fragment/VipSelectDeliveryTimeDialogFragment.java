/*
 * Shows a delivery-time picker dialog. newInstance packs the start date, time-range text, callback
 * key, previous choice and per-slot capacity into arguments, and onCreateView inflates the layout,
 * binds the two lists and calls initData. initData unpacks those arguments and builds a list of
 * date labels and a list of hour slots from the date and range. It marks the previously chosen
 * slot as selected, and marks any slot whose begin time matches a full capacity entry as full and
 * unselected, then fills both lists. Tapping a slot hands it and the key to the registered
 * listener and closes the dialog.
 */
package com.melrevan.vip.ui.good.settlement.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrevan.android.basic.ui.BaseDialogFragment;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.buy.config.AppConfig;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.order.domain.CustomPair;
import com.melrevan.buy.utils.DateUtils;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.ui.good.settlement.util.DeliveryTimeHelper;
import com.melrevan.vip.ui.good.settlement.adapter.VipSelectDeliveryDateAdapter;
import com.melrevan.vip.ui.good.settlement.adapter.VipSelectDeliveryHourIntervalAdapter;
import com.melrevan.vip.ui.good.settlement.entity.DeliveryHourInterval;
import com.melrevan.vip.ui.good.settlement.entity.DeliveryLimitInfo;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class VipSelectDeliveryTimeDialogFragment extends BaseDialogFragment {

    @BindView(R.id.rv_date)
    RecyclerView mRvDate;

    @BindView(R.id.rv_hour_interval)
    RecyclerView mRvHourInterval;

    /**
     * 开始提货时间-日期
     */
    private String deliveryDate;

    /**
     * 开始提货时间-时间段
     */
    private String deliveryInterval;

    /**
     * 选择时间后回传给监听器的key
     */
    private String deliveryKey;

    /**
     * 上一次选择的配送区间
     */
    private String lastChooseDeliverySection;

    /**
     * Capacity entries. A slot is disabled when an entry reports full and its date text equals the
     * slot's deliveryTimeBegin.
     */
    private List<DeliveryLimitInfo> deliveryLimitInfo;

    private VipSelectDeliveryDateAdapter dateAdapter;
    private VipSelectDeliveryHourIntervalAdapter hourIntervalAdapter;
    /**
     * Last tapped slot. It is set on every tap, even when no listener is registered.
     */
    private DeliveryHourInterval selectedDeliveryTime;

    /**
     * Receives the chosen slot. Without a listener, taps record the slot but do not close the
     * dialog.
     */
    private OnDeliveryTimeSelectedListener listener;

    /**
     * Holds the view binding made in onCreateView so that onDestroyView can release the two list
     * references.
     */
    private Unbinder unbinder;

    public static VipSelectDeliveryTimeDialogFragment newInstance(String deliveryDate, String deliveryInterval, String deliveryKey, String lastChooseDeliverySection, List<DeliveryLimitInfo> deliveryLimitInfo) {
        VipSelectDeliveryTimeDialogFragment fragment = new VipSelectDeliveryTimeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("delivery_date", deliveryDate);
        bundle.putString("delivery_interval", deliveryInterval);
        bundle.putString("delivery_key", deliveryKey);
        bundle.putString("lastChooseDeliverySection", lastChooseDeliverySection);
        // The list is cast to Serializable, so callers must pass a serializable implementation
        // such as ArrayList or this line throws ClassCastException; a null list passes through.
        bundle.putSerializable("deliveryLimitInfo", (Serializable) deliveryLimitInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initDialogStyle();

        View view = inflater.inflate(R.layout.vip_dialog_fragment_select_delivery_time, container, false);
        unbinder = ButterKnife.bind(this, view);

        // initData runs before the view is returned and may call dismiss; the inflated view is
        // still returned in that case.
        initData();
        return view;
    }

    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            deliveryDate = arguments.getString("delivery_date");
            deliveryInterval = arguments.getString("delivery_interval");
            deliveryKey = arguments.getString("delivery_key");
            lastChooseDeliverySection = arguments.getString("lastChooseDeliverySection");
            deliveryLimitInfo = (List<DeliveryLimitInfo>) arguments.getSerializable("deliveryLimitInfo");

        }
        // A missing start date aborts setup: debug builds show a toast, and the dialog is
        // dismissed in every build.
        if (EmptyUtils.isEmpty(deliveryDate)) {
            if (AppConfig.DEBUG) {
                ToastUtils.showToast("debug 开始提货时间为空");
            }
            dismiss();
            return;
        }

        // The range text is split into a begin part and an end part. If either is empty, a tip is
        // shown and the dialog is closed; with no attached activity it only returns without
        // dismissing.
        CustomPair timePair = DeliveryTimeHelper.getSplitTimePair(deliveryInterval);
        if (EmptyUtils.isEmpty((CharSequence) timePair.first) || EmptyUtils.isEmpty((CharSequence) timePair.second)) {
            if (getActivity() != null) {
                ToastUtils.showToast(getActivity().getString(R.string.vip_select_no_address_tip));
                dismiss();
            }
            return;
        }

        // deliveryDate is parsed with the yyyy-MM-dd pattern, and the resulting calendar drives
        // both the slot list and the date labels; the begin and end parts are cut into slots with
        // the fixed "60" argument.
        Calendar calendar = DateUtils.dataToCalendar(DateUtils.getTime2("yyyy-MM-dd", deliveryDate));
        List<DeliveryHourInterval> deliveryTimeList = DeliveryTimeHelper.getDeliveryTimeList(calendar,
                DeliveryTimeHelper.getSplitTimeList((String) timePair.first, (String) timePair.second, "60"));

        List<String> dateList = DeliveryTimeHelper.getShowDateText(calendar);

        if (deliveryTimeList != null && deliveryTimeList.size() > 0) {
            for (DeliveryHourInterval deliveryHourInterval : deliveryTimeList) {
                // 已选中的时间
                if (deliveryHourInterval != null && !TextUtils.isEmpty(deliveryHourInterval.deliverySection) && !TextUtils.isEmpty(lastChooseDeliverySection) && deliveryHourInterval.deliverySection.contains(lastChooseDeliverySection)) {
                    deliveryHourInterval.selected = true;
                } else if (deliveryHourInterval != null) {
                    deliveryHourInterval.selected = false;
                }

                // 已满不可选
                if (!CollectionUtils.isEmpty(deliveryLimitInfo)) {
                    for (DeliveryLimitInfo info : deliveryLimitInfo) {
                        if (info != null && info.isFull() && TextUtils.equals(info.date, deliveryHourInterval.deliveryTimeBegin)) {
                            deliveryHourInterval.full = true;
                            deliveryHourInterval.selected = false;
                        }
                    }
                }
            }
        }


        dateAdapter = new VipSelectDeliveryDateAdapter();
        mRvDate.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvDate.setHasFixedSize(true);
        mRvDate.setAdapter(dateAdapter);
        // The date list only shows labels and has no click handler, so taps on it change nothing.
        dateAdapter.setNewData(dateList);

        hourIntervalAdapter = new VipSelectDeliveryHourIntervalAdapter();
        mRvHourInterval.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvHourInterval.setHasFixedSize(true);
        mRvHourInterval.setAdapter(hourIntervalAdapter);

        hourIntervalAdapter.setNewData(deliveryTimeList);
        hourIntervalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so the position maps into the same list
                // that was passed to setNewData.
                selectedDeliveryTime = (DeliveryHourInterval) adapter.getData().get(position);

                // The choice is reported and the dialog dismissed only when a listener is set;
                // otherwise the tap just records selectedDeliveryTime.
                if (EmptyUtils.isNotEmpty(listener)) {
                    listener.onDeliveryTimeSelected(selectedDeliveryTime, deliveryKey);
                    dismiss();
                }
            }
        });

    }

    @Override
    public String getTitle() {
        // Returns null, so no title text is supplied to the base dialog.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Window adjustment is reapplied on every resume, after the base class has resumed.
        adjustDialogWindow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never bound. unbind clears the two list fields,
        // and a second call on the same binding would throw.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public interface OnDeliveryTimeSelectedListener {
        void onDeliveryTimeSelected(DeliveryHourInterval time, String key);
    }

    public void setOnDeliveryTimeSelectedListener(OnDeliveryTimeSelectedListener listener) {
        this.listener = listener;
    }
}
