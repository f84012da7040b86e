/*
 * Fills MineFragment's two @BindView fields from the inflated root, looking each one up by id and
 * type, and clears them again on unbind. Utils.findRequiredViewAsType throws if a view is missing
 * or has the wrong type. unbind may run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.melrevan.buy.ui.main.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.scrollViewParent = Utils.findRequiredViewAsType(source, R.id.srl_mine_scroll_layout, "field 'scrollViewParent'", SmartRefreshLayout.class);
    target.pullDownLoadingIv = Utils.findRequiredViewAsType(source, R.id.iv_mine_pull_down_bg, "field 'pullDownLoadingIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollViewParent = null;
    target.pullDownLoadingIv = null;
  }
}
