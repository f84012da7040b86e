/*
 * Extends CommonStateView with a loading overlay and preset empty, no-network and error screens.
 * The overlay is the LocalLoadingView with id loading_view. Every show-loading variant goes
 * through setLoadingState. That method resets two flags, can arm a 5-second task that hides the
 * overlay, then shows the overlay and hides the state view. hideLoadingView cancels that task and
 * sets both flags. hideLoadingViewForce only hides the overlay. The error-style screens wrap the
 * caller's click listener so that it runs only when the network is connected.
 */
package com.melrevan.android.basic.widget.state;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.componentservice.R;
import com.melrevan.android.framework.api.utils.NetworkUtils;
import com.melrevan.android.ui.state.CommonStateView;

/**
 *
 * 通用的loading_刷新界面
 */
@Deprecated
public class RefreshStateView extends CommonStateView {

    /**
     * Set true by the timeout task and by hideLoadingView, and reset to false each time loading is
     * shown.
     */
    private boolean loadingTimedOut;   // 加载超时
    /**
     * Becomes true only through hideLoadingView and false again in setLoadingState.
     */
    private boolean loadingHidden;
    /**
     * setLoadingState posts this task with a 5000 ms delay. Running it goes through this class's
     * hideLoadingView, so the overlay disappears after 5 s unless something hid it first.
     */
    private Runnable hideLoadingTask = () -> {
        loadingTimedOut = true;
        hideLoadingView();
    };
    private LocalLoadingView localLoadingView;

    public RefreshStateView(Context context) {
        super(context);
        init();
    }

    public RefreshStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RefreshStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public int bindLayout() {
        return R.layout.ui_common_refresh_state_view;
    }

    public void init() {
        // The lookup starts from the top of the hierarchy this view is in and can return null,
        // which every later use of localLoadingView checks.
        localLoadingView = getRootView().findViewById(R.id.loading_view);
        // Starts hidden through the parent version, so this class's flags and localLoadingView are not
        // touched here.
        super.hideLoadingView();
    }

    @Override
    public void showLoadingView() {
        setLoadingState(R.color.color_white, true);
    }

    @Override
    public void showLoadingViewOnly() {
        // Same as showLoadingView, but the overlay gets the color_transparent background instead
        // of white, and the timeout is always armed.
        setLoadingState(R.color.color_transparent, true);
    }

    /**
     * Lets a caller show the white overlay without the 5-second automatic hide by passing false.
     */
    public void showLoadingView(boolean needTimeOut) {
        setLoadingState(R.color.color_white, needTimeOut);
    }

    private void setLoadingState(int bgColor, boolean needTimeOut) {
        loadingTimedOut = false;
        loadingHidden = false;
        if (needTimeOut) {
            // Removing the earlier task first restarts the window instead of queueing several
            // hides. For example, calls at 0 s and 3 s lead to a single hide at 8 s.
            removeCallbacks(hideLoadingTask);
            postDelayed(hideLoadingTask, 5000);
        }
        if (localLoadingView != null) {
            // Brought to the front so the overlay draws above the state content added by the
            // parent class.
            localLoadingView.bringToFront();
            localLoadingView.setBackgroundColor(ActivityCompat.getColor(getContext(),bgColor));
            localLoadingView.setVisibility(View.VISIBLE);
            localLoadingView.loadingStart();
        }
        show();
        // Hiding the state view also sets this view's own background to transparent, so only the
        // overlay's colour shows while loading.
        hideStateView();
    }

    @Override
    public void showStateView() {
        super.showStateView();
        // The state screen gets the app background colour; hideStateView switches it back to
        // transparent.
        this.setBackgroundColor(ActivityCompat.getColor(getContext(),R.color.app_background_color));
    }

    @Override
    public void hideStateView() {
        super.hideStateView();
        this.setBackgroundColor(ActivityCompat.getColor(getContext(),R.color.color_transparent));
    }

    @Override
    public void hideLoadingView() {
        // Cancelling the pending task here keeps an earlier timeout from firing again after
        // loading has been hidden.
        loadingTimedOut = true;
        loadingHidden = true;
        removeCallbacks(hideLoadingTask);
        if (localLoadingView != null) {
            localLoadingView.setVisibility(View.GONE);
            localLoadingView.loadingFinish();
        }
    }

    /**
     * Hides only the overlay. The flags keep their values, and a pending timeout task still runs
     * when it comes due.
     */
    public void hideLoadingViewForce() {
        if (localLoadingView != null) {
            localLoadingView.setVisibility(View.GONE);
            localLoadingView.loadingFinish();
        }
    }

    public void setEmptyState() {
        // Uses the home chart default image and the default empty text.
        setEmptyState(R.drawable.home_chart_defaultpage, "内容为空");
    }

    public void setEmptyState(int imgId) {
        setEmptyState(imgId, "内容为空");
    }

    @Override
    public void setEmptyState(String msg) {
        setEmptyState(R.drawable.home_chart_defaultpage, msg);
    }

    @Override
    public void setEmptyState(int imgId, String msg) {
        super.setEmptyState(imgId, msg);
    }

    public void setEmptyState(OnClickListener listener) {
        setEmptyState("内容为空", listener);
    }

    public void setEmptyState(String msg, OnClickListener listener) {
        // With a listener, the empty state is built as an error state with the retry button and
        // the disconnection image, not the empty-page image.
        setErrorState(R.drawable.home_disconnection_defaultpag, msg, getContext().getString(R.string.home_error_btn_refresh_again), listener);
    }

    public void setEmptyState(int imgId, String msg, OnClickListener listener) {
        setErrorState(imgId, msg, getContext().getString(R.string.home_error_btn_refresh_again), listener);
    }

    public void setNetworkState(OnClickListener listener) {
        setNetworkState(R.drawable.home_disconnection_defaultpag, listener);
    }

    public void setNetworkState(int imgId, OnClickListener listener) {
        // Message and button text come from string resources, so they follow the app's language.
        setErrorState(imgId, getContext().getString(R.string.home_error_msg_no_signal), getContext().getString(R.string.home_error_btn_refresh_again), listener);
    }

    public void setErrorState(int imgId, String msg, String btn, OnClickListener listener) {
        // Connectivity is checked on each click. With no network the no-network toast shows and
        // the listener is skipped. A null listener leaves only that check.
        setBtnStateView(imgId, msg, btn, v -> {
            if (!NetworkUtils.isNetworkConected(getContext())) {
                ToastUtils.showNoNetworkToast();
                return;
            }
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

}
