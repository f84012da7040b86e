/*
 * Shows one group of cart goods: a header with a fixed title and a select-all control, above a
 * vertical list of B2CGoodCell rows. showShopCartGroup fills the list and works out the select-all
 * state from ShopCartManager's selection filter. The select-all control and each row's check mark
 * only write into that filter and then call CartDataStore.shopCartGoodSelect(). Neither one
 * changes the check marks on screen directly; those are set again the next time the group and its
 * rows are bound. Every row gets the SwipeHelper passed to the constructor.
 */
package com.melrevan.android.fruit.biz.shopcart.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.appui.swipe.SwipeHelper;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.LayoutShopCartGroupContainerBinding;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopCartGoodsData;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fruit.biz.shopcart.framework.core.CartDataStore;
import com.melrevan.android.fruit.biz.shopcart.framework.filters.GoodFilter;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.ui.container.SuperLinearLayout;

import java.util.List;

public class GroupB2CContainer extends SuperLinearLayout {
    private final LayoutShopCartGroupContainerBinding binding;
    private final GoodListAdapter goodListAdapter;
    /**
     * Passed to every row, so a tap on one row closes any open swipe in the rows that share it.
     */
    private final SwipeHelper swipeLayoutManager;

    public GroupB2CContainer(Context context, SwipeHelper swipeLayoutManager) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // as wide as the cart list
        this.swipeLayoutManager = swipeLayoutManager;
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToParent is true, so the inflated layout becomes this view's child.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_shop_cart_group_container, this, true);
        // The list sits inside a scrolling parent and moves with it instead of scrolling on its
        // own.
        binding.rvGoodList.setNestedScrollingEnabled(false);
        binding.rvGoodList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        goodListAdapter = new GoodListAdapter();
        binding.rvGoodList.setAdapter(goodListAdapter);
        binding.tvGroupTitle.setText("全国送");
        binding.tvGroupTitle.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_ff9d00));
        // This group does not use the tip and extra areas of the shared group layout.
        binding.groupTipView.setVisibility(GONE);
        binding.groupExtraView.setVisibility(GONE);

        binding.selectAllView.setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(
                    eventCode = "230000005", eventName = "全选", screenCode = "2300",
                    screenName = "购物车", city = @CityType(1)
            )
            @Override
            public void onClick(View v) {
                List<ShopCartGoodBean> goodList = goodListAdapter.getData();
                GoodFilter<DmFruitGoodBean> filter = ShopCartManager.getFilter();
                for (DmFruitGoodBean goodBean : goodList) {
                    // The control's current state sets the direction for every good. If not all
                    // are selected, every good is added, e.g. 1 of 3 selected leads to all 3
                    // added. If all are selected, every good is removed.
                    if (!binding.selectAllView.isSelected()) {
                        filter.addCondition(goodBean);
                    } else {
                        filter.removeCondition(goodBean);
                    }
                }

                // The control's own selected state is not flipped here; showShopCartGroup works it
                // out again from the filter.
                CartDataStore.getInstance().shopCartGoodSelect();
            }
        });
    }

    public void showShopCartGroup(ShopCartGoodsData goodsData) {
        List<ShopCartGoodBean> goodList = goodsData.getGoodBeanList();
        boolean isSelected = false;
        // A null or empty list hides the whole group and leaves select-all off.
        if (goodList == null || goodList.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Select-all is on only when every good passes the filter, e.g. 3 of 3 selected gives
            // true and 2 of 3 gives false.
            if (ShopCartManager.getSelectGoodsList(ShopCartManager.getFilter(), goodList).size() == goodList.size()) {
                isSelected = true;
            }
        }

        binding.selectAllView.setSelected(isSelected);

        goodListAdapter.setNewData(goodList);
    }

    private class GoodListAdapter extends BaseQuickAdapter<ShopCartGoodBean, BaseViewHolder> {
        public GoodListAdapter() {
            // Starts with no data. Rows are built in code by onCreateDefViewHolder rather than
            // from a layout id.
            super(null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Each row is an anonymous B2CGoodCell whose toggle hook records the row's current
            // goodBean in the shared filter.
            return new BaseViewHolder(new B2CGoodCell(mContext) {
                @Override
                protected void onCheckedChanged(boolean isSelected) {
                    super.onCheckedChanged(isSelected);
                    GoodFilter<DmFruitGoodBean> filter = ShopCartManager.getFilter();
                    if (isSelected) {
                        filter.addCondition(goodBean);
                    } else {
                        filter.removeCondition(goodBean);
                    }

                    CartDataStore.getInstance().shopCartGoodSelect();
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopCartGoodBean item) {
            bindGoodInfo(helper, item);
        }

        /**
         * Runs on every bind, including reused rows, so the row's bean, swipe key and check mark
         * follow the item at this position.
         */
        protected void bindGoodInfo(BaseViewHolder helper, ShopCartGoodBean item) {
            ((B2CGoodCell) helper.itemView).showFruitGoodInfo(item, swipeLayoutManager);
        }
    }
}
