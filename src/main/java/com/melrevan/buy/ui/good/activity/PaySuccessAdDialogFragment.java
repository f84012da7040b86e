/*
 * Shows a full-screen dialog holding one ad image, built from a BannerContent passed through the
 * fragment arguments, with a close button that appears only after the image loads. newInstance
 * stores the banner in the arguments, and onCreateView binds the views, reads the banner back and
 * starts the image load. A failed load dismisses the dialog. Tapping the image routes through
 * BusinessRouter with the banner and then dismisses, while the close button and the back key only
 * dismiss. Every one of these paths calls the overridden dismiss, which runs the optional dismiss
 * callback before closing.
 */
package com.melrevan.buy.ui.good.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.basic.ui.BaseDialogFragment;
import com.melrevan.android.basic.widget.img.AutoFitImageView;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.content.center.ratio.BannerRatioManager;
import com.melrevan.buy.utils.statusbar.StatusBarUtils;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.tools.helper.ClickHelper;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.content.domain.BannerContent;
import com.melrevan.buy.proxybridge.business.BusinessRouter;
import com.melrevan.buy.ui.main.home.listener.OnDialogDismissCallBack;

/**
 * 支付成功页广告弹窗
 */
public class PaySuccessAdDialogFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener {

    private static final String TAG = "PaySuccessAdDialogFragment";
    /**
     * Bundle key that newInstance writes and onCreateView reads; both must use the same key for
     * the banner to arrive.
     */
    private static final String KEY_BANNER_CONTENT = "bannerContent";

    @BindView(R.id.activity_img)
    AutoFitImageView mActivityImg;
    @BindView(R.id.close_iv)
    ImageView mClose;

    private Unbinder unbinder;
    /**
     * Optional, set through setOnDialogDismissCallBack; it is invoked on every call to dismiss().
     */
    public OnDialogDismissCallBack dismissCallback;
    private BannerContent bannerContent;

    public static PaySuccessAdDialogFragment newInstance(BannerContent bannerContent) {
        PaySuccessAdDialogFragment fragment = new PaySuccessAdDialogFragment();
        Bundle arg = new Bundle();
        // BannerContent travels as a Serializable, so it must implement Serializable.
        arg.putSerializable(KEY_BANNER_CONTENT, bannerContent);
        fragment.setArguments(arg);
        fragment.setCancelable(true);
        return fragment;
    }

    @Override
    public String getTitle() {
        return "支付成功页弹窗活动";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        final View rootView = inflater.inflate(R.layout.dialog_home_launch, null, false);
        // Binding must come before loadAdImage, which uses mActivityImg and mClose; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        initDialogStyle();

        // 设置全屏
        StatusBarUtils.setTranslucentStatus(getDialog().getWindow());
        // Sends key events to onKey so the back key also passes through the overridden dismiss and
        // its callback.
        getDialog().setOnKeyListener(this);

        // Any exception while reading the argument or starting the load is caught and printed, and
        // the root view is still returned.
        try {
            if (getArguments() != null) {
                bannerContent = (BannerContent) getArguments().getSerializable(KEY_BANNER_CONTENT);
            }
            loadAdImage(bannerContent.pic, mActivityImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * load活动图片
     */
    private void loadAdImage(String url, ImageView imageView) {
        // The first entry of the parsed size is used as width and the second as height, each
        // scaled by 1.5 for the decode size; for example, 400x600 becomes 600x900.
        int w_h[] = ImageLoader.getInstance().parseSizeFromUrl(url);
        double width = w_h[0] * 1.5;
        double height = w_h[1] * 1.5;
        // 图片固定比例高度，宽度自适应
        mActivityImg.setRatio(BannerRatioManager.getInstance().getViewRatio(3));
        ImageLoader.getInstance().displayImage(url, imageView, R.drawable.default_transparent_bg,
                (int) width, (int) height, new com.melrevan.android.framework.api.imageloader.ImageLoader.OnImageLoaderCallback() {

                    @Override
                    public void onImageDisplayComplete(String imageUrl, ImageView imageView, boolean success) {
                        Logger2.debug(TAG, "success=" + success + ",url=" + imageUrl);
                        // mClose is null-checked because the callback may arrive after
                        // onDestroyView, where unbinding sets it to null.
                        if (success) {
                            // 关闭按钮
                            if (mClose != null) {
                                mClose.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // load失败关闭弹窗
                            dismiss();
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置窗体位置和大小
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // This is set in onStart, after super.onStart, so that the window fills the whole screen
        // in both directions.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound fields and click listeners, and a second call throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void dismiss() {
        Logger2.error(TAG, "The HomeLaunchDialogFragment is dismiss");
        // The callback runs before super.dismiss, whether the dismissal came from a load failure,
        // the ad tap, the close button or the back key.
        if (dismissCallback != null) {
            dismissCallback.onDialogDismiss();
        }
        super.dismiss();
    }

    @OnClick({R.id.activity_img, R.id.close_iv})
    public void onViewClicked(View view) {
        // Clicks that ClickHelper.GLOBAL.enableClick() rejects are dropped.
        if (!ClickHelper.GLOBAL.enableClick()) return;
        switch (view.getId()) {
            case R.id.activity_img:
                // 广告图片
                adClick(view);
                break;
            case R.id.close_iv:
                // 关闭
                closeClick(view);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the banner's target with the stored bannerContent, then closes the dialog.
     */
    @AppClickEvent(eventCode = "231403001", eventName = "普通广告弹窗",
            screenCode = "2314",screenName = "支付成功页")
    public void adClick(View view){
        // 广告跳转
        BusinessRouter.parseIntentByOpenType(bannerContent, getContext());
        dismiss();
    }

    @AppClickEvent(eventCode = "231403002", eventName = "关闭普通广告弹窗",
            screenCode = "2314",screenName = "支付成功页")
    public void closeClick(View view){
        dismiss();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The back key dismisses and returns true to consume the event, while other keys return
        // false and keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }

    /**
     * 关闭回调
     *
     * @param dismissCallback
     */
    public void setOnDialogDismissCallBack(OnDialogDismissCallBack dismissCallback) {
        this.dismissCallback = dismissCallback;
    }
}
