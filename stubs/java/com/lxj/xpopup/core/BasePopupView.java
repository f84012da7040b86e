// Stand-in for XPopup: a popup view shown over the activity (added to its window's decor view), with shadow,
// back-press and touch-outside dismissal and the life-cycle calls initPopupContent/onCreate/onShow/onDismiss.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

public abstract class BasePopupView extends FrameLayout {
  public PopupInfo popupInfo;
  public PopupStatus popupStatus = PopupStatus.Dismiss;
  private boolean isCreated = false;
  private Runnable dismissWithRunnable;

  public BasePopupView(@NonNull Context context) {
    super(context);
    setId(View.generateViewId());
    setClickable(true);
  }

  /** Adds the popup to the activity's window and runs its creation and show callbacks. */
  public BasePopupView show() {
    // As in the library, a popup that is still dismissing is not shown again.
    if (popupStatus == PopupStatus.Showing || popupStatus == PopupStatus.Show || popupStatus == PopupStatus.Dismissing) {
      return this;
    }
    Activity activity = XPopupUtils.context2Activity(getContext());
    if (activity == null || activity.isFinishing()) {
      return this;
    }
    if (popupInfo == null) {
      popupInfo = new PopupInfo();
    }
    // This host always shows popups inside the activity's window (view mode).
    popupInfo.isViewMode = true;
    ViewGroup host = (ViewGroup) activity.getWindow().getDecorView();
    if (getParent() instanceof ViewGroup) {
      ((ViewGroup) getParent()).removeView(this);
    }
    host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    init();
    return this;
  }

  protected void init() {
    popupStatus = PopupStatus.Showing;
    if (!isCreated) {
      initPopupContent();
      isCreated = true;
      onCreate();
      if (popupInfo.xPopupCallback != null) {
        popupInfo.xPopupCallback.onCreated(this);
      }
    }
    setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : 0);
    if (popupInfo.xPopupCallback != null) {
      popupInfo.xPopupCallback.beforeShow(this);
    }
    beforeShow();
    focusAndProcessBackPress();
    doAfterShow();
  }

  private void focusAndProcessBackPress() {
    if (!popupInfo.isRequestFocus) {
      return;
    }
    setFocusableInTouchMode(true);
    requestFocus();
    setOnKeyListener((v, keyCode, event) -> {
      if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
        processBackPress();
      }
      return keyCode == KeyEvent.KEYCODE_BACK;
    });
  }

  /** What a back press does while the popup shows: dismiss, unless the popup or its callback keeps it. */
  protected void processBackPress() {
    if (popupInfo == null || !popupInfo.isDismissOnBackPressed) {
      return;
    }
    if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) {
      return;
    }
    if (onBackPressed()) {
      return;
    }
    dismiss();
  }

  protected void doAfterShow() {
    popupStatus = PopupStatus.Show;
    onShow();
    if (popupInfo.xPopupCallback != null) {
      popupInfo.xPopupCallback.onShow(this);
    }
  }

  public void dismiss() {
    if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) {
      return;
    }
    popupStatus = PopupStatus.Dismissing;
    if (popupInfo.xPopupCallback != null) {
      popupInfo.xPopupCallback.beforeDismiss(this);
    }
    beforeDismiss();
    clearFocus();
    KeyboardUtils.hideSoftInput(this);
    // As in the library, the popup leaves once its dismiss animation (none here) has run: on the next main-loop turn.
    main.removeCallbacks(afterDismiss);
    main.post(afterDismiss);
  }

  private final Handler main = new Handler(Looper.getMainLooper());
  private final Runnable afterDismiss = this::doAfterDismiss;

  protected void doAfterDismiss() {
    if (getParent() instanceof ViewGroup) {
      ((ViewGroup) getParent()).removeView(this);
    }
    popupStatus = PopupStatus.Dismiss;
    onDismiss();
    if (popupInfo.xPopupCallback != null) {
      popupInfo.xPopupCallback.onDismiss(this);
    }
    if (dismissWithRunnable != null) {
      Runnable runnable = dismissWithRunnable;
      dismissWithRunnable = null;
      runnable.run();
    }
    if (popupInfo.isDestroyOnDismiss) {
      isCreated = false;
      removeAllViews();
    }
  }

  public void dismissWith(Runnable runnable) {
    this.dismissWithRunnable = runnable;
    dismiss();
  }

  public void delayDismiss(long delay) {
    if (delay < 0) {
      delay = 0;
    }
    postDelayed(this::dismiss, delay);
  }

  public void delayDismissWith(long delay, Runnable runnable) {
    this.dismissWithRunnable = runnable;
    delayDismiss(delay);
  }

  /** Hides the soft keyboard if it shows, else dismisses. */
  public void smartDismiss() {
    if (KeyboardUtils.isSoftInputShown(this)) {
      KeyboardUtils.hideSoftInput(this);
    } else {
      dismiss();
    }
  }

  public boolean isShow() {
    return popupStatus != PopupStatus.Dismiss;
  }

  public boolean isDismiss() {
    return popupStatus == PopupStatus.Dismiss;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return customTouchEvent(event);
  }

  /** The activity's content view (under this popup). */
  protected View getActivityContentView() {
    Activity activity = XPopupUtils.context2Activity(getContext());
    return activity == null ? null : activity.getWindow().getDecorView().findViewById(android.R.id.content);
  }

  /** Handles a touch on the popup: a tap outside the content dismisses it when allowed. */
  public boolean customTouchEvent(MotionEvent event) {
    View content = getPopupContentView();
    if (content != null && event.getAction() == MotionEvent.ACTION_UP) {
      Rect rect = new Rect();
      content.getGlobalVisibleRect(rect);
      int[] self = new int[2];
      getLocationOnScreen(self);
      if (!rect.contains((int) event.getX() + self[0], (int) event.getY() + self[1])) {
        if (popupInfo != null) {
          if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onClickOutside(this);
          }
          if (popupInfo.isDismissOnTouchOutside) {
            dismiss();
          }
          if (popupInfo.isClickThrough) {
            return false;
          }
        }
      }
    }
    return true;
  }

  /** The popup's own layout id; subclasses that inflate content return it. */
  protected int getImplLayoutId() {
    return 0;
  }

  /** The container that holds the implementation view. */
  public View getPopupContentView() {
    return getChildCount() == 0 ? null : getChildAt(0);
  }

  /** The view inflated from getImplLayoutId(). */
  public View getPopupImplView() {
    View content = getPopupContentView();
    if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
      return ((ViewGroup) content).getChildAt(0);
    }
    return content;
  }

  protected int getMaxWidth() {
    return popupInfo == null ? 0 : popupInfo.maxWidth;
  }

  protected int getMaxHeight() {
    return popupInfo == null ? 0 : popupInfo.maxHeight;
  }

  protected int getPopupWidth() {
    return popupInfo == null ? 0 : popupInfo.popupWidth;
  }

  protected int getPopupHeight() {
    return popupInfo == null ? 0 : popupInfo.popupHeight;
  }

  public int getAnimationDuration() {
    return popupInfo == null || popupInfo.animationDuration < 0 ? 300 : popupInfo.animationDuration;
  }

  protected void initPopupContent() {
  }

  protected void onCreate() {
  }

  protected void beforeShow() {
  }

  protected void onShow() {
  }

  protected void beforeDismiss() {
  }

  protected void onDismiss() {
  }

  /** Returns true to keep the popup on a back press. */
  protected boolean onBackPressed() {
    return false;
  }

  /** A container that keeps its child within the popup's max width and height. */
  protected FrameLayout newSizedContainer() {
    return new FrameLayout(getContext()) {
      @Override
      protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = getMaxWidth();
        int maxHeight = getMaxHeight();
        if (maxWidth > 0 && MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
          widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : MeasureSpec.getMode(widthMeasureSpec));
        }
        if (maxHeight > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(heightMeasureSpec) > maxHeight)) {
          heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
    };
  }

  /** Inflates getImplLayoutId() into the container, applying getPopupWidth/Height when set. */
  protected void addInnerContent(ViewGroup container, int gravity) {
    if (container.getChildCount() > 0 || getImplLayoutId() == 0) {
      return;
    }
    View contentView = android.view.LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
    ViewGroup.LayoutParams lp = contentView.getLayoutParams();
    FrameLayout.LayoutParams params = lp == null
        ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        : new FrameLayout.LayoutParams(lp);
    params.gravity = gravity;
    if (getPopupWidth() > 0) {
      params.width = getPopupWidth();
    }
    if (getPopupHeight() > 0) {
      params.height = getPopupHeight();
    }
    container.addView(contentView, params);
  }
}
