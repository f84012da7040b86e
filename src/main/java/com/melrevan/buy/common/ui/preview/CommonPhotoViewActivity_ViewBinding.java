/*
 * Fills the photo viewer's pager, page indicator, title bar, caption layout and caption text from
 * a source view, which defaults to the activity's window decor view; unbind nulls all five fields
 * once and throws if called again.
 */
package com.melrevan.buy.common.ui.preview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.android.basic.widget.CommonTitleBar;
import com.melrevan.android.ui.container.SuperViewPager;
import com.melrevan.buy.R;

public class CommonPhotoViewActivity_ViewBinding implements Unbinder {
  private CommonPhotoViewActivity target;

  public CommonPhotoViewActivity_ViewBinding(CommonPhotoViewActivity target) {
    // The single-argument form searches the whole window, so it needs the content layout already
    // set for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public CommonPhotoViewActivity_ViewBinding(CommonPhotoViewActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", SuperViewPager.class);
    target.tvIndicatorNum = Utils.findRequiredViewAsType(source, R.id.tv_indicator_num, "field 'tvIndicatorNum'", TextView.class);
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.mBottomTextLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_photo_text, "field 'mBottomTextLayout'", LinearLayout.class);
    target.mBottomText = Utils.findRequiredViewAsType(source, R.id.tv_common_photo_text, "field 'mBottomText'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonPhotoViewActivity target = this.target;
    // Guards against a second unbind, since target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvIndicatorNum = null;
    target.commonTitleBar = null;
    target.mBottomTextLayout = null;
    target.mBottomText = null;
  }
}
