package com.melrevan.android.fruit.biz.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieDrawable;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.statusbarview.StatusBarRelativeLayout;
import com.melrevan.android.service.AccountService;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPMainLayoutFruitHomesearchBinding;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruitbiz.search.SearchMainActivity;
import com.melrevan.android.fruitbiz.search.repository.KeywordRepository;
import com.melrevan.android.fruitbiz.search.bean.KeywordBean;
import com.melrevan.android.message.center.MessageCenterManager;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;

/**
 * Home header with the search bar. It switches the logo when location check results arrive and
 * fades from the transparent to the solid style as the page scrolls.
 */
public class FruitHomeSearchLayout extends StatusBarRelativeLayout implements LocationCheckListener2 {

    private final FbPMainLayoutFruitHomesearchBinding binding;

    public FruitHomeSearchLayout(Context context) {
        this(context, null);
    }

    public FruitHomeSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.fb_p_main_layout_fruit_homesearch, this, true);
        binding.setFruitHomeSearchLayout(this);

        //注意不要影响原来的背景色，需要用mutate()
        getBackground().mutate().setAlpha(0);
    }

    public int getContentHeight() {
        return binding.getRoot().getMeasuredHeight();
    }

    @AppClickEvent(city = @CityType(1), eventCode = "210000012", eventName = "消息", screenCode = "2100", screenName = "首页")
    public final void jumperNoticePage(View view) {
        AccountService accountService = ServiceLocator.service(AccountService.class);
        accountService.checkLogin(getContext(), () -> accountService.startMessageCenterActivity(getContext()));
    }

    private void updateUnreadBadge(int msgUnReadCount) {
        binding.msgUnreadDot.setVisibility(msgUnReadCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Unread count changes are registered under TAG, so the badge follows pushes as well as
        // the focus refresh below.
        MessageCenterManager.getInstance().addMsgUnreadCountListener(TAG, this::updateUnreadBadge);

        FruitLocationChecker.getInstance().addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        FruitLocationChecker.getInstance().removeObserver(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The count is read on an IO thread and the badge is updated back on the main thread,
        // where views must be touched.
        if (hasWindowFocus) {
            //获取消息数量
            AppContextHolder.INSTANCE.getThreadPoolManager().executeIO(() -> {
                int msgUnReadCount = MessageCenterManager.getInstance().getAllUnReadCount();
                AppContextHolder.INSTANCE.getThreadPoolManager().executeMain(
                        () -> updateUnreadBadge(msgUnReadCount));
            });
        }
    }

    @Override
    public void onLocationCheckResult(CheckServiceResult result) {
        // A result with no check-city address is ignored, so the previous logo and animation file
        // stay in place.
        if (result == null || result.getCheckCityAddress() == null) {
            return;
        }

        StoreConfigBean storeConfigBean = result.getCurrStoreConfigBean();
        binding.lottieLogo.setProgress(0f);
        if (storeConfigBean == null
                && !result.isSupportBToCService()) {
            //附近暂无覆盖
            Drawable icon = AppContextHolder.INSTANCE.getDrawable(R.mipmap.fb_p_main_pagoda_white);
            binding.lottieLogo.setImageDrawable(icon);
            // An empty file name makes playLottie skip the animation, so the plain logo stays
            // visible.
            lottieFileName = "";
        } else {
            //设置对应的即时达或全国送达的logo
            boolean isNationwide = storeConfigBean == null && result.isSupportBToCService();
            Drawable icon = AppContextHolder.INSTANCE.getDrawable(isNationwide ?
                    R.mipmap.fb_p_main_global_send_white : R.mipmap.fb_p_main_jishida_white);
            binding.lottieLogo.setImageDrawable(icon);
            icon = AppContextHolder.INSTANCE.getDrawable(isNationwide ?
                    R.mipmap.fb_p_main_global_send_green : R.mipmap.fb_p_main_jishida_green);
            binding.ivLogoGreen.setImageDrawable(icon);

            // This is only stored; it is played on the next playLottie call.
            lottieFileName = isNationwide ? "quanguosong.json" : "jishida2.json";
        }
    }

    /**
     * Scroll is clamped to the header height and turned into a 0..1 ratio. For example, with a
     * header of 200 and scrollY 50, the ratio is 0.25: the white logo is at 0.75 and the green one
     * at 0.25. Any scrollY of 200 or more gives 1.
     */
    public void onPageScroll(int scrollY) {
        int headerHeight = getMeasuredHeight();
        float alpha = scrollY > headerHeight ? headerHeight : scrollY;
        // Before measurement the height is 0, so the ratio is forced to 0 instead of dividing by
        // zero.
        float enoughAlpha = headerHeight == 0 ? 0 : alpha / headerHeight;
        //logo文字sl 和搜索按钮 alpha动画

        //总透明度变化
        float logoAlpha = 1 - enoughAlpha;
        // Alpha is only set when it changes, so repeated scroll events at the same offset do no
        // redundant work.
        if (binding.lottieLogo.getAlpha() != logoAlpha) {
            binding.lottieLogo.setAlpha(logoAlpha);
        }
        if (binding.ivLogoGreen.getAlpha() != enoughAlpha) {
            binding.ivLogoGreen.setAlpha(enoughAlpha);
        }

        // The placeholder shrinks from 42dp toward 0, e.g. 31.5dp at ratio 0.25. A result of 0 or
        // less becomes 1px.
        float scale = logoAlpha * AppContextHolder.INSTANCE.dip2px(42f);
        scale = scale <= 0 ? 1 : scale;
        ViewGroup.LayoutParams params = binding.logoPlaceholder.getLayoutParams();
        params.width = (int) scale;
        binding.logoPlaceholder.setLayoutParams(params);
        //描边宽度变化
        GradientDrawable gradientDrawable = (GradientDrawable) binding.searchBar.getBackground().mutate();
        gradientDrawable.setStroke(AppContextHolder.INSTANCE.dip2px(enoughAlpha),
                AppContextHolder.INSTANCE.getColor(R.color.color_00A34F));

        //随滚动上移搜索内容
        binding.searchContent.setTranslationY(-alpha);

        // The background alpha goes from 0 to 255. Values under 10, including those from negative
        // scroll, snap to 0, e.g. 0.03*255=7 gives 0.
        int alp = (int) (255 * enoughAlpha);
        if (alp > 255) {
            alp = 255;
        } else if (alp < 10) {
            alp = 0;
        }
        if (getBackground().mutate().getAlpha() != alp) {
            getBackground().mutate().setAlpha(alp);
        }
    }

    @AppClickEvent(city = @CityType(1), eventCode = "210000002", eventName = "搜索", screenCode = "2100", screenName = "首页")
    public final void jumperSearchPage(View view) {
        SearchMainActivity.actionStartWithExtra(getContext(), "", SensorPageValue.HOME_NEW_USER);
    }

    /**
     * Default animation used until the first location result sets another.
     */
    private String lottieFileName = "jishida2.json";

    /**
     * Any running animation is cancelled first. Playback is skipped once the logo has faded even
     * slightly.
     */
    private void playLottie() {
        if (binding.lottieLogo.isAnimating()) {
            binding.lottieLogo.cancelAnimation();
        }
        if (binding.lottieLogo.getAlpha() < 1) {
            //被隐藏起来就不执行动画了
            return;
        }
        if (!TextUtils.isEmpty(lottieFileName)) {
            //透明副本
            binding.lottieLogo.setImageDrawable(new LottieDrawable());
            binding.lottieLogo.setProgress(0);
            binding.lottieLogo.setAnimation(lottieFileName);
            binding.lottieLogo.playAnimation();
        }
    }

    /**
     * Plays the logo animation, then loads the hint keyword. A null bean, an empty keyword or a
     * failed request all fall back to the default hint.
     */
    public void updateKeyWordAndPlayLottie() {
        playLottie();

        KeywordRepository keywordRepository = new KeywordRepository(getContext());
        keywordRepository.getGoodsKeyword(new HttpCallback<KeywordBean>() {
            @Override
            public void onSuccess(KeywordBean keywordBean) {
                setSearchHint(keywordBean != null && !TextUtils.isEmpty(keywordBean.getSearchKeyword()) ?
                        keywordBean.getSearchKeyword() : "请输入您要搜索的商品");
            }

            @Override
            public void onFail(int businessCode, HttpError error) {
                setSearchHint("请输入您要搜索的商品");
            }

            private void setSearchHint(String searchKeyword) {
                binding.tvSearchHint.setHint(searchKeyword);
            }
        });
    }

    private static final String TAG = FruitHomeSearchLayout.class.getSimpleName();

}
