/*
 * Compound LinearLayout that inflates a share board and forwards taps on its two share entries and
 * its cancel view to a single listener. The first entry sends clickMenu(0), the second
 * clickMenu(1), and the cancel view disMiss(). Handlers are bound in onFinishInflate and each
 * checks the listener at tap time, so setClickEventListener works before or after binding.
 */
package com.melrevan.android.share.center.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.melrevan.android.share.center.R;

public class WxShareBoard extends LinearLayout {

    private ClickEventListener clickEventListener;

    public WxShareBoard(Context context) {
        this(context, null);
        // When the view is built in code, no layout inflater calls onFinishInflate on it, so it is
        // called here to bind the click handlers.
        onFinishInflate();
    }

    public WxShareBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.sc_layout_wx_share_board, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.ll_share_wechat).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickEventListener != null) {
                    clickEventListener.clickMenu(0);
                }
            }
        });

        findViewById(R.id.ll_share_friend).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickEventListener != null) {
                    clickEventListener.clickMenu(1);
                }

            }
        });
        findViewById(R.id.tv_dis_miss).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickEventListener != null) {
                    clickEventListener.disMiss();
                }

            }
        });
    }

    public WxShareBoard setClickEventListener(ClickEventListener clickEventListener) {
        this.clickEventListener = clickEventListener;
        return this;
    }

    public interface ClickEventListener {


        /*
         *   0 - 微信
         *   1 - 微信朋友圈
         * */
        void clickMenu(int type);

        /**
         * Does nothing by default, so implementers need only clickMenu.
         */
        default void disMiss() {

        }
    }
}
