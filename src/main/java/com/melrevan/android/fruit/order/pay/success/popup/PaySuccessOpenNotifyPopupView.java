/*
 * Asks the user to enable notifications after payment, under a rate limit. show calls
 * shouldShowNotifyPopup, which both decides and records each showing: it checks a weekday rule
 * from system config, the notification status, a per-month counter and a per-week flag, all stored
 * in CacheManager. The setting button opens the permission settings and then closes the popup; the
 * close button only closes it.
 */
package com.melrevan.android.fruit.order.pay.success.popup;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.framework.api.NotificationHelper;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.PaySuccessPopupOpenNotifyBinding;
import com.melrevan.android.tools.utils.TimeFormatUtils;

import java.util.Calendar;
import java.util.Date;

public class PaySuccessOpenNotifyPopupView extends CenterPopupView {

    public static void show(Context context) {
        if (shouldShowNotifyPopup(context)) {
            new XPopup.Builder(context)
                    .hasShadowBg(true)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isLightStatusBar(true)
                    .asCustom(new PaySuccessOpenNotifyPopupView(context))
                    .show();
        }
    }

    public PaySuccessOpenNotifyPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.op_fru_p_pay_success_popup_open_notify;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        PaySuccessPopupOpenNotifyBinding binding = DataBindingUtil.bind(getPopupImplView());
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationHelper.openPermissionSetting();
                dismiss();
            }
        });
    }

    /**
     * 判断是否弹出申请通知的弹框
     */
    private static boolean shouldShowNotifyPopup(Context context){
        // Stays empty when no system config is available. Otherwise the config supplies a
        // comma-separated list of weekday numbers.
        String popRuleConfig="";
        if (SystemConfigManager.getSystemConfig() != null) {
            popRuleConfig = SystemConfigManager.getSystemConfig().getPopRuleConfig();
        }
        // isAllowedOnDay returns true when today is not in the list, and that case returns false
        // here, so the popup is only considered on weekdays named in the config.
        if (isAllowedOnDay(new Date(),popRuleConfig)) {
            return false;
        }
        boolean enableNotification = NotificationHelper.isNotificationEnabled();
        String currentYearMonth = TimeFormatUtils.formatTimeByDate(System.currentTimeMillis(), "yyyy-MM");
        // The counter key is the formatted year-month string, so each new month starts again from
        // 0.
        int currentYearMonthTimes = CacheManager.I.getInt(currentYearMonth, 0);//当前月份已申请通知权限的次数
        Calendar calendar = Calendar.getInstance();
        int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        // The weekly flag key is only the week-of-year number, without the year.
        boolean showRequestTips = CacheManager.I.getBoolean(String.format("%s", currentWeek),false);
        // All three conditions must hold. For example, with notifications off, two prompts already
        // this month and no flag this week, the popup shows and the count rises to 3, which blocks
        // further prompts for the rest of that month.
        if (!enableNotification && (currentYearMonthTimes < 3) && !showRequestTips) {//当前月份申请次数小于3次且本周未弹框才弹框
            // Both writes happen before the popup is shown, so a prompt is counted even if the
            // user closes it straight away.
            CacheManager.I.putInt(currentYearMonth, currentYearMonthTimes + 1);//月份次数+1
            CacheManager.I.putBoolean(String.format("%s", currentWeek),true);
            return true;
        }
        return false;
    }

    private static boolean isAllowedOnDay(Date date,String popRuleConfig) {
        String[] days=popRuleConfig.split(",");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 for
        // Sunday through 6 for Saturday. Each config entry is compared against this value.
        int dofW = cal.get(Calendar.DAY_OF_WEEK) - 1;//周日是0
        if (dofW < 0) {
            dofW = 0;
        }
        for (String rule:days){
            // Entries are parsed with -1 as the fallback value, which equals no weekday. The first
            // match returns false, meaning today is listed.
            if(dofW==NumberUtils.Standard.parseInt(rule,-1)){
                return false;
            }

        }
        return true;
    }
}
