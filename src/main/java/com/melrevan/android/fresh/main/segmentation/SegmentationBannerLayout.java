/*
 * A container for three split banners that starts hidden and fetches its data when run() is
 * called. It shows itself only when the data passes checkBannerData. On success, each child of the
 * inflated root, cast to SegmentationItem, gets the banner at the same index; a failed request or
 * rejected data hides the layout again. Click listeners are attached in a posted pass. Each click
 * reports an analytics element name chosen by position and routes the banner stored on that child
 * through IntentRouter, so child order in the layout must match the order of the banner list.
 */
package com.melrevan.android.fresh.main.segmentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.fresh.main.bean.SegmentationBanner;
import com.melrevan.android.fresh.main.model.FreshMainModel;
import com.melrevan.android.good.api.BannerContainer;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.BannerBinding;

import java.util.List;

public class SegmentationBannerLayout extends LinearLayout implements BannerContainer {

  private BannerBinding binding;

  public SegmentationBannerLayout(Context context) {
    this(context, null);
  }

  public SegmentationBannerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Hidden until run() receives data that passes the check, so an unfilled slot takes no space.
    setVisibility(GONE);

    binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gpf_p_main_layout_fresh_main_segmentation_banner, this, true);
    ViewGroup group = (ViewGroup) binding.getRoot();
    // The listeners are attached in a Runnable posted to the root, which runs on the UI thread
    // after the constructor has returned.
    group.post(new Runnable() {
      @Override
      public void run() {
        bindChildClicks(group);
      }
    });
  }

  private void bindChildClicks(final ViewGroup group) {
    for (int i = 0; i < group.getChildCount(); i++) {
      // Every direct child of the root is cast to SegmentationItem; a child of any other type
      // throws ClassCastException here.
      SegmentationItem itemView = (SegmentationItem) group.getChildAt(i);
      itemView.getRootView().setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // The index is looked up at click time from the child's current position in the group,
          // not captured from the loop counter.
          onItemJumperClick(v,group.indexOfChild(itemView.getRootView()));
        }
      });
    }
  }


  @AppClickEvent(eventCode = "21000030XX", replace_XX = true, eventName = "切分bannerXX", screenCode = "21000", screenName = "次日达首页", startIndex = 5)
  private void onItemJumperClick(View child , int index){
    SensorParams param = SensorParams.createOrGetEmpty(child);

    String position = getElementName(index);

    param.put("element_name", position);
    ViewGroup group = (ViewGroup) binding.getRoot();
    // The banner read here is the one run() last stored on this child, so a click routes to
    // whatever data was bound most recently.
    SegmentationItem segmentationItem = (SegmentationItem) group.getChildAt(index);
    SegmentationBanner segmentationBanner = segmentationItem.getSegmentationBanner();
    ServiceLocator.service(IntentRouter.class).parseIntentByOpenType(getContext(),
        segmentationBanner.getOpenType(), segmentationBanner.getOpenValue(),segmentationBanner.getSource(),segmentationBanner.getWxMiniProgram());


  }

  private String getElementName(int index) {
    String elementName;
    // Position 0 maps to the left-half name, 1 to the upper-right name, and every other index,
    // including 2, to the lower-right name.
    if (index == 0){
      elementName = "三切左半部分切分banner";
    }else if (index ==1){
      elementName = "三切右上部分切分banner";
    }else {
      elementName = "三切右下部分切分banner";

    }
    return elementName;
  }

  @Override
  public View getView() {
    return this;
  }

  // Needs exactly 3 banners: the first with at least 3 goods, the others with at least 2.
  private boolean checkBannerData(List<SegmentationBanner> data) {
    if (data == null || data.size() != 3) {
      Logger2.debug("次日达切分", "data返回数据不足3条，不展示");
      return false;
    }
    for (int i = 0; i < data.size(); i++) {
      SegmentationBanner banner = data.get(i);

      boolean doPass;
      if (i == 0) {
        // Example: goods counts [3, 2, 2] pass, while [2, 3, 3] fail at index 0 because the first
        // banner needs three.
        doPass = banner.getGoodsList().size() >= 3;
      } else {
        doPass = banner.getGoodsList().size() >= 2;
      }
      if (!doPass) {
        Logger2.debug("次日达切分", "第" + i + "条数据返回商品不足，不展示");
        return false;
      }
    }
    return true;
  }

  @Override
  public void run() {
    // A new FreshMainModel is created on each call; every response re-evaluates visibility and
    // rebinds the items.
    new FreshMainModel(getContext()).getHomeSegmentationBanner(new HttpCallback<List<SegmentationBanner>>() {
      @Override
      public void onSuccess(List<SegmentationBanner> data) {
        final boolean shouldDisplay = checkBannerData(data);
        if (!shouldDisplay) {
          // Visibility is changed only when it differs, so repeated failures do not trigger
          // redundant updates.
          if (getVisibility() != GONE) {
            setVisibility(GONE);
          }
          return;
        }

        if (getVisibility() != VISIBLE) {
          setVisibility(VISIBLE);
        }

        ViewGroup group = (ViewGroup) binding.getRoot();
        // Each child reads data.get(i), and checkBannerData has guaranteed exactly three entries,
        // so the layout must hold no more than three children.
        for (int i = 0; i < group.getChildCount(); i++) {
          SegmentationItem itemView = (SegmentationItem) group.getChildAt(i);
          itemView.setSegmentationBanner(data.get(i));
        }

      }

      @Override
      public void onFail(int errCode, HttpError error) {
        if (getVisibility() != GONE) {
          setVisibility(GONE);
        }
      }
    });
  }
}
