/*
 * Shows the cart's in-time goods as one group: a vertical list of InTimeGoodCell rows, a
 * select-all icon, a freight hint and a join-order button. showShopCartGroup is the entry point.
 * It sets visibility, recomputes group state and then hands the list to the adapter, so
 * specialPriceIndexes is rebuilt before rows bind against it. Selection lives in the shared filter
 * from ShopCartManager.getFilter(). Both the select-all click and each row's check change edit
 * that filter and then call CartDataStore.shopCartGoodSelect().
 */
package com.melrevan.android.fruit.biz.shopcart.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.melrevan.android.appui.swipe.SwipeHelper;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.collect.order.MakeTheOrderActivity;
import com.melrevan.android.fruit.biz.databinding.LayoutShopCartGroupContainerBinding;
import com.melrevan.android.fruit.biz.shopcart.FreightRulePopup;
import com.melrevan.android.fruit.biz.shopcart.InTimeGroupSummary;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopCartGoodsData;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fruit.biz.shopcart.framework.core.CartDataStore;
import com.melrevan.android.fruit.biz.shopcart.framework.filters.GoodFilter;
import com.melrevan.android.fruit.biz.shopcart.manager.CartManager;
import com.melrevan.android.fruit.biz.shopcart.freight.FreightManager;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.container.SuperLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 及时达商品在购物车中以组合形式展现
 */
public class GroupInTimeContainer extends SuperLinearLayout {

  private final LayoutShopCartGroupContainerBinding binding;
  private final GoodListAdapter goodListAdapter;
  private final SwipeHelper swipeHelper;
  /**
   * Maps a goods serial number to the list position of the first row of that goods whose cart
   * count exceeds its special-price quantity. It is cleared and refilled by updateGroupState, and
   * read by bindGood so the special-price hint shows on just that row.
   */
  private final Map<String, Integer> specialPriceIndexes = new HashMap<>();

  public GroupInTimeContainer(Context context, SwipeHelper swipeHelper) {
    super(context);
    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // as wide as the cart list
    this.swipeHelper = swipeHelper;
    this.binding = (LayoutShopCartGroupContainerBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.layout_shop_cart_group_container, this, true);
    // With nested scrolling off, the list scrolls with the enclosing cart view rather than on its
    // own.
    binding.rvGoods.setNestedScrollingEnabled(false);
    binding.rvGoods.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    binding.rvGoods.setAdapter(goodListAdapter = new GoodListAdapter());
    binding.tvGroupTitle.setText("及时达");
    binding.ivSelectAll.setOnClickListener(new View.OnClickListener() {

      @AppClickEvent(
          screenCode = "2300",
          screenName = "购物车",
          eventCode = "230000005",
          eventName = "全选",
          city = @CityType(1)
      ) @Override
      public void onClick(View v) {
        // The icon's current state decides the direction. If it is selected, every row in this
        // group is removed from the filter (deselect all); otherwise every row is added. The icon
        // itself is not flipped here; updateGroupState sets it from the filter the next time
        // showShopCartGroup runs.
        List<ShopCartGoodBean> inTimeGoodBeans = goodListAdapter.getData();
        GoodFilter<DmFruitGoodBean> filterFun = ShopCartManager.getFilter();
        for (ShopCartGoodBean bean : inTimeGoodBeans) {
          if (binding.ivSelectAll.isSelected()) {
            // 反选
            filterFun.removeCondition(bean);
          } else {
            filterFun.addCondition(bean);
          }
        }
        // Notifies once, after all filter edits for the group, rather than once per row.
        CartDataStore.getInstance().shopCartGoodSelect();
      }
    });
    binding.tvFreightHint.setOnClickListener(new View.OnClickListener() {

      @AppClickEvent(
          screenCode = "2300",
          screenName = "购物车",
          eventCode = "230000016",
          eventName = "运费提示",
          city = @CityType(1)
      ) @Override
      public void onClick(View v) {
        // Opens the freight rule popup over a shadowed background; back press or a touch outside
        // dismisses it.
        new XPopup.Builder(context)
            .hasShadowBg(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(new FreightRulePopup(getContext()))
            .show();
      }
    });
    binding.tvJoinOrder.setOnClickListener(new View.OnClickListener() {

      @AppClickEvent(
          screenCode = "2300",
          screenName = "购物车",
          eventCode = "230000009",
          eventName = "去凑单",
          city = @CityType(1)
      ) @Override
      public void onClick(View v) {
        MakeTheOrderActivity.actionStart(getContext());
      }
    });
  }

  /**
   * A null or empty list hides the whole group, but updateGroupState and setNewData still run, so
   * the special-price map and the old rows are cleared either way.
   */
  public void showShopCartGroup(ShopCartGoodsData goodsData) {
    List<ShopCartGoodBean> inTimeGoodBeans = goodsData.getGoodBeanList();
    if (inTimeGoodBeans == null || inTimeGoodBeans.isEmpty()) {
      setVisibility(GONE);
    } else {
      setVisibility(VISIBLE);
    }
    updateGroupState(inTimeGoodBeans);
    goodListAdapter.setNewData(inTimeGoodBeans);
  }

  /**
   * Walks the goods once to derive the select-all state, the selected subset and the special-price
   * map. It then sets the freight hint and join-order button from the summary of the selected
   * subset.
   */
  private void updateGroupState(List<ShopCartGoodBean> inTimeGoodBeans) {
    specialPriceIndexes.clear();
    if (inTimeGoodBeans == null) {
      return;
    }
    boolean isSelectAll = true;
    List<ShopCartGoodBean> inTimeGoodBeansSelect = new ArrayList<>();
    for (int i = 0; i < inTimeGoodBeans.size(); i++) {
      ShopCartGoodBean goodBean = inTimeGoodBeans.get(i);
      boolean select = ShopCartManager.getFilter().doFilter(goodBean);
      // Select-all holds only if every row passes the filter, and one unselected row turns it off.
      // An empty list leaves it true.
      if (!select && isSelectAll) {
        isSelectAll = false;
      }
      if (select) {
        inTimeGoodBeansSelect.add(goodBean);
      }

      // A row is recorded only if it has an activity code, special price is enabled for it, its
      // special-price quantity is positive and its cart count is above that quantity. For example,
      // quantity 2 with count 3 records the row, while count 2 does not. Only the first position
      // per serial number is kept.
      if (!TextUtils.isEmpty(goodBean.getActivityCode()) && FruitGoodBizHandler.isEnableSpecialPrice(goodBean)) {
        int findCount = ShopCartManager.getInstance().findCount(goodBean, false);
        int effectNumber = getEffectNumber(goodBean);
        if (effectNumber > 0 && findCount > effectNumber) {
          if (!specialPriceIndexes.containsKey(goodBean.getGoodsSn())) {
            specialPriceIndexes.put(goodBean.getGoodsSn(), i);
          }
        }
      }
    }
    binding.ivSelectAll.setSelected(isSelectAll);
    // 显示购物车统计
    InTimeGroupSummary inTimeGroupSummary = CartManager.getSelectedInTimeGoodInfoCart(inTimeGoodBeansSelect);
    // The zero check reads getInTimeTotalPrice, while the hint and button below are driven by
    // getTotalPrice converted to a string.
    if (inTimeGroupSummary.getInTimeTotalPrice() == 0f) {
      binding.tvJoinOrder.setVisibility(View.GONE);
      binding.tvFreightHint.setVisibility(View.GONE);
    } else {
      // 如果选择的商品有及时达金额
      String totalPrice = inTimeGroupSummary.getTotalPrice() + "";
      // 运费提示
      String freightHint = FreightManager.getInTimeGroupFreightHint(totalPrice);
      binding.tvFreightHint.setText(freightHint);
      // An empty hint from FreightManager hides the hint view.
      binding.tvFreightHint.setVisibility(TextUtils.isEmpty(freightHint) ? View.GONE : View.VISIBLE);
      // 凑单提示
      binding.tvJoinOrder.setVisibility(FreightManager
          .showJoinBtnWithInTimeGroup(totalPrice) ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Parses the special-price quantity with 0 as the fallback. A result of 0 never passes the
   * positive check in updateGroupState, so no hint is shown.
   */
  static int getEffectNumber(ShopCartGoodBean bean) {
    return PriceUtils.parseInt(bean.getEffectGoodsNumber(), 0);
  }

  /**
   * Created with no data (super(null)); rows arrive through setNewData in showShopCartGroup.
   */
  private class GoodListAdapter extends BaseQuickAdapter<ShopCartGoodBean, BaseViewHolder> {

    public GoodListAdapter() {
      super(null);
    }

    @Override protected void convert(BaseViewHolder helper, ShopCartGoodBean item) {
      bindGood(helper, item);
    }

    @Override protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
      // Each row's check change adds or removes that cell's bound goods in the shared filter, then
      // notifies the data store.
      return new BaseViewHolder(new InTimeGoodCell(mContext){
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

    protected void bindGood(BaseViewHolder helper, ShopCartGoodBean item) {
      InTimeGoodCell itemView = (InTimeGoodCell) helper.itemView;
      // The hint shows only when this row's position equals the position recorded for its serial
      // number, so other rows of the same goods do not repeat it.
      boolean showSpecialPrice = specialPriceIndexes.containsKey(item.getGoodsSn()) && specialPriceIndexes.get(item.getGoodsSn()) == helper.getBindingAdapterPosition();
      itemView.showDmFruitGoodInfo(item, GroupInTimeContainer.this.swipeHelper, showSpecialPrice);
    }

  }
}
