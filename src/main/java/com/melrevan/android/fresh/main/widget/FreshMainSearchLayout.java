/*
 * Builds the home page's top search bar and drives how it looks as the page scrolls. Click
 * handlers open the search page, passing the current hint as the keyword unless the hint is the
 * generic prompt. The caller reports a scroll offset to onChangeStyle, which cross-fades a default
 * and a scrolled layer, thickens the search box stroke and fades in a white background.
 * Separately, the hint is fetched per city from the server, and the search button is tinted from a
 * colour taken from a bitmap corner.
 */
package com.melrevan.android.fresh.main.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.statusbarview.StatusBarLinearLayout;
import com.melrevan.android.router.AppRouter;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fresh.main.BackGroundRecyclerView;
import com.melrevan.android.fresh.main.bean.FreshSearchWorldBean;
import com.melrevan.android.fresh.main.model.FreshMainModel;
import com.melrevan.android.fresh.search.FreshSearchMainActivity;
import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.android.ui.PaletteUtils;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshMainSearchBinding;

public class FreshMainSearchLayout extends StatusBarLinearLayout {
    private final FreshMainSearchBinding binding;

    public FreshMainSearchLayout(Context context) {
        this(context, null);
    }

    public FreshMainSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = (FreshMainSearchBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gpf_p_main_layout_fresh_search, this, true);
        // Sets this view as the binding's variable, so the layout's expressions can reach its
        // public methods.
        binding.setFreshMainSearchLayout(this);
        setBackground(AppContextHolder.INSTANCE.getDrawable(R.color.color_ffffff));
        // The background starts fully transparent and only onChangeStyle raises its alpha.
        // mutate() keeps the alpha change from reaching other users of the same colour resource.
        getBackground().mutate().setAlpha(0);
    }

    public final void jumperSearch(View v) {
        FreshSearchMainActivity.start(getContext(), "", ReferrerPageValue.HOME);
    }

    public final void jumperSearchKeyword(View v) {
        CharSequence hintText = binding.searchHintText.getHint();
        String text = hintText != null ? hintText.toString() : "";
        // The generic prompt is not a real keyword, so it becomes an empty string. This keeps the
        // search page from being prefilled with the prompt text.
        if (TextUtils.equals(text, AppContextHolder.INSTANCE.getString(R.string.gpf_search_one_search))) {
            text = "";
        }
        FreshSearchMainActivity.start(getContext(), text, ReferrerPageValue.HOME);
    }


    public final void jumperFruitMain(View v) {
        AppRouter.routerFruitMain(getContext());
    }

    public void onChangeStyle(float offset) {
        int sizeHeight = getMeasuredHeight();
        // Clamping keeps scaleBG at or below 1, and a zero height gives 0 rather than a division
        // by zero. Example: height 120 and offset 60 give scaleBG 0.5. Both layers then sit at
        // alpha 0.5, the stroke is dip2px(0.5) and the background alpha is 127.
        if (offset > sizeHeight) {
            offset = sizeHeight;
        }
        //保存透明度的缩放
        float scaleBG = sizeHeight == 0 ? 0 : (offset / sizeHeight);

        float final_ALPHA_1 = binding.defaultStyleLayout.getAlpha();
        float ALPHA_1 = 1 - scaleBG;
        // Runs on every scroll callback, so each setter is skipped when its alpha already matches.
        if (final_ALPHA_1 != ALPHA_1) {
            binding.defaultStyleLayout.setAlpha(ALPHA_1);
            binding.searchButton.setAlpha(ALPHA_1);
        }
        if (binding.scrolledStyleLayout.getAlpha() != scaleBG) {
            binding.scrolledStyleLayout.setAlpha(scaleBG);
            binding.scrolledSearchButton.setAlpha(scaleBG);
        }

        // The cast requires the search box background to be a GradientDrawable. mutate() confines
        // the stroke change to this box.
        GradientDrawable bg = (GradientDrawable) binding.searchBox.getBackground().mutate();
        bg.setStroke(AppContextHolder.INSTANCE.dip2px(scaleBG), AppContextHolder.INSTANCE.getColor(R.color.color_78BE50));
        int backgroundAlpha = (int) (255 * scaleBG);
        if (backgroundAlpha > 255) {
            backgroundAlpha = 255;
        } else if (backgroundAlpha < 10) {
            backgroundAlpha = 0;
        }
        if (getBackground().mutate().getAlpha() != backgroundAlpha) {
            getBackground().mutate().setAlpha(backgroundAlpha);
        }
    }

    public void playLottie() {
        // Any running playback is cancelled first, so a visible bar restarts from the beginning. A
        // hidden one is left stopped.
        if (binding.lottieView.isAnimating()) {
            binding.lottieView.cancelAnimation();
        }
        if (binding.getRoot().getVisibility() != VISIBLE) {
            return;
        }
        binding.lottieView.playAnimation();
    }

    public void showSearchBtnColor(final Bitmap bm) {
        if (binding.getRoot().getVisibility() == GONE) {
            return;
        }
        Bitmap temp = bm == null ? BackGroundRecyclerView.getDefaultBgBitmap() : bm;
        // Samples only the top-left 50×50 region. Bitmap.createBitmap throws if the source is
        // smaller than that. A null input falls back to the default page background.
        temp = Bitmap.createBitmap(temp, 0, 0, 50, 50);
        PaletteUtils.getBitmapColor(temp, AppContextHolder.INSTANCE.getColor(R.color.color_73D174),
                color -> binding.searchButton.setBackground(color, color));
    }

    public void querySearchHintExecute() {
        CheckServiceResult selectCity = CityStatusManager.getFreshBizCityStatus().getCheckServiceResult();
        // Without a selected city, or with a null or default city id, the current hint is left
        // unchanged.
        if (selectCity == null || selectCity.getCity().isCityIdNullOrDefault()) {
            return;
        }
        new FreshMainModel(getContext()).queryFreshSearchHintWorld(selectCity.getCity().getCityID(), new HttpCallback<FreshSearchWorldBean>() {
            @Override
            public void onSuccess(FreshSearchWorldBean data) {
                if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                    showHint(data.getMsg());
                } else {
                    // A missing or empty message falls back to the generic prompt.
                    // jumperSearchKeyword later maps that prompt back to an empty keyword.
                    showHint(AppContextHolder.INSTANCE.getString(R.string.gpf_search_one_search));
                }
            }

            @Override
            public void onFail(int errorCode, HttpError failException) {
                FLogger.I.debug("FreshMainSearchLayout", failException.getErrorMessage());
                // A failed request is only logged, then falls back to the same prompt.
                showHint(AppContextHolder.INSTANCE.getString(R.string.gpf_search_one_search));
            }

            private void showHint(String hint) {
                binding.searchHintText.setHint(hint);
            }
        });
    }
}
