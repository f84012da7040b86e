/*
 * Paints a bitmap behind the list content, starting from a plain colour block sized to the screen
 * width. combineShowBackGround builds the block from homepage data. For new users, or when either
 * background URL is empty, it uses a local bitmap. Otherwise it downloads the lower image and
 * stacks a transparent status-bar strip, a transparent area sized like the focus picture, and the
 * downloaded image. Every new background goes through setBackgroundBitmap, which first returns the
 * list to its top if it has scrolled. bindLayoutManager passes the search bar's height to the
 * nested-scroll container and to the top container's padding.
 */
package com.melrevan.android.fruit.biz;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.appui.util.StatusBarHelper;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.biz.bean.FruitHomePage;
import com.melrevan.android.fruit.biz.widget.FruitHomeSearchLayout;
import com.melrevan.android.fruit.biz.widget.FruitMainTopContainer;
import com.melrevan.android.good.api.BaseBackGroundRecyclerView;
import com.melrevan.android.good.api.nestedscroll.NestedScrollContainerLayout;
import com.melrevan.android.good.api.nestedscroll.ParentRecyclerView;
import com.melrevan.android.tools.utils.PriceUtils;

public class BackGroundRecyclerView extends BaseBackGroundRecyclerView {
    /**
     * Computed once, when the class is initialised: 115dp converted to pixels plus the status-bar
     * height.
     */
    private static final int defaultBgHeight = AppContextHolder.INSTANCE.dip2px(115.0F) + StatusBarHelper.getStatusBarHeight();

    public BackGroundRecyclerView(Context context) {
        this(context, null);
    }

    public BackGroundRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gives the view a background before any homepage data has arrived.
        setBackgroundBitmap(getDefaultBgBitmap());
    }

    public ParentRecyclerView bindLayoutManager(FruitHomeSearchLayout searchLayout) {
        // Posted so the search layout's height is read after it has been laid out, not while it
        // may still be 0.
        searchLayout.post(() -> {
            NestedScrollContainerLayout nestedScrollContainerLayout = getNestedScrollContainerLayout();
            if (nestedScrollContainerLayout != null) {
                nestedScrollContainerLayout.setScrollExtent(searchLayout.getHeight());
            }
        });
        // After every layout pass the manager scans the visible children for a
        // FruitMainTopContainer and keeps the last one found. The cached reference survives passes
        // in which that child is absent, so the padding is reapplied to it then too.
        setLayoutManager(new LinearLayoutManager(getContext()) {
            private FruitMainTopContainer topContainer;

            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                for (int i = 0; i < getChildCount(); i++) {
                    View childAt = getChildAt(i);
                    if (childAt instanceof FruitMainTopContainer) {
                        topContainer = (FruitMainTopContainer) childAt;
                    }
                }
                if (topContainer != null) {
                    topContainer.setToolsViewPaddingTop(searchLayout.getContentHeight());
                }
            }

            @Override
            public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
                return super.scrollVerticallyBy(dy, recycler, state);
            }
        });
        // Returns this view typed as ParentRecyclerView, so callers can chain the call straight
        // after binding.
        return this;
    }

    /**
     * 合成背景图
     */
    public void combineShowBackGround(FruitHomePage homePage, boolean isNewUser) {
        String backgroundTopUrl = homePage.getBackgroundTopUrl();
        String backgroundBelowUrl = homePage.getBackgroundBelowUrl();
        // Only emptiness is checked for the top URL; only the below URL is ever downloaded. Any
        // null bitmap passed to scaleToScreenWidth is replaced with the default block.
        if (isNewUser || TextUtils.isEmpty(backgroundTopUrl) || TextUtils.isEmpty(backgroundBelowUrl)) {
            setBackgroundBitmap(scaleToScreenWidth(isNewUser
                    ? AppContextHolder.INSTANCE.getBitmap(R.mipmap.fb_p_main_new_user_bg)
                    : getDefaultBgBitmap()
            ));
        } else {
            // The success flag is not read. A null bitmap alone selects the branch that uses
            // transparent space only.
            ImageLoader.I.downloadOnly(getContext(), backgroundBelowUrl, new ImageLoader.OnImageLoaderCallback() {
                @Override
                public void onImageDownloadComplete(String url, Bitmap bitmap, boolean success) {
                    // A transparent strip exactly as tall as the status bar is kept clear above
                    // the focus area.
                    Bitmap topBitmap = Bitmap.createBitmap(AppContextHolder.INSTANCE.getScreenWidth(), StatusBarHelper.getStatusBarHeight(), Bitmap.Config.ARGB_8888);
                    topBitmap.eraseColor(AppContextHolder.INSTANCE.getColor(R.color.color_transparent));
                    String pic = homePage.getFocusConfig().getFocusPic().getPic();
                    // The focus height is scaled to the screen width from the width and height
                    // query parameters of the picture URL, with 444 and 750 as the defaults. For
                    // example, a 1080px screen with the defaults gives 1080 * 444 / 750 = 639
                    // after integer division.
                    int height = PriceUtils.parseInt(Uri.parse(pic).getQueryParameter("height"), 444);
                    int width = PriceUtils.parseInt(Uri.parse(pic).getQueryParameter("width"), 750);
                    if (height > 0) {
                        height = AppContextHolder.INSTANCE.getScreenWidth() * height / width;
                    }
                    Bitmap focusBitmap = Bitmap.createBitmap(AppContextHolder.INSTANCE.getScreenWidth(), height, Bitmap.Config.ARGB_8888);
                    focusBitmap.eraseColor(AppContextHolder.INSTANCE.getColor(R.color.color_transparent));
                    Bitmap result;
                    // Without a downloaded image, the background is just the two transparent
                    // pieces, status-bar height plus focus height tall.
                    if (bitmap == null) {
                        result = concatBitmaps(topBitmap.getHeight() + focusBitmap.getHeight()
                                , topBitmap , focusBitmap);
                    } else {
                        // The downloaded bitmap takes the density of the locally created bitmaps
                        // before scaling, so all three pieces are sized on the same basis when
                        // they are stacked.
                        bitmap.setDensity(focusBitmap.getDensity());
                        bitmap = scaleToScreenWidth(bitmap);
                        // The pieces are stacked top to bottom in argument order, and the first
                        // argument is their summed height.
                        result = concatBitmaps(topBitmap.getHeight()
                                        + focusBitmap.getHeight()
                                        + bitmap.getHeight()
                                , topBitmap
                                , focusBitmap
                                , bitmap);
                    }
                    setBackgroundBitmap(result);
                }
            });
        }
    }

    @Override
    protected void setBackgroundBitmap(Bitmap bitmap) {
        // Any scrolled offset is cleared first, so the new background is applied with the list at
        // its first item.
        if (getCombineScrollY() > 0) {
            scrollToPosition(0);
        }
        super.setBackgroundBitmap(bitmap);
    }

    @Override
    protected Bitmap scaleToScreenWidth(Bitmap originalBitmap) {
        // A null input falls back to a fresh default block instead of reaching the base scaling.
        if (originalBitmap == null) {
            originalBitmap = getDefaultBgBitmap();
        }
        return super.scaleToScreenWidth(originalBitmap);
    }

    /**
     * Builds a new screen-wide bitmap on every call, filled with the colour resource and
     * defaultBgHeight tall.
     */
    public static Bitmap getDefaultBgBitmap() {
        Bitmap topBitmap = Bitmap.createBitmap(AppContextHolder.INSTANCE.getScreenWidth(), defaultBgHeight, Bitmap.Config.ARGB_8888);
        topBitmap.eraseColor(AppContextHolder.INSTANCE.getColor(R.color.color_00A34F));
        return topBitmap;
    }
}
