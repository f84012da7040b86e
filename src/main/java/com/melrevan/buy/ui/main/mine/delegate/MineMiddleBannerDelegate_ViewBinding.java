/*
 * Connects a MineMiddleBannerDelegate to its layout by looking up the banner RecyclerView and its
 * RelativeLayout container into the delegate's fields. Construction throws if either id is missing
 * or has the wrong type. unbind clears both fields and may run only once, because a second call
 * throws.
 */
package com.melrevan.buy.ui.main.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class MineMiddleBannerDelegate_ViewBinding implements Unbinder {
  private MineMiddleBannerDelegate target;

  public MineMiddleBannerDelegate_ViewBinding(MineMiddleBannerDelegate target, View source) {
    this.target = target;

    target.mRvMineMiddleBanner = Utils.findRequiredViewAsType(source, R.id.rv_mine_middle_banner, "field 'mRvMineMiddleBanner'", RecyclerView.class);
    target.mLlMineMiddleBanner = Utils.findRequiredViewAsType(source, R.id.ll_mine_middle_banner, "field 'mLlMineMiddleBanner'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineMiddleBannerDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMineMiddleBanner = null;
    target.mLlMineMiddleBanner = null;
  }
}
