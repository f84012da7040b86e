/*
 * Hosts a developer tools screen whose public methods each take the clicked View and then do one
 * of three things: open another screen, show a popup anchored to that view, or show a two-button
 * dialog that writes a runtime flag to CacheManager. The gray-mode and mixed-pay dialogs read the
 * current value from RuntimeEnvService to build their text, but they write the new value only to
 * the cache and refresh nothing afterwards. The location dialog reads and clears the override
 * through LocationInputPopup's static helpers, and it opens that popup to replace the value.
 */
package com.melrevan.android.dev.envconfig;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.evlario.monitor.ui.MonitorMainActivity;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.content.center.config.RuntimeEnvService;
import com.melrevan.android.dev.envconfig.databinding.DevAssistantBinding;
import com.melrevan.android.dev.envconfig.popup.GrayHostModePopupView;
import com.melrevan.android.dev.envconfig.popup.LocationInputPopup;
import com.melrevan.android.dev.envconfig.popup.SwitchEnvPopupView;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.api.utils.ChannelUtils;
import com.melrevan.android.thirdparty.map.location.LocationAddress;

public class DevAssistantActivity extends BaseDataBindingActivity<DevAssistantBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_dev_assistant;
    }

    @Override
    protected void initTopBar() {
        initTopBarForOnlyTitle("开发助手");
    }

    @Override
    protected void initView() {
        super.initView();
    }

    public void switchEnv(View view) {
        // The popup attaches to the view it is given, so passing the tapped button places the
        // environment list beside it.
        SwitchEnvPopupView.show(this, view);
    }

    public void seeLog(View view) {
        dispatchActivity(MonitorMainActivity.class);
    }

    public void seePackageInfo(View view) {
        // The channel is read from ChannelUtils on every tap; the rest of the text is fixed.
        String info = "打包时间：2023-03-14 19:01\n渠道：" + ChannelUtils.getChannel();
        new AlertDialogManager()
                .setContentGravity(Gravity.LEFT)
                .showAlert(this, info, "", "知道了");
    }

    public void seeCatch(View view) {
        dispatchActivity(CatchAppLogActivity.class);
    }

    public void payTest(View view) {
        dispatchActivity(DebugPayActivity.class);
    }

    public void showGrayChange(View view) {
        boolean isGrayModel = RuntimeEnvService.get().isGrayModel();
        SpannableString string = new SpannableString(String.format("当前首屏页面为：%s", isGrayModel ? "灰色" : "彩色"));
        ForegroundColorSpan span = new ForegroundColorSpan(AppContextHolder.INSTANCE.getColor(isGrayModel ? R.color.color_686868 : R.color.color_00A644));
        // The span covers the last two characters, which is exactly the two-character mode label.
        // The prompt before it is eight characters long, so for a total length of 10 the span runs
        // from 8 to 10.
        string.setSpan(span, string.length() - 2, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        new AlertDialogManager()
                .setHasClosedIcon(true)
                .setContentGravity(Gravity.CENTER)
                .showAlert(this, "首屏切换", string, "灰色", "彩色")
                .setLeftClick(view1 -> CacheManager.I.putBoolean("runtime_is_gray_model_key", true))
                .setRightClick(view1 -> CacheManager.I.putBoolean("runtime_is_gray_model_key", false));
    }

    public void showMultiPayChange(View view) {
        boolean isOpenMixPay = RuntimeEnvService.get().isOpenMixPay();
        SpannableString string = new SpannableString(String.format("当前支付模式：%s", isOpenMixPay ? "混合" : "单一"));
        ForegroundColorSpan span = new ForegroundColorSpan(AppContextHolder.INSTANCE.getColor(isOpenMixPay ? R.color.color_00A644 : R.color.color_686868));
        // This uses the same two-character colouring as the gray dialog: a seven-character prompt
        // plus the label gives length 9 and a span from 7 to 9. Here green means mixed mode is on.
        string.setSpan(span, string.length() - 2, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        new AlertDialogManager()
                .setHasClosedIcon(true)
                .setContentGravity(Gravity.CENTER)
                .showAlert(this, "支付模式切换", string, "单一", "混合")
                .setLeftClick(view1 -> CacheManager.I.putBoolean("runtime_is_open_mix_key", false))
                .setRightClick(view1 -> CacheManager.I.putBoolean("runtime_is_open_mix_key", true));
    }

    public void changeGrayHost(View view) {
        GrayHostModePopupView.show(this, view);
    }

    public void paySuccessTest(View view) {
    }

    public void locationConfig(View view) {
        LocationAddress locationAddress = LocationInputPopup.getLocationAddress();
        // A null entry shows a fixed placeholder; otherwise the address's toString output is shown
        // as it is.
        String content = String.format("当前数据：%s", locationAddress == null ? "无" : locationAddress);
        new AlertDialogManager()
                .setHasClosedIcon(true)
                .setContentGravity(Gravity.CENTER)
                .showAlert(this, "定位地址数据代理", content, "清除", "替换")
                .setLeftClick(view1 -> LocationInputPopup.removeLocationAddress())
                .setRightClick(view1 -> {
                    // Replacing opens a new, unanchored input popup each time, and that popup
                    // saves its own result when confirmed.
                    XPopup.Builder builder = new XPopup.Builder(getTheActivity())
                            .isDestroyOnDismiss(true)
                            .isLightStatusBar(true);
                    builder.asCustom(new LocationInputPopup(getTheActivity()))
                            .show();
                });
    }
}
