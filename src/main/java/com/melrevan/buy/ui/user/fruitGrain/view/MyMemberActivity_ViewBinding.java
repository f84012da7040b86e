/*
 * Looks up the member screen's views inside a root view, stores them in the activity's fields, and
 * forwards their taps to the activity. Plain taps go to its onClick and grid item taps go to its
 * onItemClick. Each view that gets a listener is also kept in a private field, so that unbind can
 * detach the listener after the activity's fields have been nulled. unbind releases everything
 * once, and a second call throws.
 */
package com.melrevan.buy.ui.user.fruitGrain.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.common.widget.progress.FruitGrainProgressBar;

public class MyMemberActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is what marks the bindings as
   * already released.
   */
  private MyMemberActivity target;
  /**
   * These six views are the ones with listeners attached, kept here so unbind can still reach them
   * after the matching activity fields are cleared.
   */
  private View memberLevelView;
  private View vipCardView;
  private View memberRightsView;
  private View activateTipView;
  private View seeRuleView;
  private View topBarView;

  public MyMemberActivity_ViewBinding(MyMemberActivity target) {
    // Searches the whole window from its decor view, so this must run after the activity has set
    // its content view, or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyMemberActivity_ViewBinding(MyMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and castView fails with a message naming the
    // field if the view is not a TextView; the found view is also captured in view for the
    // listener below.
    target.memberLevelTv = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_my_member_member_level, "field 'memberLevelTv' and method 'onClick'"), R.id.tv_my_member_member_level, "field 'memberLevelTv'", TextView.class);
    memberLevelView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so the activity's onClick is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only looked up and cast, with no listener, so they are not kept in private
    // fields.
    target.memberLevelIv = Utils.findRequiredViewAsType(source, R.id.iv_my_member_member_level, "field 'memberLevelIv'", ImageView.class);
    target.layoutVipCard = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_my_vip_member_card, "field 'layoutVipCard' and method 'onClick'"), R.id.rl_my_vip_member_card, "field 'layoutVipCard'", RelativeLayout.class);
    vipCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVipLevelUpgradeDesc = Utils.findRequiredViewAsType(source, R.id.tv_my_member_member_level_update_detail, "field 'tvVipLevelUpgradeDesc'", TextView.class);
    target.fruitGrainProgressBar = Utils.findRequiredViewAsType(source, R.id.fgp_my_member_member_level_progress, "field 'fruitGrainProgressBar'", FruitGrainProgressBar.class);
    target.tvFruitGrainAmount = Utils.findRequiredViewAsType(source, R.id.tv_my_member_member_level_progress_value, "field 'tvFruitGrainAmount'", TextView.class);
    target.memberRightsGridView = Utils.castView(view = Utils.findRequiredView(source, R.id.gv_member_rights, "field 'memberRightsGridView' and method 'onItemClick'"), R.id.gv_member_rights, "field 'memberRightsGridView'", GridView.class);
    memberRightsView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p2);
      }
    });
    target.activateAdIv = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_my_member_heart_enjoy_activate_tip, "field 'activateAdIv' and method 'onClick'"), R.id.iv_my_member_heart_enjoy_activate_tip, "field 'activateAdIv'", ImageView.class);
    activateTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No activity field receives this view; it is bound only for its click, so the private field
    // is its only reference.
    view = Utils.findRequiredView(source, R.id.tv_my_member_see_rule, "method 'onClick'");
    seeRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_my_vip_top_bar, "method 'onClick'");
    topBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyMemberActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberLevelTv = null;
    target.memberLevelIv = null;
    target.layoutVipCard = null;
    target.tvVipLevelUpgradeDesc = null;
    target.fruitGrainProgressBar = null;
    target.tvFruitGrainAmount = null;
    target.memberRightsGridView = null;
    target.activateAdIv = null;

    // Listeners are removed through the stored views, which breaks the reference from each view
    // back to this binding and to the activity.
    memberLevelView.setOnClickListener(null);
    memberLevelView = null;
    vipCardView.setOnClickListener(null);
    vipCardView = null;
    ((AdapterView<?>) memberRightsView).setOnItemClickListener(null);
    memberRightsView = null;
    activateTipView.setOnClickListener(null);
    activateTipView = null;
    seeRuleView.setOnClickListener(null);
    seeRuleView = null;
    topBarView.setOnClickListener(null);
    topBarView = null;
  }
}
