/*
 * Shows a loading overlay for each Activity class, with show and dismiss requests counted and run
 * in order. The static synchronized entry points ignore any Context that is not an Activity and
 * find a LoadingManager by the context's class name. They append a LoadingAction to that manager's
 * queue and run it at once only if the queue was empty. Each show raises showCount, a normal
 * dismiss lowers it, and the popup closes when it reaches zero. A forced dismiss closes the popup,
 * clears the queue and drops the manager. The popup's onShow and onDismiss callbacks post the
 * shared runnable after 50 ms to pull the next queued action.
 */
package com.melrevan.android.appui.alert;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.melrevan.android.appui.R;

import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

public class LoadingManager {

    /**
     * One queued request: either a show with its touch options, or a dismiss that is either
     * counted or forced.
     */
    private static class LoadingAction {

        private Context context;
        private boolean show;
        private boolean cancelable;
        private boolean supportMove;
        private boolean forceDismiss;

        /**
         * Used by dismiss and forceDismiss, which pass show as false; forceDismiss picks which
         * dismiss path runs.
         */
        public LoadingAction(Context context, boolean show, boolean forceDismiss) {
            this.context = context;
            this.show = show;
            this.forceDismiss = forceDismiss;
        }

        /**
         * Show request; supportMove stays false until setSupportMove is called.
         */
        public LoadingAction(Context context, boolean cancelable) {
            this.context = context;
            this.show = true;
            this.cancelable = cancelable;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public boolean isSupportMove() {
            return supportMove;
        }

        public void setSupportMove(boolean supportMove) {
            this.supportMove = supportMove;
        }
    }

    private static final String TAG = LoadingManager.class.getCanonicalName();

    /**
     * Pending actions; the head is taken with pollFirst either directly by an entry point or by
     * the posted runnable.
     */
    private final Deque<LoadingAction> actionQueue;
    private PGDLoadingPopupView loadingPopup;
    /**
     * Show requests not yet matched by a dismiss; it never goes below zero.
     */
    private int showCount;

    /**
     * One runnable instance is reused for every post, and each run processes at most one polled
     * action.
     */
    private final Runnable action;

    private LoadingManager() {
        actionQueue = new LinkedBlockingDeque<>();
        showCount = 0;
        action = new Runnable() {
            @Override
            public void run() {
                LoadingManager.this.processAction(actionQueue.pollFirst());
            }
        };
    }

    /**
     * Keyed by the Activity's class name, so two live instances of the same Activity class share
     * one entry.
     */
    private static Map<String, LoadingManager> map = new HashMap<>();

    /**
     * Defaults to a popup that lets touches through but does not close on an outside touch.
     */
    public static synchronized void showLoading(Context context) {
        showLoading(context, true);
    }

    public static synchronized void showLoading(Context context, boolean supportMove) {
        showLoading(context, false, supportMove);
    }

    /**
     * Because every call ends with a fresh manager, the count restarts. For example, showLoading
     * twice leaves showCount at 1, so a single dismiss closes the overlay.
     */
    public static synchronized void showLoading(Context context, boolean cancelable, boolean supportMove) {
        if (!(context instanceof Activity)) {
            return;
        }

        LoadingManager manager = map.get(context.getClass().getName());
        if (manager == null) {
            manager = new LoadingManager();
            map.put(context.getClass().getName(), manager);
        } else {
            // A repeated showLoading on an existing manager first force-dismisses the current
            // popup and drops every pending request, then continues with a fresh manager.
            manager.forceDismissInternal(context);
            manager = new LoadingManager();
            map.put(context.getClass().getName(), manager);
        }

        // cancelable becomes dismissOnTouchOutside, and it also decides the back-press behavior in
        // showLoadingPopup.
        LoadingAction loadingAction = new LoadingAction(context, cancelable);
        loadingAction.setSupportMove(supportMove);
        manager.actionQueue.addLast(loadingAction);
        // Runs at once only when this is the sole queued action; otherwise the runnable posted by
        // the popup callbacks drains the queue.
        if (manager.actionQueue.size() == 1) {
            manager.processAction(manager.actionQueue.pollFirst());
        }
    }

    /**
     * Counted dismiss: it hides the popup only once every show has been matched; it does nothing
     * when no manager exists for the class.
     */
    public static synchronized void dismiss(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }

        LoadingManager manager = map.get(context.getClass().getName());
        if (manager == null) {
            return;
        }

        manager.actionQueue.addLast(new LoadingAction(context, false, false));
        if (manager.actionQueue.size() == 1) {
            manager.processAction(manager.actionQueue.pollFirst());
        }
    }

    /**
     * Forced dismiss: it hides the popup no matter the count and removes the manager.
     */
    public static synchronized void forceDismiss(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }

        LoadingManager manager = map.get(context.getClass().getName());
        if (manager == null) {
            return;
        }

        manager.actionQueue.addLast(new LoadingAction(context, false, true));
        if (manager.actionQueue.size() == 1) {
            manager.processAction(manager.actionQueue.pollFirst());
        }
    }

    /**
     * Counts every show request, but builds the popup only once per manager, so later cancelable
     * and supportMove values do not change an existing popup.
     */
    private void showLoadingPopup(Context context, boolean isTouchOutside, boolean supportMove) {
        showCount++;
        if (loadingPopup == null) {
            // View mode with autoDismiss off keeps the popup under this manager's control, and
            // isClickThrough(supportMove) lets touches reach the page beneath.
            loadingPopup = (PGDLoadingPopupView) new XPopup.Builder(context)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(isTouchOutside)
                    .enableDrag(false)
                    .isViewMode(true)
                    .hasShadowBg(false)
                    .autoDismiss(false)
                    .isClickThrough(supportMove)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            // After the overlay appears, the next queued action is processed 50 ms
                            // later.
                            popupView.postDelayed(LoadingManager.this.action, 50);
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            // Clearing the reference makes the next show build a new popup, and
                            // resetting the count keeps later dismisses from counting stale shows.
                            if (loadingPopup != null) {
                                loadingPopup = null;
                            }
                            showCount = 0;
                            Log.i(TAG, "dismissLoading: 销毁了");
                            popupView.postDelayed(LoadingManager.this.action, 50);
                        }

                        @Override
                        public boolean onBackPressed(BasePopupView popupView) {
                            // When the overlay is not cancelable, a back press clears this manager
                            // and finishes the Activity; true is returned only in that case.
                            if (!isTouchOutside){
                                forceDismissInternal(context);

                                if (context instanceof Activity){
                                    ((Activity)context).finish();
                                }
                            }

                            return !isTouchOutside;
                        }
                    })
                    .asCustom(new PGDLoadingPopupView(context));
        }
        // A repeated show while the overlay is visible only raises showCount.
        if (!loadingPopup.isShow()) {
            loadingPopup.show();
        }
    }

    /**
     * Unlike the other static methods, this accepts any Context and returns false when no manager
     * is stored for its class.
     */
    public static synchronized boolean isShowing(Context context) {
        LoadingManager manager = map.get(context.getClass().getName());
        if (manager == null) {
            return false;
        }

        return manager.loadingPopup != null && manager.loadingPopup.isShow();
    }

    /**
     * For example, with showCount 2 a dismiss leaves 1, keeps the popup and processes the next
     * action now; with showCount 1 it reaches 0, closes the popup and drops the map entry.
     */
    private void decrementAndDismiss(Context context) {
        if (showCount > 0) {
            showCount--;
        }

        if (showCount <= 0 && loadingPopup != null) {
            loadingPopup.smartDismiss();
            map.remove(context.getClass().getName());
            Log.i(TAG, "dismissLoading: 执行dismiss");
        } else {
            processAction(actionQueue.pollFirst());
        }
    }

    /**
     * Hides the popup whatever the count, then resets the count and discards every pending action.
     */
    private void forceDismissInternal(Context context) {
        if (loadingPopup != null) {
            loadingPopup.smartDismiss();
            Log.i(TAG, "dismissLoading: 执行dismiss");
        }
        showCount = 0;
        actionQueue.clear();
        map.remove(context.getClass().getName());
    }

    /**
     * A null action means the queue had nothing to poll, and the method then returns without
     * acting.
     */
    private void processAction(LoadingAction action) {
        if (action == null) {
            if (!actionQueue.isEmpty()) {
                processAction(actionQueue.pollFirst());
            }
            return;
        }
        if (action.show) {
            showLoadingPopup(action.context, action.cancelable, action.supportMove);
        } else {
            if (action.forceDismiss) {
                forceDismissInternal(action.context);
            } else {
                decrementAndDismiss(action.context);
            }
        }
    }

    /**
     * Centered overlay that plays the looping animation from the asset pgd_loading.json while it
     * is visible.
     */
    private static class PGDLoadingPopupView extends CenterPopupView {

        private LottieAnimationView animationView;
        private float downX = 0f;
        private float downY = 0f;

        public PGDLoadingPopupView(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.ui_popup_loading;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            animationView = findViewById(R.id.animation_view);
            animationView.setAnimation("pgd_loading.json");
            animationView.loop(true);
            if (animationView != null) {
                animationView.playAnimation();
            }
        }

        @Override
        public int getAnimationDuration() {
            // Zero duration makes the overlay appear and vanish without a transition.
            return 0;
        }

        @Override
        protected void onShow() {
            super.onShow();
            // Restarts the animation if it was stopped while the view stayed built.
            if (animationView != null && !animationView.isAnimating()) {
                animationView.playAnimation();
            }
        }

        @Override
        protected void onDismiss() {
            // The animation is stopped and its reference dropped, so onShow cannot restart it
            // afterward.
            if (animationView != null) {
                if (animationView.isAnimating()) {
                    animationView.cancelAnimation();
                }
                animationView = null;
            }
            super.onDismiss();
        }

        @Override
        public boolean customTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                // For example, a down at (100, 100) and a move to (105, 112) differ by 12 on the y
                // axis, which exceeds 10, so the move is forwarded if click-through is enabled.
                case MotionEvent.ACTION_MOVE:
                    // 移动超过阈值时把事件传给下层页面
                    if (Math.abs(event.getX() - downX) > 10 || Math.abs(event.getY() - downY) > 10) {
                        if (popupInfo != null && popupInfo.isClickThrough) {
                            if (popupInfo.isViewMode || popupInfo.atView != null) {
                                // View mode, which LoadingManager always sets, sends the event to
                                // the Activity's content view instead of the Activity itself.
                                getActivityContentView().dispatchTouchEvent(event);
                            } else {
                                ((Activity) getContext()).dispatchTouchEvent(event);
                            }
                        }
                    }
                    break;
            }
            // The popup still handles the event itself, whether or not it was also forwarded.
            return super.customTouchEvent(event);
        }
    }
}
