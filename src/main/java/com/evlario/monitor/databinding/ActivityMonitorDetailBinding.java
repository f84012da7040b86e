/*
 * Holds the root ConstraintLayout of layout activity_monitor_detail and six of its child views,
 * each found once by id in bind. Both inflate methods build the layout and delegate to bind. bind
 * looks up ivBack, ivCopy, ivShare, tabLayout, tvTitle and viewPager in that order and throws on
 * the first one absent, so every field of a built binding is non-null.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlario.monitor.R;

/**
 * A view binding class for the resource {@code layout/activity_monitor_detail.xml}
 */
public final class ActivityMonitorDetailBinding implements ViewBinding {
  /**
   * The view root of the resource {@code layout/activity_monitor_detail.xml}.
   */
  @NonNull
  private final ConstraintLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivCopy;

  public final ImageView ivShare;

  /**
   * Nothing here links these tabs to viewPager; each is held as a separate reference.
   */
  public final TabLayout tabLayout;

  public final TextView tvTitle;

  public final ViewPager viewPager;

  private ActivityMonitorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCopy, @NonNull ImageView ivShare,
      @NonNull TabLayout tabLayout, @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivShare = ivShare;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. With attachToParent true the root is added to parent by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_monitor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorDetailBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing
    String missingId;
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivCopy";
      ImageView ivCopy = rootView.findViewById(R.id.iv_copy);
      if (ivCopy == null) {
        break missingId;
      }

      missingId = "ivShare";
      ImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewPager";
      // Unlike the snake_case ids above, this id is R.id.viewPager. A layout using another
      // spelling fails here, with the message naming viewPager.
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last, after all six lookups pass. A root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ActivityMonitorDetailBinding((ConstraintLayout) rootView, ivBack, ivCopy, ivShare,
          tabLayout, tvTitle, viewPager);
    }
    // Only a break reaches this line. missingId holds the field name set just before the failing
    // lookup; for example, a layout without R.id.iv_share gives a message ending in ivShare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
