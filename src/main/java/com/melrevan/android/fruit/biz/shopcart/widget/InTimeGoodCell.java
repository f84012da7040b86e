/*
 * Row view for one in-time goods in the cart, built on BaseCell's data-bound layout. A click on
 * the select icon toggles its state and reports the new state through onCheckedChanged. That hook
 * is empty here and is overridden by the owning container to update the shared filter.
 * showDmFruitGoodInfo runs the base binding first. It then binds swipe actions, the spec area, the
 * over-quantity label, the goods state and the selection from the filter, and finally the
 * special-price hint.
 */
package com.melrevan.android.fruit.biz.shopcart.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.appui.swipe.SwipeHelper;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbShopCartIntimeGoodCellBinding;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopCartGoodInfoBuilder;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fruit.biz.widget.good.GoodNameTextView;
import com.melrevan.android.fruit.biz.widget.label.LabelView;
import com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler;
import com.melrevan.android.fruit.biz.widget.specialprice.SpecialPriceLayoutBase;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.tools.utils.PriceUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 及时达水果商品选中Cell
 */
public class InTimeGoodCell extends BaseCell<FbShopCartIntimeGoodCellBinding> {

  public InTimeGoodCell(Context context) {
    this(context, null);
  }

  public InTimeGoodCell(Context context, AttributeSet attrs) {
    super(context, attrs);
    // 这里只用来控制选中状态
    binding.ivSelect.setOnClickListener(new View.OnClickListener() {
      @AppClickEvent(
          screenCode = "2300",
          screenName = "购物车",
          eventCode = "230000006",
          eventName = "单选",
          city = @CityType(1)
      ) @Override
      public void onClick(View v) {
        // When isRestrictedNumReached returns true, the click ends here: the icon is not flipped
        // and no change is reported.
        if(isRestrictedNumReached(v)) return;

        // The icon is flipped first, and its new state is the value reported to onCheckedChanged.
        binding.ivSelect.setSelected(!binding.ivSelect.isSelected());
        onCheckedChanged(binding.ivSelect.isSelected());
      }
    });
  }

  @Override
  protected ViewGroup getFrontLayout() {
    return binding.layoutFront;
  }

  @Override
  protected View getDeleteView() {
    return binding.viewDelete;
  }

  @Override
  protected View getMoreSpecSelectView() {
    return binding.layoutMoreSpec;
  }

  /**
   * Hook for the owner. The default does nothing, so a cell without an override only changes its
   * icon.
   */
  protected void onCheckedChanged(boolean checked) {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fb_shop_cart_intime_good_cell;
  }

  @Override
  protected LabelView getLabelView() {
    return binding.labelView;
  }

  public void showDmFruitGoodInfo(ShopCartGoodBean goodEntity, SwipeHelper swipeHelper, boolean showSpecialPrice) {
    super.showDmFruitGoodInfo(goodEntity, swipeHelper);

    // 绑定侧滑
    swipeHelper.bind(binding.swipeLayout, ShopCartGoodInfoBuilder.build(goodEntity));
    // 绑定规格
    if (!goodEntity.isNeedChoice() && !goodEntity.isMultiSpecGoods()) {
      // Goods with one fixed spec show plain spec text. Goods that need a choice or have several
      // specs show the spec area with the spec description and the first selected service's name,
      // or an empty name when the service list is empty.
      binding.layoutMoreSpec.setVisibility(View.GONE);
      binding.tvGoodsSpec.setVisibility(View.VISIBLE);
      binding.tvGoodsSpec.setText(goodEntity.getSpecDesc());
    } else {
      binding.layoutMoreSpec.setVisibility(View.VISIBLE);
      binding.tvGoodsSpec.setVisibility(View.GONE);
      binding.tvSpecDesc.setText(goodEntity.getSpecDesc());
      List<DmGoodBaseBean.DmService> dmServices = goodEntity.getSelectSpecsServiceList();
      String serviceName = "";
      if (!dmServices.isEmpty()) {
        serviceName = dmServices.get(0).getServiceName();
      }
      binding.tvServiceName.setText(serviceName);
    }

    // Cart count of this goods, compared below with its special-price quantity.
    int findCount = ShopCartManager.getInstance().findCount(goodEntity, false);

    // 购买数量超过特价份数时显示标签
    if (!SpecialPriceLayoutBase.isEmptyStr(goodEntity.getEffectGoodsNumber())
        && (PriceUtils.parseInt(goodEntity.getEffectGoodsNumber()) - findCount) < 0) {
      // The label shows when the cart count exceeds the special-price quantity. For example,
      // quantity 2 and count 3 give 2 - 3 = -1 < 0, while equal numbers do not trigger it.
      binding.labelView.getBaseLabel().showLabel(goodEntity,false);
    }

    binding.goodStateView.bind(goodEntity);

    // 选中状态
    boolean select = ShopCartManager.getFilter().doFilter(goodEntity);
    // Selection is read from the shared filter on every bind, so a recycled cell does not keep the
    // previous row's icon state.
    binding.ivSelect.setSelected(select);

    // Runs last, so its visibility decisions are the final ones for the special-price layout.
    updateSpecialPriceLabel(goodEntity, showSpecialPrice);
  }

  /**
   * Shows the "only N portions at special price" hint when the container flagged this row, then
   * hides it again if the activity price is above the price this user would otherwise pay.
   */
  private void updateSpecialPriceLabel(ShopCartGoodBean goodEntity, boolean showSpecialPrice) {
    // 限购数量内享受特价的提示
    if(showSpecialPrice) {
      // The activity price string is divided by 100 before RMB formatting, so 990 becomes 9.9.
      binding.tvSpecialPrice.setText(String.format("仅%s份享受特价%s",GroupInTimeContainer.getEffectNumber(goodEntity), NumberUtils.getRMBPricePrettyDoubleDecimals(PriceUtils.parseFloat(goodBean.getActivityPrice()) / 100f)));
    }
    binding.layoutSpecialPrice.setVisibility(showSpecialPrice ? VISIBLE : GONE);

    // If special price > vip price, then dont show special price.
    if (!TextUtils.isEmpty(goodEntity.getActivityPrice())) {
      UserService userService = ServiceLocator.service(UserService.class);
      // Normal members and logged-out users are compared against the member price. Other users are
      // compared against the heart price when it is present, falling back to the member price.
      boolean isNormalVip = userService.isUserNormalVip() || !userService.isUserLogin();
      // BigDecimal parses the price strings exactly, and a string that is not a number throws
      // NumberFormatException here.
      BigDecimal activePrice = new BigDecimal(goodEntity.getActivityPrice());
      BigDecimal memberPrice = new BigDecimal(!isNormalVip && !TextUtils.isEmpty(goodEntity.getHeartPrice()) ? goodEntity.getHeartPrice() : goodEntity.getMemberPrice());
      // For example, activity price 1200 against member price 1000 hides the hint, while equal
      // prices keep it.
      if (activePrice.compareTo(memberPrice) > 0)
        binding.layoutSpecialPrice.setVisibility(GONE);
    }
  }

  @Override
  protected ImageView getGoodCoverImageView() {
    return binding.ivGoodPic;
  }

  @Override
  protected GoodNameTextView getGoodNameTextView() {
    return binding.tvGoodName;
  }

  @Override
  protected TextView getSubTitleTextView() {
    // This layout has no subtitle view, so it returns null, as the add-to-cart and sold-out
    // getters below do.
    return null;
  }

  @Override
  protected BaseGoodPriceBizHandler getGoodPriceView() {
    return binding.priceView;
  }

  @Override
  protected View getAddCartView() {
    return null;
  }

  @Override
  protected View getSaleOutView() {
    return null;
  }
}
