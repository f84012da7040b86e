/*
 * Binds the include_status_bar_view_layout layout, exposing its root and its single v_status_bar
 * view, with inflate delegating to bind.
 */
package com.evlario.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlario.monitor.R;

public final class IncludeStatusBarViewLayoutBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final View vStatusBar;

  private IncludeStatusBarViewLayoutBinding(@NonNull View rootView, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStatusBarViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStatusBarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_status_bar_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStatusBarViewLayoutBinding bind(@NonNull View rootView) {
    // The root is kept as a plain View with no cast, so any root type is accepted. If rootView
    // itself carries this id, findViewById returns rootView, and vStatusBar and the root are then
    // the same view.
    View vStatusBar = rootView.findViewById(R.id.v_status_bar);
    if (vStatusBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("vStatusBar"));
    }

    return new IncludeStatusBarViewLayoutBinding(rootView, vStatusBar);
  }
}
