/*
 * Shows one banner as a rounded card in the home wall-fall list and routes a tap on it.
 * showAdvertInfo stores the banner and its position and loads the picture at a 1:1 ratio fitted to
 * the display width. The click listener set in the constructor reads those stored fields when the
 * tap happens, so showAdvertInfo must have run before the card is tapped.
 */
package com.melrevan.android.fresh.main.wallfall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.good.api.bean.BannerContent;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.AdvertListHomeBinding;

/**
 * 首页广告位
 */
public class FreshMainAdCell extends SuperLinearLayout {

    private AdvertListHomeBinding binding;
    private BannerContent banner;
    private int position;

    public FreshMainAdCell(Context context) {
        this(context, null);
    }

    public FreshMainAdCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so the layout becomes this view's child; the binding is
        // kept for showAdvertInfo.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_item_advert_list_home, this, true);
        //圆角
        setCorner(AppContextHolder.INSTANCE.dip2px(6F));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position stored by the last showAdvertInfo call, read at tap time
                // rather than when the listener was created.
                onADClick(v, position);
            }
        });
    }

    public void showAdvertInfo(BannerContent banners, int position) {
        this.position = position;
        this.banner = banners;

        binding.advertImage
                .builder()
                .loadImageRatio(banners.getPic(), 1.f)
                .autoFitSize(ScreenUtils.getDisplayWidth(getContext()), true, true)
                .build();
    }

    /**
     * Protected so a subclass can wrap it, as the list adapter does to attach click tracking; the
     * position argument is not used here.
     */
    protected void onADClick(View view, int position) {
        IntentRouter router = ServiceLocator.service(IntentRouter.class);
        router.parseIntentByOpenType(getContext(), banner.getOpenType(), banner.getOpenValue(), banner.getSource(), banner.getWxMiniProgram());
    }
}
