/*
 * Shows a small red-packet image that opens a share link when tapped. onGetServerData reads the
 * red envelope info of the order held by VipAppOrderDetailModel. Through the bound presenter's
 * view model, it then shows or hides that model's red-packet view and, two seconds after showing
 * it, starts a floating-out animation on it. A click routes the stored share URL through
 * RouteBridge, labelled with the page it came from. bindPresenter must be called before
 * onGetServerData.
 */
package com.melrevan.vip.ui.order.detail.app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.framework.api.utils.HostUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.order.domain.OnLineOrder;
import com.melrevan.buy.portal.order.domain.RedEnvelopeInfo;
import com.melrevan.buy.proxybridge.RouteBridge;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.utils.PhoneUtils;
import com.melrevan.buy.utils.ViewUtils;
import com.melrevan.vip.ui.order.detail.app.VipAppOrderDetailActivity;
import com.melrevan.vip.ui.order.detail.app.model.VipAppOrderDetailModel;
import com.melrevan.vip.ui.order.detail.app.presenter.VipAppOrderDetailPresenter;

/**
 * 订单详情页/付款成功页的小红包
 */
public class VipSmallRedPacketView extends AppCompatImageView implements OrderDetailCallback {

    private static final String TAG = VipSmallRedPacketView.class.getSimpleName();
    private RedEnvelopeInfo redEnvelopeInfo;
    private VipAppOrderDetailPresenter presenter;

    public VipSmallRedPacketView(Context context) {
        this(context, null);
    }

    public VipSmallRedPacketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipSmallRedPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageResource(R.drawable.icon_hongbao_small);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored info comes from setData, which showRedPacket calls; a missing info or
                // empty share URL gives a toast instead of routing.
                if (redEnvelopeInfo == null || TextUtils.isEmpty(redEnvelopeInfo.shareUrl)) {
                    ToastUtils.showToast("分享内容为空，请稍后再试~");
                    return;
                }
                String source = isOrderDetailPage() ? "订单详情页" : "付款成功页";
                RouteBridge.getInstance().parseRouteUrl(getCurrentActivity(), redEnvelopeInfo.shareUrl, source);
            }
        });
    }

    /**
     * Walks down the ContextWrapper chain to the first Activity, so an activity wrapped in a theme
     * wrapper is found after one getBaseContext step. If no activity is found, it returns the
     * view's own context.
     */
    public Context getCurrentActivity() {
        Context context = getContext();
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

    /**
     * Checks the unwrapped activity, so a wrapped detail-page context still counts as the order
     * detail page.
     */
    private boolean isOrderDetailPage() {
        return getCurrentActivity() instanceof VipAppOrderDetailActivity;
    }

    public void bindPresenter(VipAppOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGetServerData() {
        showRedPacket(VipAppOrderDetailModel.getInstance().getOnLineOrder());
    }

    private void showRedPacket(OnLineOrder onLineOrder) {
        RedEnvelopeInfo redEnvelopeInfo = onLineOrder.getRedEnvelopeInfo();
        // When the view model disables the red packet, the info is dropped so the hiding branch
        // below runs.
        if (!presenter.getViewModel().showRedPacketEnable()) {
            redEnvelopeInfo = null;
        }
        //没数据，或者分享链接为空，隐藏
        if (redEnvelopeInfo == null || TextUtils.isEmpty(redEnvelopeInfo.shareUrl)) {
            // Visibility is applied to the view model's red-packet view, which need not be this
            // instance.
            ViewUtils.setViewVisibility(TAG, presenter.getViewModel().getRedPacketView(), GONE);
            return;
        }

        //有数据可以显示出来
        setData(redEnvelopeInfo);
        ViewUtils.setViewVisibility(TAG, presenter.getViewModel().getRedPacketView(), VISIBLE);
        //两秒后，红包浮出
        new Handler().postDelayed(() -> {
            // Skips the animation if the host activity is no longer alive when the delay ends.
            if (!HostUtils.isHostAlive(getCurrentActivity())) {
                return;
            }
            TranslateAnimation flotingOutAnimation = PhoneUtils.getFloatingOutAnimation();
            presenter.getViewModel().getRedPacketView().startAnimation(flotingOutAnimation);
            // startNow starts the animation immediately instead of waiting for the next drawn
            // frame.
            flotingOutAnimation.startNow();
        }, 2000);
    }
}
