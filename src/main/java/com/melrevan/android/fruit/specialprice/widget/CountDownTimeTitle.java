/*
 * Drives the title of one activity tab through a countdown handler base class. The constructor
 * picks a target time and registers it under the activity code: the start timestamp if the
 * activity has not begun, otherwise the end timestamp. The base class invokes the overridden
 * hooks, and each hook re-reads diffTime against the current fixed time instead of keeping its own
 * phase. When the start countdown finishes, a second setExpTime call points the same view at the
 * end timestamp. onSelected and onDeselected recolour the root for tab selection, and an ended tab
 * keeps its grey background either way.
 */
package com.melrevan.android.fruit.specialprice.widget;

import android.content.Context;
import android.view.View;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.tools.utils.TimeUtils;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutSpecialPriceIndicatorBinding;
import com.melrevan.android.fruit.specialprice.bean.SpecialPriceActBean;
import com.melrevan.android.good.api.timer.BaseTimerCountDownHandler;
import com.melrevan.android.good.api.timer.countdown.Timer;

/**
 * 限时特价活动页面：
 * 倒计时
 */

public class CountDownTimeTitle extends BaseTimerCountDownHandler<FbLayoutSpecialPriceIndicatorBinding> {

    /**
     * Every hook shares this bean, and its date window is re-evaluated on each call, so the phase
     * shown follows the clock.
     */
    private SpecialPriceActBean activityBean;

    public CountDownTimeTitle(Context context, SpecialPriceActBean bean) {
        super(context);
        this.activityBean = bean;

        // A value of 1 means the activity has not started yet, so the countdown targets the start;
        // both 0 and -1 fall through to the end timestamp.
        if (bean.getActivityDate().diffTime() == 1) {
            setExpTime(bean.getAcitivity().getActivityCode(), TimeUtils.timeStamp2Time(bean.getActivityDate().getStartTimeStamp()));
        } else {
            setExpTime(bean.getAcitivity().getActivityCode(), TimeUtils.timeStamp2Time(bean.getActivityDate().getEndTimeStamp()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fb_layout_special_price_indicator;
    }

    @Override
    protected void updateCountdown(long remainTime) {

        // During the activity remainTime counts toward the end; dividing by 1000 gives seconds for
        // Timer.format, so 90500 ms becomes 90.
        if (activityBean.getActivityDate().diffTime() == 0) {
            binding.tvTitle.setText("距离结束");
            binding.tvTime.setText(Timer.format(remainTime / 1000));
        }
        // Within ten minutes (600000 ms) of the target, the title reads time-to-start. This check
        // runs only when the one above does not hold.
        else if (remainTime <= 10 * 60 * 1000) {
            binding.tvTitle.setText("距离开始");
            binding.tvTime.setText(Timer.format(remainTime / 1000));
        }
    }

    @Override
    protected void setExpTimeAfter(String actCode) {
        // Sets the initial text: before the start it shows the start date and clock time, and
        // during the activity it shows the end clock time. For an ended activity the layout's text
        // is left unchanged.
        if (activityBean.getActivityDate().diffTime() == 1) {
            binding.tvTitle.setText(TimeUtils.timeStamp2Time(activityBean.getActivityDate().getStartTimeStamp(), "MM月dd日"));
            binding.tvTime.setText(TimeUtils.timeStamp2Time(activityBean.getActivityDate().getStartTimeStamp(), "HH:mm开始"));
        } else if (activityBean.getActivityDate().diffTime() == 0) {
            binding.tvTitle.setText("距离结束");
            binding.tvTime.setText(TimeUtils.timeStamp2Time(activityBean.getActivityDate().getEndTimeStamp(), "HH:mm:ss"));
        }
    }

    @Override
    protected void onCountdownFinished() {
        FLogger.I.debug("CountDownTimeTitle", "结束倒计时");
        // Makes the handler visible again before the next phase is chosen.
        setVisibility(View.VISIBLE);
        // The phase is recomputed at this moment: 0 means the start was just reached, so the
        // countdown restarts toward the end timestamp.
        if (activityBean.getActivityDate().diffTime() == 0) {

            FLogger.I.debug("CountDownTimeTitle", "特价活动开始，接入结束倒计时环节");

            setExpTime(activityBean.getAcitivity().getActivityCode(), TimeUtils.timeStamp2Time(activityBean.getActivityDate().getEndTimeStamp()));

        } else if (activityBean.getActivityDate().diffTime() == -1) {

            FLogger.I.debug("CountDownTimeTitle", "特价活动结束");

            // In the ended state the title is hidden, a fixed label is shown and the whole tab
            // turns grey.
            binding.tvTitle.setVisibility(View.GONE);
            binding.tvTime.setText("已结束");
            binding.getRoot().setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_cccccc));
        }
    }


    /**
     * An ended tab stays grey when selected; any other tab takes the color_3ea965 background.
     */
    public void onSelected() {
        if (activityBean.getActivityDate().diffTime() == -1) {
            binding.getRoot().setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_cccccc));
        } else {
            binding.getRoot().setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_3ea965));
        }
    }

    /**
     * An ended tab stays grey when deselected; any other tab takes the color_333333 background.
     */
    public void onDeselected() {
        if (activityBean.getActivityDate().diffTime() == -1) {
            binding.getRoot().setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_cccccc));
        } else {
            binding.getRoot().setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_333333));
        }
    }
}
