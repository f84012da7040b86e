/*
 * Paints a list's background in two layers. The lower layer is a top image set through
 * combineShowBackGround. Above it sits a white-to-grey gradient card with rounded top corners,
 * which starts below the search bar and moves up as the list scrolls. bindLayoutManager waits for
 * the search bar to be measured, then installs a layout manager that finds the FreshMainTopLayout
 * child, computes where the card starts, pads that child below the search bar and passes scrolling
 * to its banner. drawBackgroundImage reads backgroundTop and getCombineScrollY on each draw.
 */
package com.melrevan.android.fresh.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.appui.util.StatusBarHelper;
import com.melrevan.android.fresh.main.widget.FreshMainSearchLayout;
import com.melrevan.android.fresh.main.widget.FreshMainTopLayout;
import com.melrevan.android.good.api.BaseBackGroundRecyclerView;
import com.melrevan.android.good.api.nestedscroll.NestedScrollContainerLayout;
import com.melrevan.android.good.api.nestedscroll.ParentRecyclerView;
import com.melrevan.android.vegetables.biz.R;

public class BackGroundRecyclerView extends BaseBackGroundRecyclerView {
    /**
     * Computed once when the class loads; 300dp plus the status bar height gives the height of the
     * gradient bitmap.
     */
    private static final int BG_HEIGHT = AppContextHolder.INSTANCE.dip2px(300) +
            StatusBarHelper.getStatusBarHeight();
    private final Bitmap whiteBgBitmap;
    /**
     * Set by combineShowBackGround; when false, only the base image is drawn.
     */
    private boolean showBackGround;
    /**
     * Y at which the card starts when unscrolled: the search bar height plus the top layout's
     * address view height, recomputed after each layout.
     */
    private int backgroundTop;

    public BackGroundRecyclerView(Context context) {
        this(context, null);
    }

    public BackGroundRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Starts with the packaged default image and the card enabled, until a caller supplies
        // another image.
        combineShowBackGround(getDefaultBgBitmap(), true);
        whiteBgBitmap = getWhiteBgBitmap();
    }

    public ParentRecyclerView bindLayoutManager(FreshMainSearchLayout searchView) {
        // Posted so the search bar has a measured height; as a result, the layout manager is set
        // only after this method has returned.
        searchView.post(() -> {
            final int searchHeight = searchView.getHeight();

            NestedScrollContainerLayout parent = getNestedScrollContainerLayout();
            if (parent != null) {
                parent.setScrollExtent(searchView.getHeight());
            }

            setLayoutManager(new LinearLayoutManager(getContext()) {
                private FreshMainTopLayout layout;

                @Override
                public void onLayoutCompleted(RecyclerView.State state) {
                    super.onLayoutCompleted(state);
                    // 找到子view中的 FreshMainTopLayout.class
                    for (int i = 0; i < getChildCount(); i++) {
                        View childView = getChildAt(i);
                        if (childView instanceof FreshMainTopLayout) {
                            layout = (FreshMainTopLayout) childView;
                        }
                    }

                    // 获取到view 后，判断view 的paddingTop 只设置一次。
                    if (layout != null) {
                        // 计算白色背景绘制的起点
                        backgroundTop = searchHeight + layout.getAddressViewHeight();
                        // A top padding of zero marks a layout that has not been padded yet, so
                        // the search bar height is applied once per view.
                        if (layout.getPaddingTop() == 0) {
                            layout.setPadding(0, searchHeight, 0, 0);
                        }
                    }
                }

                @Override
                public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
                    if (layout != null && layout.getBannerView() != null) {
                        // Before each scroll step is applied, the banner receives the current
                        // scroll value and the live search bar height.
                        layout.getBannerView().scrollVisible(getCombineScrollY(), searchView.getHeight());
                    }
                    return super.scrollVerticallyBy(dy, recycler, state);
                }

            });
        });
        return this;
    }

    @Override
    protected void drawBackgroundImage(Canvas canvas) {
        super.drawBackgroundImage(canvas);
        // 滚动距离小于白色背景高度时，从backgroundTop减去滚动距离处（最小为0）开始绘制白色背景
        if (showBackGround && whiteBgBitmap != null && getCombineScrollY() < whiteBgBitmap.getHeight()) {
            srcRect.left = 0;
            srcRect.top = getCombineScrollY();
            srcRect.right = whiteBgBitmap.getWidth();
            srcRect.bottom = whiteBgBitmap.getHeight();
            dstRect.left = 0;
            int top = backgroundTop - getCombineScrollY();
            dstRect.top = top >= 0 ? top : 0;
            dstRect.right = srcRect.right;
            dstRect.bottom = whiteBgBitmap.getHeight() + backgroundTop - getCombineScrollY();
            canvas.drawBitmap(whiteBgBitmap, srcRect, dstRect, mPaint);
        }
    }

    private static Bitmap getWhiteBgBitmap() {
        int[] colors = new int[3];
        colors[0] = AppContextHolder.INSTANCE.getColor(R.color.color_ffffff);
        colors[1] = AppContextHolder.INSTANCE.getColor(R.color.color_F4F5F6);
        colors[2] = AppContextHolder.INSTANCE.getColor(R.color.color_F4F5F6);
        float radius = AppContextHolder.INSTANCE.dip2px(12);
        // The radii pairs run top-left, top-right, bottom-right, bottom-left, so only the top
        // corners are rounded, by 12dp.
        float[] radii = {radius, radius, radius, radius, 0, 0, 0, 0};
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(colors);
        gradientDrawable.setCornerRadii(radii);

        Bitmap templateBitmap = Bitmap.createBitmap(AppContextHolder.INSTANCE.getScreenWidth(), BG_HEIGHT, Bitmap.Config.ARGB_8888);
        // The transparent base lets the layer beneath show through outside the rounded corners.
        templateBitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(templateBitmap);
        gradientDrawable.setBounds(0, 0, templateBitmap.getWidth(), templateBitmap.getHeight());
        gradientDrawable.draw(canvas);
        return templateBitmap;
    }

    public static Bitmap getDefaultBgBitmap() {
        return AppContextHolder.INSTANCE.getBitmap(R.mipmap.gpf_p_main_top_default_bg);
    }

    public void combineShowBackGround(Bitmap bitmap, boolean enableShow) {
        this.showBackGround = enableShow;
        // A null or recycled bitmap falls back to the default image before it is scaled to screen
        // width.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = getDefaultBgBitmap();
        }
        setBackgroundBitmap(scaleToScreenWidth(bitmap));
    }
}
