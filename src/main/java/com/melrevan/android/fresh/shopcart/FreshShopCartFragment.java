/*
 * Shows the shopping cart as a list of group rows and keeps it in step with the shared cart state.
 * While shown, the fragment registers with CartListenerHub, asks CartManager for the cart, fetches
 * an optional deadline notice and follows keyboard height to move the bottom bar; on hide it
 * undoes the listener and keyboard registrations. Each onShopCartChange rebuilds every group from
 * CartGroupBuilder and refreshes the empty page, the title count and the select-all icon from
 * CartCounter. onSelected flips the selection of all goods in the displayed groups through
 * CartManager. A nested adapter maps each group's data type to an on-sale, pre-sale or invalid
 * group view, all sharing one swipe helper.
 */
package com.melrevan.android.fresh.shopcart;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.swipe.SwipeHelper;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.fresh.detail.bean.DeladlineTimeBean;
import com.melrevan.android.fresh.detail.model.FreshGoodsDetailModel;
import com.melrevan.android.fresh.shopcart.model.CartGroupData;
import com.melrevan.android.fresh.shopcart.container.InvalidItemGroup;
import com.melrevan.android.fresh.shopcart.container.OnSaleValidItemGroup;
import com.melrevan.android.fresh.shopcart.container.PreSaleValidItemGroup;
import com.melrevan.android.fresh.shopcart.framework.CartManager;
import com.melrevan.android.fresh.shopcart.framework.CartListenerHub;
import com.melrevan.android.fresh.shopcart.framework.KeyBoardState;
import com.melrevan.android.fresh.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;
import com.melrevan.android.fresh.shopcart.framework.core.CartCounter;
import com.melrevan.android.fresh.shopcart.framework.listeners.CartActionEnum;
import com.melrevan.android.fresh.shopcart.framework.listeners.CartChangeListener;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.sensor.center.annotations.ScreenElement;
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen;
import com.melrevan.android.sensor.center.annotations.TrackTimerEnd;
import com.melrevan.android.sensor.center.annotations.TrackTimerStart;
import com.melrevan.android.tools.utils.KeyboardUtils2;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPShopFragmentFreshShopcartBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FreshShopCartFragment extends BaseDataBindingFragment<GpfPShopFragmentFreshShopcartBinding> implements CartChangeListener {

  /**
   * Created in initView; onSelected and onShopCartChange read it, so they rely on initView having
   * run first.
   */
  private ShopCartGroupGoodAdapter groupAdapter;

  @Override
  protected void initTopBar() {
    super.initTopBar();
    initTopBarForLeft("购物车");
    // The back icon stays only when arguments carry hasBack true, as the hosting activity sets;
    // null arguments or a false flag pass -1 to remove it.
    if (getArguments() == null || !getArguments().getBoolean("hasBack")) {
      setLeftBackIconRes(-1);
    }
  }
  @Override
  protected int getLayoutResource() {
    return R.layout.gpf_p_shop_fragment_fresh_shopcart;
  }

  @TrackAppViewScreen(@ScreenElement(screenCode = "21002", screenName = "次日达购物车页"))
  @Override
  protected void initView() {
    super.initView();
    // Exposes this fragment to the layout's binding expressions.
    binding.setFreshShopCartFragment(this);
    final LinearLayoutManager manager = new LinearLayoutManager(getTheActivity(), LinearLayoutManager.VERTICAL, false);
    binding.recyclerView.setLayoutManager(manager);

    groupAdapter = new ShopCartGroupGoodAdapter();
    binding.recyclerView.setAdapter(groupAdapter);
    groupAdapter.addFooterView(createSlogenFooter(R.mipmap.gpf_bg_bottom_slogen));

    // Any touch on the list hides the soft keyboard; returning false leaves the event to the list,
    // so scrolling and row taps still work.
    binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtils2.hideSoftInput(v);
        return false;
      }
    });

  }

  /**
   * Builds a full-width image row whose height is 46dp converted to pixels; CENTER_INSIDE keeps
   * the whole image visible inside that height.
   */
  private View createSlogenFooter(int imgRes) {
    ImageView iv = new ImageView(getActivity());
    int marginBottom = ScreenUtils.dp2px(getAppContext(), 46);
    RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        marginBottom);
    iv.setLayoutParams(lp);
    iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    iv.setImageResource(imgRes);
    return iv;
  }

  @TrackTimerStart
  @Override
  public void onFmShow() {
    super.onFmShow();
    // The listener is added before the cart is requested, so a change reported for this request
    // can reach onShopCartChange.
    CartListenerHub.addListener(this);
    CartManager.getInstance().getCartInfo();
    // -- 查询时间警示语
    if (!CityStatusManager.getFreshBizCityStatus().getCity().isCityIdNullOrDefault()) {
      new FreshGoodsDetailModel(AppContextHolder.INSTANCE.getAppContext()).getDeadlineTime(null, new HttpCallback<DeladlineTimeBean>() {
        @Override
        public void onSuccess(DeladlineTimeBean data) {
          // The notice shows only for a non-null bean with non-empty text; otherwise, as on
          // failure, the view is removed from layout.
          if (data != null && !TextUtils.isEmpty(data.getCartDeladlineTimeInfo())) {
            binding.tvDeadlineTime.setVisibility(View.VISIBLE);
            binding.tvDeadlineTime.setText(data.getCartDeladlineTimeInfo());
          } else {
            binding.tvDeadlineTime.setVisibility(View.GONE);
          }
        }

        @Override
        public void onFail(int code, HttpError error) {
          binding.tvDeadlineTime.setVisibility(View.GONE);
        }
      });
    }

    // Positive offsets are ignored; zero or negative values move the bar, e.g. -300 lifts it by
    // 300 pixels and 0 puts it back.
    KeyBoardState.listener(getTheActivity(), translateY -> {
      if (translateY > 0) {
        return;
      }
      binding.bottomBar.setTranslationY(translateY);
    });
  }

  @TrackTimerEnd(
      @ScreenElement(screenCode = "21002", screenName = "次日达购物车页")
  )
  @Override
  public void onFmHide() {
    super.onFmHide();
    // Both registrations made in onFmShow are undone here, so a hidden fragment stops getting cart
    // and keyboard callbacks.
    CartListenerHub.removeListener(this);
    KeyBoardState.unListener();
  }

  /**
   * Toggles all goods at once: when the selected count equals the total, everything is deselected,
   * otherwise everything is selected. For example 3 of 5 selected passes true; 5 of 5 passes
   * false. An empty group list returns before any change.
   */
  public final void onSelected(View view) {
    int buffer = CartCounter.getTotalCount();
    int bufferChecked = CartCounter.findCountSelected();
    final boolean isSelected = bufferChecked == buffer;

    List<CartGroupData> data = groupAdapter.getData();
    if (data.isEmpty()) {
      return;
    }

    List<ShopCartGoodBean> goodsList = new ArrayList<>();
    for (CartGroupData cartGroup : data) {
      // types 1 (pre-sale) and 2 (invalid) carry a flat goods list
      if (cartGroup.getDataType() == 2
          || cartGroup.getDataType() == 1) {
        goodsList.addAll(cartGroup.getGoodsList());
        continue;
      }

      // Other group types nest goods per sub-list; both buy-gift goods and valid goods are
      // collected, and a null list of either kind is skipped.
      List<ShoppingCartEntity.SubSuperVipCartGoodsList> superVipCartGoodsLists = cartGroup.getSubSuperVipCartGoodsList();
      for (ShoppingCartEntity.SubSuperVipCartGoodsList item : superVipCartGoodsLists) {
        if (item.getBuyGiftActivityInfo() != null && item.getBuyGiftActivityInfo().getGoodsList() != null) {
          goodsList.addAll(item.getBuyGiftActivityInfo().getGoodsList());
        }
        if (item.getValidGoodsList() != null) {
          goodsList.addAll(item.getValidGoodsList());
        }
      }
    }

    // One call updates every gathered item, with the value chosen from the counts taken before the
    // loop.
    CartManager.getInstance().setShopCartGoodsSelected(!isSelected, goodsList);
  }

  @Override
  public void onShopCartChange(CartActionEnum action, ShoppingCartEntity data) {
    // The empty page follows CartCounter rather than the action, so every change re-checks it.
    if (CartCounter.isShopCartEmpty()) {
      binding.defaultPageView.showShopCartEmptyPage();
    } else {
      binding.defaultPageView.hideDefaultPage();
    }

    // The whole group list is rebuilt on each change, whatever the action; the adapter's
    // setNewData also closes open swipe rows.
    List<CartGroupData> cartGroups = CartGroupBuilder.buildListShopCartGroup();
    groupAdapter.setNewData(cartGroups);

    final int countBuffer = CartCounter.findCountSelected();
    // With 3 selected the title reads 購物車-style text with "(3)"; with 0 the plain format is used
    // and the unused argument is ignored.
    setSubText(String.format(countBuffer > 0 ? "购物车(%d)" : "购物车", countBuffer));

    // Equal counts show the green selected icon; an empty cart gives 0 equal to 0, so it shows
    // selected as well.
    boolean isSelected = countBuffer == CartCounter.getTotalCount();
    binding.ivSelectAll.setImageDrawable(AppContextHolder.INSTANCE.getDrawable(isSelected
        ? R.mipmap.gpf_p_shop_selected_circle_green : R.mipmap.gpf_p_shop_enable_select_circle));
  }

  /**
   * Raw adapter over CartGroupData items; one SwipeHelper, opening only one row at a time, is
   * handed to every group view it creates.
   */
  private static class ShopCartGroupGoodAdapter extends BaseQuickAdapter {
    private final SwipeHelper swipeItemManager = new SwipeHelper();

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
      bindShopCartGroup(holder, (CartGroupData) item);
    }

    public ShopCartGroupGoodAdapter() {
      // Starts with no data; rows are created in onCreateDefViewHolder rather than from a layout
      // id.
      super(null);
      swipeItemManager.setOpenOnlyOne(true);
    }

    @Override
    public void setNewData(List data) {
      super.setNewData(data);
      // Every swipe layout the helper tracks is closed after new data arrives, so rebound rows do
      // not keep a stale open menu.
      for (Map.Entry<String, Integer> state : swipeItemManager.getMapStates().entrySet()) {
        swipeItemManager.closeLayout(state.getKey());
      }
    }

    @Override
    protected int getDefItemViewType(int position) {
      // The group's data type doubles as the view type, which onCreateDefViewHolder and
      // bindShopCartGroup switch on.
      return ((CartGroupData) getData().get(position)).getDataType();
    }

    // view types: 0 on-sale, 1 pre-sale, 2 invalid
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
      if (viewType == CartGroupData.TYPE_ON_SALE) {
        OnSaleValidItemGroup view = new OnSaleValidItemGroup(mContext, swipeItemManager);
        return new BaseViewHolder(view);
      }

      if (viewType == CartGroupData.TYPE_PRE_SALE) {
        PreSaleValidItemGroup view = new PreSaleValidItemGroup(mContext, swipeItemManager);
        return new BaseViewHolder(view);
      }

      if (viewType == CartGroupData.TYPE_INVALID) {
        InvalidItemGroup view = new InvalidItemGroup(mContext, swipeItemManager);
        return new BaseViewHolder(view);
      }

      // Any other type falls back to the base adapter's creation.
      return super.onCreateDefViewHolder(parent, viewType);
    }

    protected void bindShopCartGroup(BaseViewHolder holder, CartGroupData model) {
      // Casts the row view to the class created for its view type; an unmatched type binds
      // nothing.
      switch (holder.getItemViewType()) {
        case CartGroupData.TYPE_ON_SALE: {
          OnSaleValidItemGroup vg = (OnSaleValidItemGroup) holder.itemView;
          vg.showShopCartGroup(model);
          break;
        }

        case CartGroupData.TYPE_PRE_SALE: {
          PreSaleValidItemGroup vg = (PreSaleValidItemGroup) holder.itemView;
          vg.showShopCartGroup(model);
          break;
        }

        case CartGroupData.TYPE_INVALID: {
          InvalidItemGroup vg = (InvalidItemGroup) holder.itemView;
          vg.showShopCartGroup(model);
          break;
        }
      }
    }
  }

}
