/*
 * Dialog fragment that shows an optional title, a message, an optional second message and cancel
 * and commit buttons. A factory method fills the fields, then show adds the dialog under a fixed
 * tag. onCreateView copies the fields into views bound by ButterKnife, and onStart sizes the
 * window. With no message it builds a default agreement text whose three keywords open web pages.
 * Either button dismisses the dialog before calling its listener.
 */
package com.melrevan.buy.ui.setting.privates;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrevan.android.hybrid.api.H5Navigator;
import com.melrevan.android.basic.ui.BaseDialogFragment;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.api.utils.HostUtils;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.tools.helper.ClickHelper;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.webview.SafetyWebViewActivity;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.utils.RichTextUtils;

public class PrivateAgreeDialog extends BaseDialogFragment {

    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.tv_content_msg)
    TextView tvContentMsg;
    @BindView(R.id.tv_content_msg1)
    TextView tvContentMsg1;
    @BindView(R.id.tv_cancel_btn)
    TextView tvCancelBtn;
    @BindView(R.id.tv_commit_btn)
    TextView tvCommitBtn;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Set only by the factory methods. A null value falls back to the layout's text, the built-in
     * agreement or a hidden view in onCreateView.
     */
    private String mTitle;
    private String message;
    private String subMessage;
    private String cancelText;
    private String commitText;
    /**
     * Either may be null; onBtnClick then only dismisses.
     */
    private View.OnClickListener cancelListener, commitListener;

    /**
     * Variant with a second message, which also makes onStart fix the height at 60% of the screen;
     * button labels keep the layout's text.
     */
    public static PrivateAgreeDialog create(String title,
                                            String message,
                                            String subMessage,
                                            View.OnClickListener cancelListener,
                                            View.OnClickListener commitListener,
                                            boolean cancelable) {
        PrivateAgreeDialog dialog = new PrivateAgreeDialog();
        dialog.mTitle = title;
        dialog.subMessage = subMessage;
        dialog.message = message;
        dialog.cancelListener = cancelListener;
        dialog.commitListener = commitListener;
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * Variant with custom button labels and no second message, so the window wraps its content.
     */
    public static PrivateAgreeDialog create(String title,
                                            String message,
                                            View.OnClickListener cancelListener,
                                            View.OnClickListener commitListener,
                                            boolean cancelable, String cancelText, String commitText) {
        PrivateAgreeDialog dialog = new PrivateAgreeDialog();
        dialog.mTitle = title;
        dialog.message = message;
        dialog.cancelListener = cancelListener;
        dialog.commitListener = commitListener;
        dialog.cancelText = cancelText;
        dialog.commitText = commitText;
        dialog.setCancelable(cancelable);
        return dialog;
    }


    /**
     * Same as the labelled create, but setCancelable(false) keeps back presses and outside touches
     * from closing it.
     */
    public static PrivateAgreeDialog createForce(String title,
                                                 String message,
                                                 View.OnClickListener cancelListener,
                                                 View.OnClickListener commitListener, String cancelText, String commitText) {
        PrivateAgreeDialog dialog = new PrivateAgreeDialog();
        dialog.mTitle = title;
        dialog.message = message;
        dialog.cancelListener = cancelListener;
        dialog.commitListener = commitListener;
        dialog.cancelText = cancelText;
        dialog.commitText = commitText;
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Returns null; the title seen in the dialog comes from mTitle in onCreateView.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // There is no dialog window until the dialog is created, hence the null check.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // 80% of the display width, e.g. 1080 px gives 864 px.
            int width = (int) (metrics.widthPixels * 0.8);

            int height;
            // With no second message the height follows the content; with one it is fixed at 60%
            // of the display height, e.g. 2340 px gives 1404 px.
            if(TextUtils.isEmpty(subMessage)){
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }else {
                height = (int) (metrics.heightPixels * 0.6);
            }
            getDialog().getWindow().setWindowAnimations(R.style.CommonDialog);
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initDialogStyle();
        View rootView = inflater.inflate(R.layout.dialog_fragment_private_agree, container, false);
        // The BindView fields are null until this call, so every view access below must come after
        // it.
        ButterKnife.bind(this, rootView);
        if (TextUtils.isEmpty(mTitle)) {
            tvDialogTitle.setVisibility(View.GONE);
        } else {
            tvDialogTitle.setText(mTitle);
            tvDialogTitle.setVisibility(View.VISIBLE);
        }

        // An empty or null message switches to the built-in agreement text with links.
        if(TextUtils.isEmpty(message)){
            showDefaultAgreement();
        }else {
            tvContentMsg.setText(message);
        }

        tvContentMsg1.setText(subMessage);
        // Hidden when empty, which matches onStart keeping the window at wrap-content height in
        // that case.
        tvContentMsg1.setVisibility(TextUtils.isEmpty(subMessage)?View.GONE:View.VISIBLE);

        // 计算内容高度，防止弹框被内容撑开高度
        int width = ScreenUtils.getDisplayWidth(getContext());
        int dialogWidth = (int) (width * 0.8);
        // For example, a 1080 px display gives a dialog width of 864 and a cap of 864 / 0.7407407,
        // about 1166 px.
        int contentHeight = (int) (dialogWidth / 0.7407407f);
        tvContentMsg.setMaxHeight(contentHeight);

        // Each label replaces the layout's text only when it is non-empty.
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancelBtn.setText(cancelText);
        }

        if (!TextUtils.isEmpty(commitText)) {
            tvCommitBtn.setText(commitText);
        }

        return rootView;
    }

    /**
     * Joins two string resources and marks three keywords with clickable spans. The spans are
     * passed in the same order as the keywords: service agreement, privacy policy and return rule.
     */
    private void showDefaultAgreement(){
        final Resources res = getResources();
        String prefix = res.getString(R.string.private_agreement_update);
        // Stores 5 under a fixed cache key each time the default text is built.
        CacheManager.I.putInt("private_dialog_version", 5);
        String middleStr = res.getString(R.string.private_agreement);
        String[] keywords = {
                res.getString(R.string.pgd_user_server_agreement),
                res.getString(R.string.privacy_policy),
                res.getString(R.string.return_rule)};
        RichTextUtils.richText(tvContentMsg,
                prefix + middleStr, keywords, new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // When ClickHelper refuses the click, the span returns early; otherwise it
                        // records a tracking event and opens the service terms page with its
                        // title.
                        if (!ClickHelper.newInstance().enableClick()) {
                            return;
                        }
                        AnalyticsTracker.getInstance().trackAppClick("2001_登录/注册页&200100003_阅读用户服务_青禾用户服务条款");
                        SafetyWebViewActivity.actionStart(getActivity(),
                                H5UrlConfig.getDefault().getServiceTermURL(),
                                getString(R.string.pgd_user_server_agreement_text));
                    }

                    // Only sets the link colour; because the superclass is not called, its default
                    // link styling such as the underline is left out.
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(getActivity(), R.color.color_008c3c));
                    }
                }, new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // Same guard and tracking string as the first link, then it opens the
                        // privacy URL through the hybrid web view navigator, without a title.
                        if (!ClickHelper.newInstance().enableClick()) {
                            return;
                        }
                        AnalyticsTracker.getInstance().trackAppClick("2001_登录/注册页&200100003_阅读用户服务_青禾用户服务条款");
                        H5Navigator.get().startHybridWebViewActivity(getActivity(),
                                H5UrlConfig.getDefault().getPrivacyURL());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(getActivity(), R.color.color_008c3c));
                    }
                }, new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // Same guard and tracking string, then it opens the refund page in the
                        // safety web view with its title.
                        if (!ClickHelper.newInstance().enableClick()) {
                            return;
                        }
                        AnalyticsTracker.getInstance().trackAppClick("2001_登录/注册页&200100003_阅读用户服务_青禾用户服务条款");
                        SafetyWebViewActivity.actionStart(getActivity(),
                                H5UrlConfig.getDefault().getRefundURL(),
                                getString(R.string.pgd_user_no_three_refund));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(getActivity(), R.color.color_008c3c));
                    }
                });

    }

    /**
     * Both buttons dismiss before their listener runs; with a null listener the click only
     * dismisses.
     */
    @OnClick({R.id.tv_cancel_btn, R.id.tv_commit_btn})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_btn:
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
                break;
            case R.id.tv_commit_btn:
                dismiss();
                if (commitListener != null) {
                    commitListener.onClick(view);
                }
                break;
        }
    }

    /**
     * Does nothing if the host activity is not alive; otherwise it shows under the tag that isShow
     * looks up.
     */
    public void show(FragmentActivity activity) {
        if (HostUtils.isHostAlive(activity)) {
            show(activity.getSupportFragmentManager(), "PrivateAgreeDialog");
        }
    }


    /**
     * True only when the host is alive and its fragment manager holds a fragment under this
     * dialog's tag.
     */
    public static boolean isShow(FragmentActivity activity) {
        if (HostUtils.isHostAlive(activity)) {
            return activity.getSupportFragmentManager().findFragmentByTag("PrivateAgreeDialog") != null;
        }
        return false;
    }
}
