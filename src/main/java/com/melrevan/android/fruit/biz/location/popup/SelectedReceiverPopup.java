/*
 * Lists the user's receiver addresses in a centred popup and sets the tapped one as the global
 * address, or starts adding a new address after a login check. The constructor keeps the address
 * list, initPopupContent binds the layout and fills the list through an adapter whose rows are
 * AddressItemCell views, and each action ends by dismissing. A new address chosen on the add page
 * is passed to the same global setter used for list taps.
 */
package com.melrevan.android.fruit.biz.location.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutAddressItemCellBinding;
import com.melrevan.android.fruit.biz.databinding.FbPopupSelectedReceiverBinding;
import com.melrevan.android.fruit.biz.location.bean.ReceiverAddressBean;
import com.melrevan.android.service.router.FreshRouterHelper;
import com.melrevan.android.service.login.UserService;

import java.util.List;

public class SelectedReceiverPopup extends CenterPopupView {

    /**
     * Must be non-null by the time content is built, since initPopupContent reads its size.
     */
    private List<ReceiverAddressBean> addresses;

    public SelectedReceiverPopup(Context context, List<ReceiverAddressBean> addresses) {
        super(context);
        this.addresses = addresses;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fb_popup_selected_receiver;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        FbPopupSelectedReceiverBinding binding = DataBindingUtil.bind(getPopupImplView());
        // Gives the layout this popup, so it can reach the public handlers jumperAddNewAddress and
        // closePopup.
        binding.setSelectedReceiverPopup(this);
        binding.addressList.setLayoutManager(new LinearLayoutManager(getContext()));
        final ReceiverAddressAdapter receiverAdapter = new ReceiverAddressAdapter(addresses);
        binding.addressList.setAdapter(receiverAdapter);
        receiverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns the address at the tapped position, which becomes the global
                // address before the popup closes.
                FruitLocationChecker.getInstance().setGlobalAddress(receiverAdapter.getItem(position));
                SelectedReceiverPopup.this.dismiss();
            }
        });
        // More than one address gets a fixed 198dp list, enough for a scrolling view; zero or one
        // address gets 88dp.
        if (addresses.size() > 1) {
            binding.addressList.getLayoutParams().height = AppContextHolder.INSTANCE.dip2px(198.0F);
        } else {
            binding.addressList.getLayoutParams().height = AppContextHolder.INSTANCE.dip2px(88.0F);
        }
    }

    public final void jumperAddNewAddress(View view) {
        // Uses the foreground activity because the add page needs a FragmentManager, which the
        // popup's context is not guaranteed to supply.
        FragmentActivity activity = ActivityManager.getInstance().getCurActivity();
        if (null == activity) {
            dismiss();
            return;
        }
        UserService userService = ServiceLocator.service(UserService.class);
        // The add page opens only after the login check calls back, and its result is applied
        // through the same setter used for list taps.
        userService.checkLogin(getContext(), () -> FreshRouterHelper.get().startAddReceiveAddressPageByAdd(
                activity.getSupportFragmentManager(),
                bean -> FruitLocationChecker.getInstance().setGlobalAddress(bean)));
        // Dismisses right away without waiting for the login check or the add page to finish.
        dismiss();
    }

    public final void closePopup(View view) {
        dismiss();
    }

    private static class ReceiverAddressAdapter extends BaseQuickAdapter<ReceiverAddressBean, BaseViewHolder> {

        public ReceiverAddressAdapter(List<ReceiverAddressBean> data) {
            super(data);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(new AddressItemCell(parent.getContext()));
        }

        @Override
        protected void convert(BaseViewHolder helper, ReceiverAddressBean item) {
            bindAddress(helper, item);
        }

        protected void bindAddress(BaseViewHolder holder, ReceiverAddressBean address) {
            AddressItemCell cell = (AddressItemCell) holder.itemView;
            cell.showAddress(address);
        }
    }

    private static class AddressItemCell extends LinearLayout {
        private final FbLayoutAddressItemCellBinding binding;

        public AddressItemCell(Context context) {
            super(context);
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_layout_address_item_cell, this, true);
            // Full-width rows with wrapping height, because the cell is created in code with no
            // parent layout params.
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void showAddress(ReceiverAddressBean address) {
            // Without a detailed address only the map address is shown; otherwise the two are
            // joined with no separator.
            if (TextUtils.isEmpty(address.getAddress())) {
                binding.addressText.setText(address.getGisAddress());
            } else {
                binding.addressText.setText(String.format("%s%s", address.getGisAddress(), address.getAddress()));
            }
            String addressLabel;
            // A last-used store address takes a fixed label in place of its own label.
            if (address.isLastBuyGoodsStoreAddress()) {
                addressLabel = "上次使用";
            } else {
                addressLabel = address.getLabel();
            }
            binding.labelView.setText(addressLabel);
            // The label is hidden when empty, so an address with no label and no last-used flag
            // shows only its text.
            binding.labelView.setVisibility(TextUtils.isEmpty(addressLabel) ? GONE : VISIBLE);
            binding.labelView.setTextColor(address.getSafetyTextColor(), address.getSafetyTextColor(), address.getSafetyTextColor());
            binding.labelView.setBackground(address.getSafetyBackgroundColor(), address.getSafetyBackgroundColor());
        }
    }
}
