/*
 * Holds typed references to the views of the activity_monitor_main layout, so callers reach them
 * without repeated lookups. An instance comes either from inflate, which builds the layout and
 * then delegates to bind, or from bind on a view that is already inflated. bind resolves all six
 * child views in a fixed order and either returns a fully populated binding with final fields or
 * throws. No field is null afterwards.
 */
package com.evlario.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evlario.monitor.R;

public final class ActivityMonitorMainBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWifiAddress;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already found every argument and checked
   * that it is non-null.
   */
  private ActivityMonitorMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull ImageView ivSetting,
      @NonNull TextView tvClean, @NonNull TextView tvTitle, @NonNull TextView tvWifiAddress,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.ivSetting = ivSetting;
    this.tvClean = tvClean;
    this.tvTitle = tvTitle;
    this.tvWifiAddress = tvWifiAddress;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand afterwards, so root is the
    // layout's own top view and never the parent. Passing parent still lets the layout params from
    // the XML be resolved. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_monitor_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.bottom_navigation_view;
      missingId = "bottomNavigationView";
      BottomNavigationView bottomNavigationView = (BottomNavigationView) rootView.findViewById(id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      missingId = "ivSetting";
      ImageView ivSetting = (ImageView) rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      missingId = "tvClean";
      TextView tvClean = (TextView) rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wifi_address;
      missingId = "tvWifiAddress";
      TextView tvWifiAddress = (TextView) rootView.findViewById(id);
      if (tvWifiAddress == null) {
        break missingId;
      }

      id = R.id.view_pager;
      missingId = "viewPager";
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Binding any other view type
      // fails here, even after every child was found.
      return new ActivityMonitorMainBinding((ConstraintLayout) rootView, bottomNavigationView,
          ivSetting, tvClean, tvTitle, tvWifiAddress, viewPager);
    }
    // Reached only through a break. For example, if iv_setting is absent, missingId is still
    // "ivSetting" and the message reads "Missing required view with ID: ivSetting". tv_clean and
    // the later ids are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
