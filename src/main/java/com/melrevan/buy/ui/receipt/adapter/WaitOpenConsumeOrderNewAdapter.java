/*
 * Shows pending consumption orders as parent cells, each hosting its own child list of merged
 * sub-orders with check boxes. On bind, each cell receives the shared map of child adapters keyed
 * by parent position, the selection callbacks and the last requested position, and getSelectList
 * later reads that map to build the selection. Select-all state flows both ways. selectAll pushes
 * a flag down into every child adapter. Each child toggle comes back through childSelectListener,
 * which tells the activity whether every parent is now fully selected.
 */
package com.melrevan.buy.ui.receipt.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.ui.receipt.callback.SelectCallback;
import com.melrevan.buy.ui.receipt.entity.WaitOpenConsumeOrderEntity;
import com.melrevan.buy.ui.receipt.widget.WaitOpenConsumeOrderCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WaitOpenConsumeOrderNewAdapter extends BaseQuickAdapter<WaitOpenConsumeOrderEntity, BaseViewHolder> {

    /**
     * Keyed by parent row position; getSelectList looks up a parent's checked children here by the
     * parent's index in the data list.
     */
    private HashMap<Integer, WaitOpenConsumeOrderNewChildAdapter> childAdapters;


    /**
     * Last valid position asked for through getItem, passed to each cell on bind.
     */
    private int selectedPosition;
    private SelectCallback<WaitOpenConsumeOrderEntity> selectListener;
    private String orderType;

    public WaitOpenConsumeOrderNewAdapter(String orderType) {
        super(null);
        this.orderType = orderType;
        childAdapters = new HashMap<>();
    }

    public void setActivityOnSelectListListener(SelectCallback<WaitOpenConsumeOrderEntity> selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int i) {
        return new BaseViewHolder(new WaitOpenConsumeOrderCell(viewGroup.getContext()));
    }

    @Override
    public WaitOpenConsumeOrderEntity getItem(int position) {
        // Out-of-range positions leave the recorded position unchanged but are still handed to the
        // base class.
        if (position >= 0 && position < mData.size()) selectedPosition = position;
        return super.getItem(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitOpenConsumeOrderEntity item) {
        convertEntity(helper, item);
    }

    protected void convertEntity(BaseViewHolder helper, WaitOpenConsumeOrderEntity item) {
        ((WaitOpenConsumeOrderCell) helper.itemView).setData(orderType, getData(), item, selectedPosition, childAdapters, selectListener, childSelectListener);
    }

    /**
     * Called after a child toggle; forwards a single flag that is true only when every parent
     * entity reports itself fully selected.
     */
    private SelectCallback<WaitOpenConsumeOrderEntity.WaitOpenChildBean> childSelectListener = new SelectCallback<WaitOpenConsumeOrderEntity.WaitOpenChildBean>() {

        @Override
        public void onSelect() {
            if (selectListener != null) selectListener.onSelect(isSelectAll());
        }
    };

    private boolean isSelectAll() {
        // An empty list counts as not selected, and a null entity or any entity not fully selected
        // makes the answer false.
        if (getData().isEmpty()) {
            return false;
        }
        for (WaitOpenConsumeOrderEntity entity : getData()) {
            if (entity != null && entity.isSelectAll()) {
                continue;
            }
            return false;
        }
        return true;
    }

    public void selectAll(boolean isSelect) {
        // Each child adapter updates its own marks and redraws its rows, then the parent refresh
        // that follows redraws the cells. Null entries in the map are skipped.
        for (WaitOpenConsumeOrderNewChildAdapter adapter : childAdapters.values()) {
            if (adapter == null) {
                continue;
            }
            adapter.selectChildNotifyDataSetChanged(isSelect);
        }
        notifyDataSetChanged();
    }

    /**
     * Builds a new list of parent copies that hold only the checked children, with the order count
     * and five amount totals summed over those children. Parents that are null, have no merged
     * order list, or have no checked child are left out, so an empty selection gives an empty
     * list. The source entities are not modified.
     */
    public List<WaitOpenConsumeOrderEntity> getSelectList() {
        List<WaitOpenConsumeOrderEntity> selectList = new ArrayList<>();
        HashMap<String, Boolean> child;
        for (int i = 0; i < getData().size(); i++) {
            WaitOpenConsumeOrderEntity parentdata = getData().get(i);
            // 合并订单列表
            if (parentdata == null || parentdata.getMergeOrderUnitList() == null) {
                continue;
            }
            WaitOpenConsumeOrderEntity parent = new WaitOpenConsumeOrderEntity();
            parent.setOrgCode(parentdata.getOrgCode());
            parent.setOrgName(parentdata.getOrgName());
            parent.setMergeChannelOrderNo(parentdata.getMergeChannelOrderNo());
            parent.setContent(parentdata.getContent());
            parent.setInvoicer(parentdata.getInvoicer());
            List<WaitOpenConsumeOrderEntity.WaitOpenChildBean> childList = new ArrayList<>();
            // 构建子项
            if (null != parentdata.getMergeOrderUnitList()) {
                // Without a child adapter for this position the map stays empty, and no child of
                // this parent counts as selected.
                child = new HashMap<>();
                if (childAdapters != null && childAdapters.containsKey(i)) {
                    WaitOpenConsumeOrderNewChildAdapter childAdapter = childAdapters.get(i);
                    if (childAdapter != null) {
                        child = childAdapter.getSelectChildList();
                    }
                }
                int orderCount = 0;
                double drawableTotalAmount = 0;
                double orderTotalAmount = 0;
                double gbPayTotalAmount = 0;
                double walletPayTotalAmount = 0;
                double cashPayTotalAmount = 0;
                for (int j = 0; j < parentdata.getMergeOrderUnitList().size(); j++) {

                    WaitOpenConsumeOrderEntity.WaitOpenChildBean childdata = parentdata.getMergeOrderUnitList().get(j);
                    String channelOrderNo = childdata.getChannelOrderNo();
                    boolean isSelect = false;
                    // 筛选出已选中子项
                    if (channelOrderNo != null && child != null) {
                        if (child.containsKey(channelOrderNo)) {
                            // A child counts as selected only when its order number maps to true.
                            // A missing key or null value means unchecked, and a child with no
                            // order number is never included.
                            isSelect = (child.get(channelOrderNo) != null) ? child.get(channelOrderNo) : false;
                        }
                    }
                    if (isSelect) {
                        childList.add(childdata);
                        orderCount = orderCount + 1;
                        drawableTotalAmount = PriceUtils.add(drawableTotalAmount, PriceUtils.parseDouble(childdata.getDrawableAmount()));
                        orderTotalAmount = PriceUtils.add(orderTotalAmount, PriceUtils.parseDouble(childdata.getOrderAmount()));
                        gbPayTotalAmount = PriceUtils.add(gbPayTotalAmount, PriceUtils.parseDouble(childdata.getGbPayAmount()));
                        walletPayTotalAmount = PriceUtils.add(walletPayTotalAmount, PriceUtils.parseDouble(childdata.getWalletPayAmount()));
                        cashPayTotalAmount = PriceUtils.add(cashPayTotalAmount, PriceUtils.parseDouble(childdata.getCashPayAmount()));
                    }
                }
                // The count is an integer string and the amounts are summed exactly as double
                // strings, so 2 selected orders give "2" and amounts of 12.5 and 3 give "15.5".
                parent.setOrderCount(String.valueOf(orderCount));
                parent.setDrawableTotalAmount(String.valueOf(drawableTotalAmount));
                parent.setOrderTotalAmount(String.valueOf(orderTotalAmount));
                parent.setGbPayTotalAmount(String.valueOf(gbPayTotalAmount));
                parent.setWalletPayTotalAmount(String.valueOf(walletPayTotalAmount));
                parent.setCashPayTotalAmount(String.valueOf(cashPayTotalAmount));
                parent.setMergeOrderUnitList(childList);
                if (childList.size() != 0) {
                    // 去除子项没有选中的订单
                    selectList.add(parent);
                }
            }
        }
        return selectList;
    }

}
