/*
 * Shows a popup anchored to a tapped view that lists three gray-host modes and highlights the one
 * RuntimeEnvService currently reports. A tap asks for confirmation, then stores the chosen mode
 * type in CacheManager and ends the process. show builds and displays the popup, initPopupContent
 * binds the layout and wires the three rows, and confirmGrayHostSwitch compares the tapped type
 * with the current one before showing the confirm dialog.
 */
package com.melrevan.android.dev.envconfig.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.content.center.config.GrayHostMode;
import com.melrevan.android.content.center.config.RuntimeEnvService;
import com.melrevan.android.dev.envconfig.R;
import com.melrevan.android.dev.envconfig.databinding.GrayHostModePopupBinding;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.cache.CacheManager;

public class GrayHostModePopupView extends AttachPopupView {

    /**
     * Bound from the popup's content view in initPopupContent; it is null before that call.
     */
    private GrayHostModePopupBinding binding;

    public static void show(Context context, View view) {
        XPopup.Builder builder = new XPopup.Builder(context)
                .atView(view)
                .isDestroyOnDismiss(true)
                .isLightStatusBar(true);
        builder.asCustom(new GrayHostModePopupView(context))
                .show();
    }

    public GrayHostModePopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_switch_gray_host_model;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Binds the layout supplied by getImplLayoutId.
        binding = DataBindingUtil.bind(getPopupImplView());

        GrayHostMode grayHostModeCached = RuntimeEnvService.get().getGrayHostMode();
        // Only the matching row turns green; if the cached type matches none of the three, no row
        // is highlighted.
        if (TextUtils.equals(grayHostModeCached.getType(), GrayHostMode.GRAY_HOST.getType())) {
            binding.grayHostView.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_00A34F));
        } else if (TextUtils.equals(grayHostModeCached.getType(), GrayHostMode.NON_GRAY_HOST.getType())) {
            binding.nonGrayHostView.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_00A34F));
        } else if (TextUtils.equals(grayHostModeCached.getType(), GrayHostMode.CONFIG_GRAY_HOST.getType())) {
            binding.configGrayHostView.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_00A34F));
        }

        binding.grayHostView.setOnClickListener(view -> {
            confirmGrayHostSwitch(GrayHostMode.GRAY_HOST.getType());
        });
        binding.nonGrayHostView.setOnClickListener(view -> {
            confirmGrayHostSwitch(GrayHostMode.NON_GRAY_HOST.getType());
        });
        binding.configGrayHostView.setOnClickListener(view -> {
            confirmGrayHostSwitch(GrayHostMode.CONFIG_GRAY_HOST.getType());
        });
    }

    private void confirmGrayHostSwitch(String type) {
        GrayHostMode grayHostModeCached = RuntimeEnvService.get().getGrayHostMode();
        // Tapping the mode already in use does nothing, and the popup stays open.
        if (TextUtils.equals(grayHostModeCached.getType(), type)) {
            return;
        }
        new AlertDialogManager()
                .setLeftClick(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining dismisses this popup, and nothing is written.
                        GrayHostModePopupView.this.dismiss();
                    }
                })
                .setRightClick(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The type string is written before the delayed exit, so it is stored even
                        // though the process ends soon after.
                        CacheManager.I.putString("gray_host_mode_type", type);
                        GrayHostModePopupView.this.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Ends the process 500 ms after the write; the dialog text tells
                                // the user that a restart is required for the switch.
                                System.exit(0);
                            }
                        }, 500);
                    }
                })
                .showAlert(getContext(), "切换灰度模式后需要重启应用", "暂不切换", "立即切换");
    }

}
