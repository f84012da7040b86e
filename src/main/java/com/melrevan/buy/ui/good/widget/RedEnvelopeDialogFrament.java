/*
 * Shows a red-envelope dialog with two taps: close, or open the share link held in a
 * RedEnvelopeInfo. newInstance stores the info in the arguments bundle, and onCreateView binds the
 * views and reads the info back. onCreateView also picks a remote image from the system config or
 * falls back to a bundled drawable. Each dismiss notifies the optional listener, including the
 * dismisses that both click handlers trigger.
 */
package com.melrevan.buy.ui.good.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.basic.ui.BaseDialogFragment;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.buy.R;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.portal.order.domain.RedEnvelopeInfo;
import com.melrevan.buy.proxybridge.RouteBridge;

public class RedEnvelopeDialogFrament extends BaseDialogFragment {

    @BindView(R.id.iv_red_envelope_image)
    ImageView imageView;

    Unbinder unbinder;

    private final String TAG = RedEnvelopeDialogFrament.class.getSimpleName();
    private RedEnvelopeInfo redEnvelopeInfo;
    private OnSmallRedEnvelopeListener dismissListener;

    public void setOnDismissListener(OnSmallRedEnvelopeListener listener) {
        this.dismissListener = listener;
    }

    /**
     * The info is stored as a Serializable under the key "redEnvelopeInfo", and onCreateView must
     * read it with that same key; arguments also outlive fragment recreation, unlike a plain
     * field.
     */
    public static RedEnvelopeDialogFrament newInstance(RedEnvelopeInfo redEnvelopeInfo) {
        RedEnvelopeDialogFrament dialogFragment = new RedEnvelopeDialogFrament();
        Bundle args = new Bundle();
        args.putSerializable("redEnvelopeInfo", redEnvelopeInfo);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.dialog_redenvelope, container, false);
        // Binding must happen before imageView is used; the Unbinder it returns is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        initDialogStyle(false, true);
        if (getArguments() != null) {
            redEnvelopeInfo = (RedEnvelopeInfo) getArguments().getSerializable("redEnvelopeInfo");
        }
        // The URL starts empty so that a missing system config falls through to the bundled image.
        String shareActivityPic = "";
        if (SystemConfigManager.getSystemConfig() != null) {
            shareActivityPic = SystemConfigManager.getSystemConfig().getShareActivityPic();
        }

        if (!TextUtils.isEmpty(shareActivityPic)) {
            // The image is loaded from the URL, with a transparent drawable standing in until it
            // arrives.
            ImageLoader.getInstance().displayImage(shareActivityPic, imageView, R.drawable.default_transparent_bg);
        } else {
            imageView.setImageResource(R.drawable.icon_hongbao);
        }
        return rootView;
    }

    @Override
    public String getTitle() {
        return getString(R.string.red_envelope_page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is adjusted on every resume, not only on the first show.
        adjustDialogWindow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void dismiss() {
        // The listener runs after the superclass dismiss, on the close path and on the envelope
        // path alike.
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onShow();
        }
    }

    @OnClick({R.id.iv_close, R.id.ly_red_envelope})
    public void onViewClicked(View view) {
        // Only the two ids bound in @OnClick reach here; any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_close:
                closeClick(view);
                break;
            case R.id.ly_red_envelope:
                redEnvelopeClick(view);
                break;
        }
    }


    @AppClickEvent(eventCode = "231401002", eventName = "关闭红包弹窗", screenCode = "2314", screenName = "支付成功页")
    public void closeClick(View view) {
        dismiss();
        AnalyticsTracker.getInstance().trackAppClick("2314_支付成功页&231401002_关闭红包弹窗");
    }

    @AppClickEvent(eventCode = "231401001", eventName = "发红包", screenCode = "2314", screenName = "支付成功页")
    public void redEnvelopeClick(View view) {
        // The dialog closes before routing. A null info or an empty shareUrl shows a toast instead
        // of navigating.
        dismiss();
        if (redEnvelopeInfo != null && !TextUtils.isEmpty(redEnvelopeInfo.shareUrl)) {
            RouteBridge.getInstance().parseRouteUrl(getActivity(), redEnvelopeInfo.shareUrl, "付款成功红包页");
        } else {
            ToastUtils.showToast(getContext(), "分享内容为空，请稍后再试~");
        }
    }

    public interface OnSmallRedEnvelopeListener {
        void onShow();
    }
}
