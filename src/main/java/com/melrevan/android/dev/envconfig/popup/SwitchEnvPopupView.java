/*
 * Shows a popup anchored to a tapped view that lists three API environments and highlights the one
 * RuntimeEnvService reports as current. After confirmation it resets cached data, stores the
 * chosen type and ends the process. The flow mirrors the gray-host popup: show builds it,
 * initPopupContent binds and wires the rows, and confirmEnvSwitch guards against re-selecting the
 * current environment before showing the dialog.
 */
package com.melrevan.android.dev.envconfig.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.appui.alert.LoadingManager;
import com.melrevan.android.content.center.config.ApiEnv;
import com.melrevan.android.content.center.config.RuntimeEnvService;
import com.melrevan.android.dev.envconfig.R;
import com.melrevan.android.dev.envconfig.databinding.SwitchEnvPopupBinding;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.thirdparty.MapManager;

public class SwitchEnvPopupView extends AttachPopupView {
    /**
     * Assigned in initPopupContent from the popup's content view.
     */
    private SwitchEnvPopupBinding binding;

    public static void show(Context context, View view) {
        XPopup.Builder builder = new XPopup.Builder(context)
                .atView(view)
                .isDestroyOnDismiss(true)
                .isLightStatusBar(true);
        builder.asCustom(new SwitchEnvPopupView(context))
                .show();
    }

    public SwitchEnvPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_switch_env_view;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        binding = DataBindingUtil.bind(getPopupImplView());

        ApiEnv apiEnvCached = RuntimeEnvService.get().getRuntimeApiEnv();
        // Types are compared as strings, and a cached type that matches none of them leaves every
        // row in its default colour.
        if (TextUtils.equals(apiEnvCached.getType(), ApiEnv.TEST.getType())) {
            binding.testEnvView.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_00A34F));
        } else if (TextUtils.equals(apiEnvCached.getType(), ApiEnv.UAT.getType())) {
            binding.uatEnvView.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_00A34F));
        } else if (TextUtils.equals(apiEnvCached.getType(), ApiEnv.PRO.getType())) {
            binding.proEnvView.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_00A34F));
        }

        binding.testEnvView.setOnClickListener(view -> {
            confirmEnvSwitch(ApiEnv.TEST.getType());
        });
        binding.uatEnvView.setOnClickListener(view -> {
            confirmEnvSwitch(ApiEnv.UAT.getType());
        });
        binding.proEnvView.setOnClickListener(view -> {
            confirmEnvSwitch(ApiEnv.PRO.getType());
        });
    }

    private void confirmEnvSwitch(String type) {
        ApiEnv apiEnvCached = RuntimeEnvService.get().getRuntimeApiEnv();
        // Choosing the environment already in use returns without showing a dialog.
        if (TextUtils.equals(apiEnvCached.getType(), type)) {
            return;
        }
        new AlertDialogManager()
                .setLeftClick(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SwitchEnvPopupView.this.dismiss();
                    }
                })
                .setRightClick(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the named cache group first and then records the new type, so the
                        // new value is stored after the reset.
                        CacheManager.I.clear("com.melrevan.buy");
                        CacheManager.I.putString("last_release_type", type);
                        // Stops the push process through MapManager's push API before this process
                        // exits.
                        MapManager.getInstance().getPushApi().killProcess();
                        // The loading indicator stays up for the 500 ms before System.exit, so the
                        // user sees activity until the exit.
                        LoadingManager.showLoading(getContext());
                        SwitchEnvPopupView.this.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Ends the whole process; the dialog text states that a restart is
                                // needed after switching.
                                System.exit(0);
                            }
                        }, 500);

                    }
                })
                .showAlert(getContext(), "切换环境后需要重启应用", "暂不切换", "立即切换");
    }
}
