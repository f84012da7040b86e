/*
 * Shows one limited-time offer banner with its titles, a countdown when the open type is "55" and
 * an end time is given, and a horizontal list of at most two goods. Countdown timers are
 * registered in TimerManager under a fixed prefix plus the activity ID, and a call with childIndex
 * 0 first removes every timer with that prefix. Each timer tick writes the remaining time into the
 * hour, minute and second fields. Touches on the list go to this layout's onTouchEvent, and item
 * clicks call performClick, so the whole banner acts as one click target.
 */
package com.melrevan.android.fruit.biz.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.basic.util.image.ImageUrlConverter;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.bean.ActivityBannerContent;
import com.melrevan.android.fruit.biz.databinding.LayoutLimitedTimeSpecialOfferGoodBinding;
import com.melrevan.android.good.api.timer.countdown.Timer;
import com.melrevan.android.good.api.timer.countdown.TimerManager;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.TimeFormatUtils;

import java.util.Date;
import java.util.List;

public class LimitedTimeSpecialGoodLayout extends LinearLayout {

    private LayoutLimitedTimeSpecialOfferGoodBinding binding;
    private LimitedTimeSpecialOfferGoodAdapter adapter;

    public LimitedTimeSpecialGoodLayout(Context context) {
        this(context, null);
    }

    public LimitedTimeSpecialGoodLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_limited_time_special_offer_good, this, true);
        binding.rvGoods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvGoods.setAdapter(adapter = new LimitedTimeSpecialOfferGoodAdapter());
        // Touches on the goods list are handed to this layout's own touch handling, and the return
        // value decides whether the list consumes them.
        binding.rvGoods.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onTouchEvent(event);
            }
        });
    }

    public void showLimitedTimeSpecialOfferGood(ActivityBannerContent bannerData, int childIndex) {
        // Only index 0 clears timers, so timers from an earlier pass are removed while those added
        // for indices 1, 2 and so on in the same pass remain.
        if (0 == childIndex) TimerManager.getInstance().removeByPrefix("LimitedTimeSpecialOfferGoodLayout");
        if ("55".equals(bannerData.getOpenType()) && !TextUtils.isEmpty(bannerData.getActivityEndTime())) {
            binding.countdownLayout.setVisibility(View.VISIBLE);
            // The end time is parsed as a long with PriceUtils.parseLong, formatted as "yyyy-MM-dd
            // HH:mm:ss" and handed to Timer. The callback refreshes the digits on each tick.
            Timer timer = new Timer(getContext(), TimeFormatUtils.formatTimeByDate(new Date(PriceUtils.parseLong(bannerData.getActivityEndTime())), "yyyy-MM-dd HH:mm:ss"), new Timer.CallbackTimer() {
                @Override
                public void call(Timer timer) {
                    updateCountdown(timer.getOriginalTime());
                }
            });
            // The key is the prefix plus the activity ID, which is what removeByPrefix matches at
            // index 0.
            TimerManager.getInstance().addTimer("LimitedTimeSpecialOfferGoodLayout" + bannerData.getActivityID(), timer);
            // The digits are filled at once, so they show before the first tick arrives.
            updateCountdown(timer.getOriginalTime());
        } else {
            binding.countdownLayout.setVisibility(View.GONE);
        }
        binding.tvMainTitle.setText(bannerData.getMainTitle());
        binding.tvSubTitle.setText(bannerData.getSubTitle());
        adapter.setNewData(bannerData.getOpenType(), bannerData.getGoodsList());
        // A new listener replaces the previous one on every call. Any item tap clicks the whole
        // layout.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                performClick();
            }
        });
    }

    private void updateCountdown(long timeCountdown) {
        // At zero the countdown becomes INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        if (0 == timeCountdown) {
            binding.countdownLayout.setVisibility(View.INVISIBLE);
            return;
        }
        // The value is divided by 1000 before formatting, and Timer.format must return three
        // colon-separated fields. For example, "01:02:05" fills hour 01, minute 02 and second 05.
        String[] timeBySecond = Timer.format(timeCountdown / 1000).split(":");
        binding.tvHour.setText(timeBySecond[0]);
        binding.tvMinute.setText(timeBySecond[1]);
        binding.tvSecond.setText(timeBySecond[2]);
    }

    private class LimitedTimeSpecialOfferGoodAdapter extends BaseQuickAdapter<DmFruitGoodBean, BaseViewHolder> {
        /**
         * This stores the banner's open type so that createPriceBackground can choose colours. It
         * is set together with the data.
         */
        private String openType;

        public LimitedTimeSpecialOfferGoodAdapter() {
            super(R.layout.item_limited_time_specical_offer_good_list_home);
        }

        public void setNewData(String openType, @Nullable List<DmFruitGoodBean> data) {
            this.openType = openType;
            super.setNewData(data);
        }

        @Override
        public int getItemCount() {
            // At most two goods show: a list of five shows 2, a list of one shows 1, and an empty
            // list shows 0.
            return Math.min(2, super.getItemCount());
        }

        private GradientDrawable createPriceBackground() {
            // Open type "55" selects one colour pair and any other value selects the other. Each
            // bind builds a fresh drawable.
            boolean isMustBuy = "55".equals(openType);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColors(new int[]{AppContextHolder.INSTANCE.getColor(isMustBuy ? R.color.color_FF8966 : R.color.color_FFA33D), AppContextHolder.INSTANCE.getColor(isMustBuy ? R.color.color_FF4D4D : R.color.color_FF7E45)});
            // All eight radii are 7 dp, so every corner of the price tag is rounded.
            float[] radius = new float[8];
            for (int i = 0; i < radius.length; i++) {
                radius[i] = AppContextHolder.INSTANCE.dip2px(7.0F);
            }
            drawable.setCornerRadii(radius);
            return drawable;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, DmFruitGoodBean item) {
            TextView linePriceView = helper.getView(R.id.tv_line_price);
            // setFlags replaces all paint flags, so anti-aliasing is set here along with the
            // strike-through.
            linePriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The struck-through price is always the member price. It shows only when an activity
            // price exists, and the activity price then becomes the main price.
            linePriceView.setText("¥" + PriceUtils.parsePriceStringWithTwoDecimals(item.getMemberPrice()));
            TextView priceView = helper.getView(R.id.tv_good_price);
            if (!TextUtils.isEmpty(item.getActivityPrice())) {
                priceView.setText("¥" + PriceUtils.parsePriceStringWithTwoDecimals(item.getActivityPrice()));
                linePriceView.setVisibility(View.VISIBLE);
            } else {
                priceView.setText("¥" + PriceUtils.parsePriceStringWithTwoDecimals(item.getMemberPrice()));
                linePriceView.setVisibility(View.GONE);
            }
            priceView.setBackground(createPriceBackground());
            ImageView goodPicView = helper.getView(R.id.iv_good_pic);
            // The image URL is sized from the view's width at bind time.
            String url = ImageUrlConverter.convertToSize(item.getHeadPic(), goodPicView.getWidth());
            ImageLoader.I.displayImage(url, goodPicView, R.mipmap.global_place_holder_good_pic);
        }
    }
}
