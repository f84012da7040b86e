/*
 * Pull-to-refresh header for SmartRefreshLayout that inflates a status text and a looping Lottie
 * animation. onMoving sets the text from the drag distance, and onStateChanged sets it from state
 * changes. The animation is paused when a pull is cancelled and resumed when a pull begins.
 */
package com.melrevan.android.good.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class RefreshLayoutHeader extends InternalAbstract implements RefreshHeader {
    private TextView statusText;
    private LottieAnimationView animationView;

    public RefreshLayoutHeader(Context context) {
        this(context, null);
    }

    public RefreshLayoutHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected RefreshLayoutHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflate = LayoutInflater.from(getContext());
        inflate.inflate(R.layout.gpf_layout_pull_refresh_header, this);
        statusText = findViewById(R.id.tv_refresh_word);
        animationView = findViewById(R.id.animation_view);
        // The animation file and its images folder are both read from the app's assets; loop makes
        // the animation repeat until it is paused.
        animationView.setImageAssetsFolder("images/");
        animationView.setAnimation("refreshheader.json");
        animationView.loop(true);
    }

    /**
     * These labels are public and static, so assigning one changes the text for every header
     * instance from then on.
     */
    public static String pullDownText = "下拉刷新";
    public static String refreshingText = "刷新中";
    public static String readyText = "松开刷新";
    public static String successText = "刷新成功";
    public static String failText = "刷新失败";

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        // An offset below the header height means releasing would not yet start a refresh. With a
        // height of 100, an offset of 80 shows pullDownText and an offset of 100 shows readyText.
        if (offset < height) {
            statusText.setText(pullDownText);
        } else {
            statusText.setText(readyText);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Any other state leaves the text and animation unchanged, so successText and failText are
        // never set here.
        switch (newState) {
            case PullDownToRefresh:
                statusText.setText(pullDownText);
                if (animationView != null && !animationView.isAnimating()) {
                    animationView.resumeAnimation();
                }
                break;
            case Refreshing:
                statusText.setText(refreshingText);
                break;
            case PullDownCanceled:
                statusText.setText(pullDownText);
                if (animationView != null && animationView.isAnimating()) {
                    animationView.pauseAnimation();
                }
                break;
        }
    }
}
