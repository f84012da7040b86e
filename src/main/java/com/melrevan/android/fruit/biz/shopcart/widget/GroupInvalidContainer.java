/*
 * Shows the cart's invalid goods as one group: a vertical list of InvalidGoodCell rows and a
 * button that clears all invalid goods through ShopCartManager. showShopCartGroup hides the group
 * when the list is null or empty and always resets the adapter's data. Each row's check change
 * edits the shared filter from ShopCartManager.getFilter() and calls
 * CartDataStore.shopCartGoodSelect(), the same selection path the in-time group uses. Unlike that
 * group, it keeps no select-all, summary or special-price state.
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
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.LayoutShopCartInvalidContainerBinding;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopCartGoodsData;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fruit.biz.shopcart.framework.core.CartDataStore;
import com.melrevan.android.fruit.biz.shopcart.framework.filters.GoodFilter;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.ui.container.SuperLinearLayout;

import java.util.List;

/**
 * 失效商品在购物车中以组合形式展现
 */
public class GroupInvalidContainer extends SuperLinearLayout {

  private final LayoutShopCartInvalidContainerBinding binding;
  private final GoodListAdapter goodListAdapter;
  private final SwipeHelper swipeHelper;

  public GroupInvalidContainer(Context context, SwipeHelper swipeHelper) {
    super(context);
    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // as wide as the cart list
    this.swipeHelper = swipeHelper;
    this.binding = (LayoutShopCartInvalidContainerBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.layout_shop_cart_invalid_container, this, true);
    // With nested scrolling off, the list scrolls with the enclosing cart view rather than on its
    // own.
    binding.rvInvalidGoods.setNestedScrollingEnabled(false);
    binding.rvInvalidGoods.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    binding.rvInvalidGoods.setAdapter(goodListAdapter = new GoodListAdapter());
    binding.tvClearInvalid.setOnClickListener(new View.OnClickListener() {

      @AppClickEvent(
          screenCode = "2300",
          screenName = "购物车",
          eventCode = "230000014",
          eventName = "清空已失效商品",
          city = @CityType(1))@Override
      public void onClick(View v) {
        // Clearing goes through ShopCartManager with this view's context. The adapter's rows are
        // not touched here and change only when showShopCartGroup is called with new data.
        ShopCartManager.getInstance().clearInvalidGoods(getContext());
      }
    });
  }

  /**
   * A null or empty list hides the group, and setNewData still runs so old rows are dropped.
   */
  public void showShopCartGroup(ShopCartGoodsData goodsData) {
    List<ShopCartGoodBean> validGoods = goodsData.getGoodBeanList();
    if (validGoods == null || validGoods.isEmpty()) {
      setVisibility(GONE);
    } else {
      setVisibility(VISIBLE);
    }
    goodListAdapter.setNewData(validGoods);
  }

  private class GoodListAdapter extends BaseQuickAdapter<ShopCartGoodBean, BaseViewHolder> {

    /**
     * Created with no data; rows arrive through setNewData.
     */
    public GoodListAdapter() {
      super(null);
    }

    @Override protected void convert(BaseViewHolder helper, ShopCartGoodBean item) {
      bindGood(helper, item);
    }

    @Override protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
      // Row check changes add or remove that cell's bound goods in the shared filter, then notify
      // the cart data store so selection-dependent views can update.
      return new BaseViewHolder(new InvalidGoodCell(mContext){
        @Override
        protected void onCheckedChanged(boolean checked) {
          super.onCheckedChanged(checked);
          GoodFilter<DmFruitGoodBean> filterFun = ShopCartManager.getFilter();
          if (checked) {
            filterFun.addCondition(goodBean);
          } else {
            filterFun.removeCondition(goodBean);
          }
          // 通知数据变更
          CartDataStore.getInstance().shopCartGoodSelect();
        }
      });
    }

    /**
     * Binds with the shared swipe helper only; invalid rows get no special-price flag.
     */
    protected void bindGood(BaseViewHolder helper, ShopCartGoodBean item) {
      InvalidGoodCell itemView = (InvalidGoodCell) helper.itemView;
      itemView.showDmFruitGoodInfo(item, GroupInvalidContainer.this.swipeHelper);
    }

  }
}
