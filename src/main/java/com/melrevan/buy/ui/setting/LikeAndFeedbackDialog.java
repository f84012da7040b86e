/*
 * A dialog that offers three choices: open the app's store page, open the feedback screen, or
 * close. Creating it through newInstance records the current server time in shared preferences
 * under a fixed key. The layout is inflated and bound in onCreateView, and the binding is released
 * in onDestroyView.
 */
package com.melrevan.buy.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrevan.android.basic.ui.BaseDialogFragment;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.mine.api.VipPromptFactory;
import com.melrevan.android.tools.utils.SharedPreferencesUtils;
import com.melrevan.buy.App;
import com.melrevan.buy.R;

/**
 * 弹窗
 */
public class LikeAndFeedbackDialog extends BaseDialogFragment {

    private Unbinder unbinder;

    @Override
    public String getTitle() {
        // No title is supplied; BaseDialogFragment decides how a null title is handled.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation so the style is in place for the dialog being built.
        initDialogStyle();

        View view = inflater.inflate(R.layout.dialog_like_feedback, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static LikeAndFeedbackDialog newInstance() {
        LikeAndFeedbackDialog dialog = new LikeAndFeedbackDialog();
        // The value is stored when the dialog is created, not when it is shown. It is the server
        // time divided by 1000, so a value of 5,000 is saved as 5.
        SharedPreferencesUtils.put(App.getContext(), "sp_like_start_time", SystemConfigManager.getCurrServerTime() / 1000);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.tv_like_feedback_like, R.id.tv_like_feedback_feedback, R.id.tv_like_feedback_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_like_feedback_like:
                try {
                    // If no app handles the market scheme, startActivity throws. In that case
                    // dismiss is skipped and the toast is shown, so the dialog stays open.
                    Uri uri = Uri.parse("market://details?id=" + App.getContext().getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK lets the store page open in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    dismiss();
                } catch (Exception e) {
                    ToastUtils.showToast("您的手机没有安装Android应用市场");
                    e.printStackTrace();
                }

                break;
            case R.id.tv_like_feedback_feedback:
                // Opens the feedback screen from the host activity, then closes this dialog.
                VipPromptFactory.get().startFeedbackActivity(getActivity());
                dismiss();
                break;
            case R.id.tv_like_feedback_next:
                dismiss();
                break;
            default:

                break;
        }
    }
}
