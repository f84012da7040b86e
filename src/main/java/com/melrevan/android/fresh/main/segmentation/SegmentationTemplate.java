/*
 * A split-banner item that shows the banner picture and a two-column grid of goods cells.
 * setSegmentationBanner stores the banner, replaces the adapter's data with the banner's goods and
 * loads the picture. The inner adapter caps its count at two, so the grid shows at most one row.
 * Touches on the RecyclerView are passed to this layout's own onTouchEvent, so taps on the grid
 * reach the click listener that SegmentationBannerLayout sets on this view.
 */
package com.melrevan.android.fresh.main.segmentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fresh.main.bean.SegmentationBanner;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.TemplateBinding;

import java.util.List;

public class SegmentationTemplate extends LinearLayout implements SegmentationItem {

  private TemplateBinding binding;
  private SegmentationBanner segmentationBanner;
  private InnerSegmentationAdapter adapter;

  public SegmentationTemplate(Context context) {
    this(context, null);
  }

  public SegmentationTemplate(Context context, AttributeSet attrs) {
    super(context, attrs);

    // The adapter is created before inflation and bound to the RecyclerView once the binding
    // exists.
    adapter = new InnerSegmentationAdapter();
    binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gpf_p_main_layout_segmentation_template, this, true);
    adapter.bindToRecyclerView(binding.recyclerView);

    binding.recyclerView.setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Returning this view's onTouchEvent result consumes the event before the RecyclerView
        // handles it itself.
        return SegmentationTemplate.this.onTouchEvent(event);
      }
    });

    // Two spans combined with the two-item cap fill exactly one row.
    binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
  }

  @Override
  public View getRootView() {
    return this;
  }

  @Override
  public void setSegmentationBanner(SegmentationBanner segmentationBanner) {
    this.segmentationBanner = segmentationBanner;
    List<DmFreshGoodBean> goodsList = segmentationBanner.getGoodsList();
    // setNewData replaces any earlier list; a banner with five goods still shows only two.
    adapter.setNewData(goodsList);
    ImageLoader.I.displayImage(segmentationBanner.getPic(),binding.ivBanner);

  }

  @Override
  public SegmentationBanner getSegmentationBanner() {
    return segmentationBanner;
  }

  private class InnerSegmentationAdapter extends BaseQuickAdapter<DmFreshGoodBean, BaseViewHolder> {

    public InnerSegmentationAdapter() {
      super(null);
    }

    @Override
    public int getItemCount() {
      // Examples: 5 goods give min(5, 2) = 2 cells, 1 good gives 1, and an empty list gives 0.
      return Math.min(super.getItemCount(), 2);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
      // Each holder wraps a new GridLayoutGoodsCell instead of an inflated layout resource, which
      // is why bindGoodCell can cast itemView back to that type.
      GridLayoutGoodsCell cell = new GridLayoutGoodsCell(parent.getContext());
      return new BaseViewHolder(cell);
    }

    @Override
    protected void convert(BaseViewHolder helper, DmFreshGoodBean item) {
      bindGoodCell(helper, item);
    }

    protected void bindGoodCell(BaseViewHolder helper, DmFreshGoodBean item) {
      GridLayoutGoodsCell cell = (GridLayoutGoodsCell) helper.itemView;
      cell.showDmGoodInfo(item);
    }
  }
}
