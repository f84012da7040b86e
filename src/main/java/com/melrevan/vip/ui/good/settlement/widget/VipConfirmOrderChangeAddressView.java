/*
 * Shows the VIP order's delivery address or pick-up store on the confirm-order page and lets the
 * user change it. showAddress copies the settlement result into the presenter and uses
 * isShowAddressEmpty to choose between an "add address / pick store" prompt and a filled card.
 * showLatelyAddressData fills the card according to whether the lately address holds an
 * AddressBean or a StoreConfigBean. Taps go through startAddressSelection or switchStoreClick to
 * router pages, whose callbacks write the choice back into the presenter's VipLatelyAddress and
 * redraw with showAddress(presenter). A presenter must be bound first, because rendering and click
 * handling read it directly.
 */
package com.melrevan.vip.ui.good.settlement.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.service.router.FreshRouterHelper;
import com.melrevan.android.callback.ResultCallback;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.thirdparty.map.location.LocationAddress;
import com.melrevan.android.ui.span.LabelSpan;
import com.melrevan.android.utils.SpannableUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.config.AppConfig;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.ui.account.cancellation.EmojiEditText;
import com.melrevan.buy.ui.view.watcher.EditTextWatcher;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.buy.utils.PhoneUtils;
import com.melrevan.buy.utils.RichTextUtils;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.vip.ui.good.settlement.entity.VipLatelyAddress;
import com.melrevan.vip.ui.good.settlement.entity.VipSettlementResult;
import com.melrevan.vip.ui.good.settlement.presenter.VipConfirmOrderPresenter;

/**
 * Compound view that inflates its layout into itself. The presenter is the only state shared with
 * the rest of the confirm-order page.
 */
public class VipConfirmOrderChangeAddressView extends LinearLayout {

    /**
     * Log tag for the debug lines written while rendering.
     */
    public String TAG = VipConfirmOrderChangeAddressView.class.getSimpleName();

    /**
     * Holds the settlement result, the lately address and the delivery/pick-up mode that every
     * render and click reads.
     */
    private VipConfirmOrderPresenter presenter;

    /**
     * Views of the filled card: name/phone or store name, address, opening time and the
     * change-address tap target.
     */
    ConstraintLayout userAddressLayout;
    TextView modifyAddressTv;
    TextView userPhoneOrStoreNameTv;
    TextView addressOrStoreAddressTv;
    TextView storeOpenTimeTv;
    /**
     * Pick-up contact inputs, shown only in the store branch and read by validateInputData,
     * getStoreName and getStorePhone.
     */
    LinearLayout userInfoInputLayout;
    EmojiEditText nameInput;

    EditText phoneInput;
    TextView timePromiseTv;
    TextView servicePromiseTv;
    /**
     * Empty-state prompt, shown instead of userAddressLayout when isShowAddressEmpty is true.
     */
    LinearLayout addUserAddressLayout;
    TextView addUserAddressTv;

    /**
     * Store label shown only in the empty delivery state; pickUpBottomView is shown only in the
     * empty pick-up state.
     */
    TextView currentStoreTv;
    View pickUpBottomView;
    ImageView switchStoreIv;


    public VipConfirmOrderChangeAddressView(@NonNull Context context) {
        this(context, null);
    }

    public VipConfirmOrderChangeAddressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so init runs once per instance whichever one is used.
     */
    public VipConfirmOrderChangeAddressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the inflated children are added to this LinearLayout and all
        // lookups below find them inside it.
        View containView = LayoutInflater.from(context).inflate(R.layout.view_vip_confirm_order_change_address, this, true);
        userAddressLayout = containView.findViewById(R.id.layout_user_address);
        modifyAddressTv = containView.findViewById(R.id.modify_address_tv);
        userPhoneOrStoreNameTv = containView.findViewById(R.id.tv_user_phone_or_store_name);
        addressOrStoreAddressTv = containView.findViewById(R.id.tv_address_or_store_address);
        storeOpenTimeTv = containView.findViewById(R.id.tv_store_open_time);

        userInfoInputLayout = containView.findViewById(R.id.tv_user_info_input);
        nameInput = containView.findViewById(R.id.et_input_your_name);
        phoneInput = containView.findViewById(R.id.et_input_your_phone);

        timePromiseTv = containView.findViewById(R.id.tv_time_promise);
        servicePromiseTv = containView.findViewById(R.id.tv_service_promise);

        addUserAddressLayout = containView.findViewById(R.id.ll_add_user_address);
        addUserAddressTv = containView.findViewById(R.id.tv_add_user_address);

        currentStoreTv = containView.findViewById(R.id.tv_vip_current_store);
        pickUpBottomView = containView.findViewById(R.id.tv_vip_pick_up_bottom);
        switchStoreIv = containView.findViewById(R.id.ivSwitchStore);
        // A no-op listener makes these labels clickable, so taps on them are consumed here and do
        // nothing.
        NullClick nullClick = new NullClick();

        containView.findViewById(R.id.tv_input_your_name).setOnClickListener(nullClick);
        containView.findViewById(R.id.tv_input_your_phone).setOnClickListener(nullClick);
        containView.findViewById(R.id.tv_time_promise).setOnClickListener(nullClick);
        containView.findViewById(R.id.tv_service_promise).setOnClickListener(nullClick);

        nameInput.addTextChangedListener(new EditTextWatcher(nameInput));
        phoneInput.addTextChangedListener(new EditTextWatcher(phoneInput));

        // A tap on the filled card opens selection and also records an analytics click.
        userAddressLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                actionStartForSelectAddress();
            }
        });

        // The empty-state prompt opens the same selection but records no analytics.
        addUserAddressLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //配送时跳转收货地址列表，其他跳转到门店列表
                selectAddress();
            }
        });

        // The switch icon and the clickable store suffix built in setStoreSwitchText both end in
        // switchStoreClick.
        CurrentAddressChangeStore currentAddressChangeStore = new CurrentAddressChangeStore();
        switchStoreIv.setOnClickListener(currentAddressChangeStore);
    }

    public void bindPresenter(VipConfirmOrderPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only forwards when a presenter is bound; otherwise the result is dropped.
     */
    public void bindSettlementResult(VipSettlementResult settlementResult) {
        if (presenter != null) {
            this.presenter.setSettlementResult(settlementResult);
        }
    }

    public void setData(VipSettlementResult settlementResult) {
        showAddress(settlementResult);
    }

    /**
     * Binds the presenter and re-renders from the result it already holds; the selection callbacks
     * use this to redraw after changing the lately address.
     */
    public void showAddress(VipConfirmOrderPresenter presenter) {
        bindPresenter(presenter);
        showAddress(presenter.getSettlementResult());
    }

    /**
     * A null result leaves the view untouched.
     */
    public void showAddress(VipSettlementResult settlementResult) {
        if (settlementResult == null) {
            return;
        }
        bindSettlementResult(settlementResult);
        boolean showAddressEmpty = isShowAddressEmpty();
        // Stays false except in the empty delivery state, when the city's store has a short name
        // and supports VIP delivery.
        boolean isStoreShow = false;
        if (showAddressEmpty) {
            if (presenter.isDeliveryType()) {
                addUserAddressTv.setText(getContext().getString(R.string.vip_select_delivery_address2));
                // Here the store comes from the city status manager, not from the lately address.
                StoreConfigBean storeConfigBean = CityStatusManager.getFreshBizCityStatus().getStore();
                isStoreShow = storeConfigBean != null && !TextUtils.isEmpty(storeConfigBean.getShortName()) && storeConfigBean.isSupportVipDelivery();
                currentStoreTv.setText(isStoreShow ? storeConfigBean.getShortName() + "配送" : "");
            } else {
                addUserAddressTv.setText(getContext().getString(R.string.vip_action_select_pick_up_store2));
            }
        }
        // Example with delivery mode and a named address: prompt GONE, store label GONE, bottom
        // view GONE, card VISIBLE. With pick-up mode and no VIP store: prompt VISIBLE, bottom view
        // VISIBLE, card GONE.
        addUserAddressLayout.setVisibility(showAddressEmpty ? VISIBLE : GONE);
        currentStoreTv.setVisibility(isStoreShow ? VISIBLE : GONE);
        pickUpBottomView.setVisibility(!presenter.isDeliveryType() && showAddressEmpty ? VISIBLE : GONE);
        userAddressLayout.setVisibility(showAddressEmpty ? GONE : VISIBLE);
        // The early return skips showLatelyAddressData, so the hidden card keeps whatever text an
        // earlier render left in it.
        if (showAddressEmpty) {
            userInfoInputLayout.setVisibility(GONE);
            servicePromiseTv.setVisibility(GONE);
            return;
        }
        // Reached only when isShowAddressEmpty returned false, which requires a non-null lately
        // address.
        showLatelyAddressData(presenter.getLatelyAddress());
    }

    /**
     * Branches on the runtime type of absAddress; if it is neither type, only the time promise
     * line below is updated.
     */
    private void showLatelyAddressData(VipLatelyAddress address) {
        LocationAddress absAddress = address.getAbsAddress();
        Log.d(TAG, "inflateAddressViewData absAddress=" + absAddress);

        if (absAddress instanceof AddressBean) {
            AddressBean addressBean = (AddressBean) absAddress;
            String name = addressBean.getName();
            // Caps the receiver name at three characters before it is joined with the phone
            // number.
            name = abbreviateName(name);
            storeOpenTimeTv.setVisibility(GONE);
            // 获取配送的门店信息
            StoreConfigBean currentAddressStore = address.getCurrentAddressStore();
            // When the address has a known delivery store, the name/phone line gets a clickable
            // store suffix and the switch icon is shown; otherwise plain text and no icon.
            if (!EmptyUtils.isEmpty(currentAddressStore) && !EmptyUtils.isEmpty(currentAddressStore.getShortName())) {
                setStoreSwitchText(name + " " + PhoneUtils.getFixedPhoneNumberInCenter(addressBean.getPhoneNumber()), currentAddressStore.getShortName());
                switchStoreIv.setVisibility(VISIBLE);
            } else {
                addressOrStoreAddressTv.setText(name + " " + PhoneUtils.getFixedPhoneNumberInCenter(addressBean.getPhoneNumber()));
                switchStoreIv.setVisibility(GONE);
            }

            // Delivery layout: address line up to two lines, name/phone one line. The store branch
            // swaps these limits.
            userPhoneOrStoreNameTv.setMaxLines(2);
            addressOrStoreAddressTv.setMaxLines(1);
            addressOrStoreAddressTv.setSingleLine(true);

            userInfoInputLayout.setVisibility(GONE);

            servicePromiseTv.setText(getContext().getString(R.string.vip_delivery_home_promise));
            servicePromiseTv.setVisibility(VISIBLE);

            // A label tag is drawn only when both the label and its color are set. The span itself
            // takes getSafetyTextColor for both of its color arguments.
            if (!TextUtils.isEmpty(addressBean.getLabel()) && !TextUtils.isEmpty(addressBean.getLabelNameColor())) {
                LabelSpan labelSpan = new LabelSpan(userPhoneOrStoreNameTv.getContext(),
                        addressBean.getLabel(),
                        addressBean.getSafetyTextColor(),
                        addressBean.getSafetyTextColor(),
                        AppContextHolder.INSTANCE.dip2px(11f),
                        AppContextHolder.INSTANCE.dip2px(4f));
                // The text is "label gisAddress+detail", and the label string is passed as the
                // part the LabelSpan is mapped onto.
                SpannableString spannableString = SpannableUtils.mapSpannableStringSpan(String.format("%s %s%s",
                        addressBean.getLabel(),
                        absAddress.getGisAddress(),
                        addressBean.getAddress()),
                        new String[]{addressBean.getLabel()},
                        labelSpan);
                userPhoneOrStoreNameTv.setText(spannableString);
            } else {
                userPhoneOrStoreNameTv.setText(absAddress.getGisAddress() + addressBean.getAddress());
            }
        } else if (absAddress instanceof StoreConfigBean) {
            StoreConfigBean storeConfigBean = (StoreConfigBean) absAddress;
            String shortName = storeConfigBean.getShortName();
            // Strips that fixed three-character prefix from the store short name; substring(3)
            // matches the prefix length.
            if (!TextUtils.isEmpty(shortName) && shortName.startsWith("示例店")) {
                shortName = shortName.substring(3);
            }

            userPhoneOrStoreNameTv.setMaxLines(1);
            addressOrStoreAddressTv.setMaxLines(2);
            addressOrStoreAddressTv.setSingleLine(false);

            userPhoneOrStoreNameTv.setText(shortName);
            addressOrStoreAddressTv.setText(storeConfigBean.getAddress());

            if (EmptyUtils.isEmpty(storeConfigBean) || TextUtils.isEmpty(storeConfigBean.getOpeningTime())) {
                storeOpenTimeTv.setVisibility(GONE);
            } else {
                storeOpenTimeTv.setVisibility(VISIBLE);
                storeOpenTimeTv.setText(getContext().getString(R.string.msg_store_open_time, storeConfigBean.getOpeningTime()));
            }


            userInfoInputLayout.setVisibility(VISIBLE);
            // Pre-fills the contact saved from the last pick-up order. With no saved name, only
            // the phone is filled from the logged-in user and the name field keeps its current
            // text.
            if (!TextUtils.isEmpty(AppConfig.getAppSettings().getVipLastPickUpOrderUserName())) {
                nameInput.setText(AppConfig.getAppSettings().getVipLastPickUpOrderUserName());
                phoneInput.setText(AppConfig.getAppSettings().getVipLastPickUpOrderUserPhone());
            } else {
                phoneInput.setText(UserConfig.getInstance().getPhoneNumber());
            }

            switchStoreIv.setVisibility(GONE);
            servicePromiseTv.setText(getContext().getString(R.string.vip_pick_up_promise));
            servicePromiseTv.setVisibility(VISIBLE);
        }

        // The time promise line is driven only by superVipPickUpTip, for both branches, and hidden
        // when that tip is empty.
        if (presenter.getSettlementResult() != null && !TextUtils.isEmpty(presenter.getSettlementResult().superVipPickUpTip)) {
            timePromiseTv.setText(presenter.getSettlementResult().superVipPickUpTip);
            timePromiseTv.setVisibility(VISIBLE);
        } else {
            timePromiseTv.setVisibility(GONE);
        }
    }

    /**
     * Example: "ABCDE" becomes "ABC...", while "ABC", empty or null are returned unchanged.
     */
    private String abbreviateName(String name) {
        if (!TextUtils.isEmpty(name) && name.length() > 3) {
            return name.substring(0, 3) + "...";
        }
        return name;
    }

    /**
     * Example: storeName "S1" gives "name (S1" plus a fixed suffix and ")", and only the
     * parenthesised part gets the color and the click that calls switchStoreClick.
     */
    private void setStoreSwitchText(String name, String storeName) {
        String text = name + " (" + storeName + "配送)";
        String colorText = "(" + storeName + "配送)";
        String[] color_split = new String[]{colorText};
        int textColor = ContextCompat.getColor(getContext(), R.color.color_555555);

        RichTextUtils.richText(addressOrStoreAddressTv, text, color_split, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                switchStoreClick();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(textColor);
            }
        });
    }

    /**
     * Returns true when there is nothing to show. That is the case for a null lately address; in
     * delivery mode, a null address or one with an empty name; in pick-up mode, a null store or
     * one without VIP support.
     */
    public boolean isShowAddressEmpty() {
        Log.d(TAG, "isShowAddressEmpty =mPresenter.latelyAddress" + presenter.getLatelyAddress());
        VipLatelyAddress latelyAddress = presenter.getLatelyAddress();
        if (latelyAddress == null) {
            return true;
        }

        if (presenter.isDeliveryType()) {
            return !(presenter.getLatelyAddress().getAddress() != null && !isNameEmpty(presenter.getLatelyAddress().getAddress()));
        } else {
            // 上门自提：门店需支持Vip
            return !(presenter.getLatelyAddress().getStore() != null && presenter.getLatelyAddress().getStore().isSupportVip());
        }
    }

    /**
     * Returns false for null, but the caller checks for a null address before calling.
     */
    private boolean isNameEmpty(AddressBean addressBean) {
        if (addressBean == null) {
            return false;
        }
        return TextUtils.isEmpty(addressBean.getName());
    }

    /**
     * Entry point for the empty-state prompt; delegates to startAddressSelection.
     */
    private void selectAddress() {
        startAddressSelection();
    }

    /**
     * Does nothing unless the context is a FragmentActivity, because the router pages need its
     * support FragmentManager.
     */
    private void startAddressSelection() {
        if (presenter.isDeliveryType()) {
            if (getContext() instanceof FragmentActivity) {
                // Passes the current address id, or null when there is no lately address or
                // address.
                AddressBean address = presenter.getLatelyAddress() != null ? presenter.getLatelyAddress().getAddress() : null;
                FreshRouterHelper.get().startFreshReceiveAddressListByConfirmOrder(((FragmentActivity) getContext()).getSupportFragmentManager(),
                        address != null ? address.getAddressId() : null,
                        new ResultCallback<Pair<AddressBean, CheckServiceResult>>() {
                            @Override
                            public void callBack(Pair<AddressBean, CheckServiceResult> pair) {
                                // A null first element means nothing was chosen, so nothing
                                // changes.
                                if (pair.first != null) {
                                    AddressBean bean = pair.first;
                                    // Without a lately address the choice is not stored, yet the
                                    // redraw below still runs and shows the empty state again.
                                    if (presenter.getLatelyAddress() != null) {
                                        // 有当前配送门店
                                        if (pair.second != null && pair.second.getCurrStoreConfigBean() != null) {
                                            StoreConfigBean currStoreConfigBean = pair.second.getCurrStoreConfigBean();
                                            presenter.getLatelyAddress().setCurrentAddressStore(currStoreConfigBean);
                                        }
                                        presenter.getLatelyAddress().setAddress(bean);
                                    }
                                    showAddress(presenter);
                                    // Redraw first, then tell the delivery-way view so it reads
                                    // the updated lately address.
                                    presenter.getViewModel().getDeliveryWayView().updateDeliveryStatus();
                                }
                            }
                        }
                );

            }
        } else if (getContext() instanceof FragmentActivity) {
            StoreConfigBean bean = null;
            VipLatelyAddress address = null;
            if (presenter != null) {
                address = presenter.getLatelyAddress();
            }
            if (address != null) {
                StoreConfigBean latelyStore = address.getStore();
                bean = latelyStore;
            }

            // Stores the chosen store and its service check result, then redraws and updates the
            // pick-up status.
            ResultCallback<Pair<StoreConfigBean, CheckServiceResult>> callback = pair -> {
                if (pair.first != null) {
                    StoreConfigBean storeConfigBean = pair.first;
                    CheckServiceResult checkServiceResult = pair.second;
                    if (presenter.getLatelyAddress() != null) {
                        presenter.getLatelyAddress().setStore(storeConfigBean);
                        presenter.getLatelyAddress().setCheckServiceResult(checkServiceResult);
                    }
                    showAddress(presenter);
                    presenter.getViewModel().getDeliveryWayView().updatePickUpStatus();
                }
            };
            // A store that is missing, has a null or default code, or lacks coordinates opens the
            // plain store list. Otherwise the current store and its check result are passed;
            // address is non-null here because bean came from it.
            if (bean == null || bean.isStoreCodeNullOrDefault()
                    || TextUtils.isEmpty(bean.lat) || TextUtils.isEmpty(bean.lon)) {
                FreshRouterHelper.get().startFreshSelectStoresActivityByConfirmOrder(((FragmentActivity) getContext()).getSupportFragmentManager(),
                        callback);
            } else {
                FreshRouterHelper.get().startFreshSelectStoresActivityByConfirmOrder(((FragmentActivity) getContext()).getSupportFragmentManager(),
                        bean, address.getCheckServiceResult(),
                        callback);
            }
        }
    }

    /**
     * Starts the same selection as the empty prompt, then records an analytics click that depends
     * on the mode.
     */
    public void actionStartForSelectAddress() {
        startAddressSelection();
        if (presenter.isDeliveryType()) {
            AnalyticsTracker.getInstance().trackAppClick("21006_次日达确认订单页&2100600006_修改收货地址");
        } else if (!presenter.isDeliveryType()) {
            AnalyticsTracker.getInstance().trackAppClick("21006_次日达确认订单页&2100600005_修改提货门店");
        }

    }

    /**
     * Checks the pick-up contact. An empty name gives its own toast; an empty phone and a phone
     * rejected by PhoneUtils.isMobileNO give the same toast. Returns true only when both checks
     * pass.
     */
    public boolean validateInputData() {
        if (TextUtils.isEmpty(nameInput.getText().toString())) {
            ToastUtils.showToast("请填写提货人姓名");
            return false;
        }

        String phoneNumber = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast("请输入正确的手机号码");
            return false;
        }
        if (!PhoneUtils.isMobileNO(phoneNumber)) {
            ToastUtils.showToast("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * Returns the typed pick-up contact name from nameInput.
     */
    public String getStoreName() {
        return nameInput.getText().toString();
    }

    /**
     * Returns the typed pick-up contact phone from phoneInput.
     */
    public String getStorePhone() {
        return phoneInput.getText().toString();
    }

    /**
     * Needs a bound presenter holding a settlement result; otherwise returns silently.
     */
    public void switchStoreClick() {
        if (presenter == null || presenter.getSettlementResult() == null) {
            return;
        }

        if (presenter != null && presenter.getLatelyAddress() != null) {
            if (getContext() instanceof FragmentActivity) {
                AddressBean address = presenter.getLatelyAddress().getAddress();
                StoreConfigBean currentAddressStore = presenter.getLatelyAddress().getCurrentAddressStore();
                // A store with a null or default code is sent as null rather than as a current
                // selection.
                if (currentAddressStore != null && currentAddressStore.isStoreCodeNullOrDefault()) {
                    currentAddressStore = null;
                }
                FreshRouterHelper.get().startFreshSwitchDeliveryStoresPage(((FragmentActivity) getContext()).getSupportFragmentManager(),
                        address,
                        currentAddressStore,
                        new ResultCallback<StoreConfigBean>() {
                            @Override
                            public void callBack(StoreConfigBean storeConfigBean) {
                                // The chosen store is saved only when a delivery address exists.
                                // The redraw and a new orderSettlement request happen either way.
                                if (presenter.getLatelyAddress() != null && presenter.getLatelyAddress().getAddress() != null) {
                                    presenter.getLatelyAddress().setCurrentAddressStore(storeConfigBean);
                                }
                                showAddress(presenter);
                                presenter.orderSettlement();
                            }
                        });
            }
            // Recorded whenever a lately address exists, even if the context was not a
            // FragmentActivity and no page opened.
            AnalyticsTracker.getInstance().trackAppClick("21006_次日达确认订单页&2100600011_更换配送门店");
        }
    }

    /**
     * Click listener for the switch-store icon; forwards to switchStoreClick.
     */
    class CurrentAddressChangeStore implements OnClickListener {

        @Override
        public void onClick(View v) {
            switchStoreClick();
        }
    }

    /**
     * No-op listener used only to make labels consume taps.
     */
    class NullClick implements OnClickListener {

        @Override
        public void onClick(View v) {
        }
    }
}
