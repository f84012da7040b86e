/*
 * A split-banner item that shows the banner's picture and hands the banner's goods list to a
 * scroller view. It keeps the banner so the container can read it back on click, and returns
 * itself from getRootView, which is the view SegmentationBannerLayout attaches its click listener
 * to.
 */
package com.melrevan.android.fresh.main.segmentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fresh.main.bean.SegmentationBanner;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.NewGoodLayoutBinding;

public class SegmentationNewGoodLayout extends RelativeLayout implements SegmentationItem {

  private NewGoodLayoutBinding binding;
  private SegmentationBanner segmentationBanner;

  public SegmentationNewGoodLayout(Context context) {
    this(context, null);
  }

  public SegmentationNewGoodLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gpf_p_main_layout_segmentation_newgood, this, true);
  }

  @Override
  public void setSegmentationBanner(SegmentationBanner segmentationBanner) {
    this.segmentationBanner = segmentationBanner;
    // The picture is loaded without a placeholder resource.
    ImageLoader.I.displayImage(segmentationBanner.getPic(),binding.ivBanner);

    // The full goods list is passed on; any trimming or paging happens in the scroller.
    binding.scrollerGoods.showScrollerData(segmentationBanner.getGoodsList());
  }

  @Override
  public SegmentationBanner getSegmentationBanner() {
    return segmentationBanner;
  }

  @Override
  public View getRootView() {
    // View.getRootView normally returns the topmost view of the window hierarchy; this override
    // makes it return this item for every caller.
    return this;
  }
}
