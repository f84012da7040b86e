/*
 * Shows a small red packet image on the order detail page; tapping it opens the current red
 * envelope's share link through the route bridge. The image comes from the system config's
 * floating picture URL when there is one, otherwise from a bundled drawable. Data arrives through
 * the OrderDetailCallback: onGetServerData reads the online order from the AppOrderDetailModel
 * singleton. updateRedPacketView then decides visibility through the bound presenter's view model,
 * stores the data for the click handler and schedules a delayed floating-out animation.
 * bindPresenter must run before onGetServerData, because mPresenter is used without a null check.
 */
package com.melrevan.buy.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.framework.api.utils.HostUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.portal.order.domain.RedEnvelopeInfo;
import com.melrevan.buy.proxybridge.RouteBridge;
import com.melrevan.buy.ui.order.detail.app.model.AppOrderDetailModel;
import com.melrevan.buy.ui.order.detail.app.presenter.AppOrderDetailPresenter;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.utils.PhoneUtils;
import com.melrevan.buy.utils.ViewUtils;

public class SmallRedPacketView extends AppCompatImageView implements OrderDetailCallback {
    /**
     * Filled only through setData; the click handler needs it non-null with a non-empty shareUrl.
     */
    private RedEnvelopeInfo redEnvelopeInfo;
    private static final String TAG = SmallRedPacketView.class.getSimpleName();
    private AppOrderDetailPresenter mPresenter;

    public SmallRedPacketView(Context context) {
        this(context, null);
    }

    public SmallRedPacketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SmallRedPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String imageUrl = "";
        if (SystemConfigManager.getSystemConfig() != null) {
            imageUrl = SystemConfigManager.getSystemConfig().getShareActivityFloatingPic();
        }
        // An empty or absent URL falls back to the bundled drawable; when a URL is used, the same
        // drawable is also handed to the image loader.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().displayImage(imageUrl, this, R.drawable.icon_hongbao_small);
        } else {
            setImageResource(R.drawable.icon_hongbao_small);
        }

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Covers taps before updateRedPacketView has stored any data, or taps on data
                // whose share link is empty; the user gets a toast instead of navigation.
                if (redEnvelopeInfo == null || TextUtils.isEmpty(redEnvelopeInfo.shareUrl)) {
                    ToastUtils.showToast("分享内容为空，请稍后再试~");
                    return;
                }
                // The router receives the enclosing Activity when one can be found, not a wrapper
                // context.
                RouteBridge.getInstance().parseRouteUrl(getCurrentActivity(),
                        redEnvelopeInfo.shareUrl, "付款成功页");
                AnalyticsTracker.getInstance().trackAppClick("2314_支付成功页&231400007_发红包");

            }
        });
    }

    public Context getCurrentActivity() {
        Context context = getContext();
        // Unwraps the ContextWrapper chain, for example a ContextThemeWrapper around an Activity,
        // until an Activity is reached; if the chain ends without one, the view's own context is
        // returned.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return getContext();
    }

    public void setData(RedEnvelopeInfo data) {
        redEnvelopeInfo = data;
    }

    public void bindPresenter(AppOrderDetailPresenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    public void onGetServerData() {
        RedEnvelopeInfo redEnvelopeInfo = null;
        if (AppOrderDetailModel.getInstance().getOnLineOrder() != null) {

            redEnvelopeInfo = AppOrderDetailModel.getInstance().getOnLineOrder().getRedEnvelopeInfo();
        }
        updateRedPacketView(redEnvelopeInfo);

    }

    private void updateRedPacketView(RedEnvelopeInfo redEnvelopeInfo) {
        // When the view model disables the red packet, the data is dropped so that the next branch
        // hides the view.
        if (!mPresenter.getViewModel().showRedPacketEnable()) {
            redEnvelopeInfo = null;
        }

        if (redEnvelopeInfo == null || TextUtils.isEmpty(redEnvelopeInfo.shareUrl)) {
            // The visibility change targets the view model's red packet view, not necessarily this
            // instance; setData is skipped on this branch, so any earlier data stays stored.
            ViewUtils.setViewVisibility(TAG, mPresenter.getViewModel().getRedPacketView(), View.GONE);
        } else {
            setData(redEnvelopeInfo);
            ViewUtils.setViewVisibility(TAG, mPresenter.getViewModel().getRedPacketView(), View.VISIBLE);
            // After 2000 ms the floating-out animation runs, but only if the host returned by
            // getCurrentActivity is still alive, since the page may close during the delay.
            postDelayed(() -> {
                if (!HostUtils.isHostAlive(getCurrentActivity())) {
                    return;
                }
                TranslateAnimation animation = PhoneUtils.getFloatingOutAnimation();
                mPresenter.getViewModel().getRedPacketView().startAnimation(animation);
                animation.startNow();
            }, 2000);
        }
    }

}
