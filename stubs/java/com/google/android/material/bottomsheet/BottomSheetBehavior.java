// Stand-in for Google Material: a bottom sheet's state for a view; collapsed shows only the peek height at the bottom
// (the rest is translated below), expanded shows the whole view.
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Sets translationY at once rather than animating. The from method attaches a behavior to any
 * view, while Material throws unless the view is a CoordinatorLayout child with a
 * BottomSheetBehavior.
 */
public class BottomSheetBehavior<V extends View> {
  public static final int STATE_DRAGGING = 1;
  public static final int STATE_SETTLING = 2;
  public static final int STATE_EXPANDED = 3;
  public static final int STATE_COLLAPSED = 4;
  public static final int STATE_HIDDEN = 5;

  private static final Map<View, BottomSheetBehavior<?>> BEHAVIORS = new WeakHashMap<>();

  private V view;
  private int state = STATE_COLLAPSED;
  private int peekHeight;
  private boolean hideable;

  @SuppressWarnings("unchecked")
  @NonNull
  public static <V extends View> BottomSheetBehavior<V> from(@NonNull V view) {
    BottomSheetBehavior<V> behavior = (BottomSheetBehavior<V>) BEHAVIORS.get(view);
    if (behavior == null) {
      behavior = new BottomSheetBehavior<>();
      behavior.view = view;
      BEHAVIORS.put(view, behavior);
      view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> BEHAVIORS.get(v).apply());
    }
    return behavior;
  }

  public void setHideable(boolean hideable) {
    this.hideable = hideable;
    if (!hideable && state == STATE_HIDDEN) {
      setState(STATE_COLLAPSED);
    }
  }

  public boolean isHideable() {
    return hideable;
  }

  public void setPeekHeight(int peekHeight) {
    this.peekHeight = Math.max(0, peekHeight);
    apply();
  }

  public int getPeekHeight() {
    return peekHeight;
  }

  public void setState(int state) {
    if (state == STATE_HIDDEN && !hideable) {
      return;
    }
    this.state = state;
    apply();
  }

  public int getState() {
    return state;
  }

  private void apply() {
    if (view == null) {
      return;
    }
    switch (state) {
      case STATE_EXPANDED:
        view.setTranslationY(0);
        break;
      case STATE_HIDDEN:
        view.setTranslationY(view.getHeight());
        break;
      default:
        view.setTranslationY(Math.max(0, view.getHeight() - peekHeight));
        break;
    }
  }
}
