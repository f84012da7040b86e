/*
 * A grid cell that inflates its own layout into itself and shows one good's head picture and
 * price. showDmGoodInfo loads the picture with a placeholder, then shows the activity price when
 * special pricing is enabled for the good and the member price otherwise, formatted to two
 * decimals behind a yuan sign.
 */
package com.melrevan.android.fresh.main.segmentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GridGoodsCellBinding;

public class GridLayoutGoodsCell extends LinearLayout {
  /**
   * The binding is built in a field initializer, which runs after the LinearLayout super
   * constructor, so getContext() is already set; passing true attaches the inflated layout to this
   * cell.
   */
  private GridGoodsCellBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gpf_p_main_segmentation_grid_good, this, true);

  public GridLayoutGoodsCell(Context context) {
    this(context, null);
  }

  public GridLayoutGoodsCell(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void showDmGoodInfo(DmFreshGoodBean dmFreshGoodBean) {
    ImageLoader.I.displayImage(dmFreshGoodBean.getHeadPic(), binding.ivGoodsPic, R.mipmap.global_place_holder_good_pic);

    CharSequence price = PriceUtils.parsePriceStringWithTwoDecimals(FreshGoodBizHandler.isEnableSpecialPrice(dmFreshGoodBean) ? dmFreshGoodBean.getActivityPrice() : dmFreshGoodBean.getMemberPrice());

    // String.format fills %s by calling toString on the CharSequence, so any spans in the
    // formatted price are lost.
    binding.tvGoodsPrice.setText(String.format("¥%s", price));
  }

}
