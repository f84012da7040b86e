/*
 * Shows a bottom popup where the user picks one activity to join from a list. showDialog builds
 * the popup with a shadow background, dismissal on back press or outside touch, and dragging
 * disabled. initPopupContent binds the layout, fills the adapter with the given list, and wires
 * three actions: item taps move the single selection, the close icon dismisses, and confirm
 * reports the selected item to the listener and dismisses. Selection lives in each item's
 * isSelected flag, which getSelectData reads back.
 */
package com.melrevan.vip.ui.good.settlement.helper;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.DialogSelectSpecialOffersBinding;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.ui.good.settlement.adapter.VipSelectSpecialOffersAdapter;
import com.melrevan.vip.ui.good.settlement.entity.VipJoinActivity;

import java.util.List;

/**
 * 选择参加活动弹框
 */
public class VipSelectSpecialOffersDialog extends BottomPopupView {
    private DialogSelectSpecialOffersBinding binding;
    private VipSelectSpecialOffersAdapter adapter;
    private List<VipJoinActivity> joinActivityList;

    private OnSelectedListener listener;

    /**
     * The usual entry point; it creates and shows a new popup instance on each call.
     */
    public static void showDialog(Context context, List<VipJoinActivity> joinActivityList,OnSelectedListener listener){
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .asCustom(new VipSelectSpecialOffersDialog(context,joinActivityList,listener))
                .show();
    }

    public VipSelectSpecialOffersDialog(Context context,List<VipJoinActivity> joinActivityList,OnSelectedListener listener) {
        super(context);
        this.joinActivityList = joinActivityList;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_special_offers;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Binding must happen after super.initPopupContent, because getPopupImplView returns the
        // inflated layout used here.
        binding = DataBindingUtil.bind(getPopupImplView());
        adapter = new VipSelectSpecialOffersAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        adapter.setNewData(joinActivityList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag before setting the tapped one, so at most one item is selected
                // after any tap.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ((VipJoinActivity)adapter.getData().get(i)).isSelected = false;
                }
                ((VipJoinActivity)adapter.getData().get(position)).isSelected = true;

                // The qualified field is needed because the callback parameter named adapter
                // shadows it; a full refresh redraws every row's selection state.
                VipSelectSpecialOffersDialog.this.adapter.notifyDataSetChanged();
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, confirm does nothing and the popup stays open.
                if(EmptyUtils.isNotEmpty(listener)){
                    listener.onSpecialOffersSelected(getSelectData());
                    dismiss();
                }
            }
        });
    }


    /**
     * Returns the first item whose isSelected is true. It returns null when the list is empty or
     * nothing has been selected, so the listener can receive null.
     */
    private VipJoinActivity getSelectData() {
        VipJoinActivity result = null;
        if(EmptyUtils.isEmpty(adapter.getData())){
            return result;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            VipJoinActivity vipJoinActivity = adapter.getData().get(i);
            if(vipJoinActivity.isSelected){
                return vipJoinActivity;
            }
        }
        return result;
    }

    @Override
    protected int getPopupHeight() {
        // A fixed height of 365dp, converted to pixels.
        return AppContextHolder.INSTANCE.dip2px(365f);
    }

    public interface OnSelectedListener{
        void onSpecialOffersSelected(VipJoinActivity joinActivity);
    }

}
