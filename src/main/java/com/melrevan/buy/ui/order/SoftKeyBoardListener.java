/*
 * Detects the soft keyboard opening and closing by watching global layout passes of the activity's
 * decor view. On each pass it compares the screen height with the bottom of the visible window
 * frame. The constructor records the starting visible bottom and registers the layout listener,
 * and the static factory then attaches the callback. setLock mutes the checks while it is true.
 */
package com.melrevan.buy.ui.order;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.melrevan.android.tools.utils.ScreenUtils;

/**
 * Description: 监听软键盘弹出关闭
 */

public class SoftKeyBoardListener {
    private View rootView;

    private OnSoftKeyBoardChangeListener listener;
    private boolean locked = false;

    public SoftKeyBoardListener(final Activity activity) {
        //获取Activity的根视图
        rootView = activity.getWindow().getDecorView();

        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // Seeds the baseline, so the first hide report measures against the frame bottom seen at
        // construction.
        lastBottom = r.bottom;
        // Read once here and subtracted on every later pass whenever a navigation bar exists.
        int navigationBarHeight=ScreenUtils.getNavigationBarHeight(activity);
        //总布局监听
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (locked) {
                    return;
                }
                Rect r = new Rect();
                //获取当前界面可视部分
                rootView.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();
                //获取可视部分的底部
                int visiblebottom=r.bottom;
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightDifference = screenHeight - visiblebottom;

                //这里兼容了底部虚拟导航栏的高度
                if (ScreenUtils.isNavigationBarExist(activity)) {
                    heightDifference = heightDifference - navigationBarHeight;
                }
                // A gap over 200 counts as shown: with screen height 2000, visible bottom 1200 and
                // no navigation bar, show gets 800. Any gap below 200 reports hide on every such
                // layout pass, not only on a change, passing how far the bottom moved since the
                // last report; going back to bottom 2000 then gives 800. A gap of exactly 200
                // reports nothing and leaves lastBottom unchanged.
                if (heightDifference > 200) {
                    if (listener != null) {
                        listener.keyBoardShow(heightDifference);
                    }
                    lastBottom = visiblebottom;
                } else if (heightDifference < 200) {
                    if (listener!=null){
                        listener.keyBoardHide(visiblebottom - lastBottom);
                    }
                    lastBottom = visiblebottom;
                }
            }
        });

    }

    public static SoftKeyBoardListener setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setChangeListener(listener);
        return softKeyBoardListener;
    }

    private void setChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public void setLock(boolean locked) {
        this.locked = locked;
    }
    int lastBottom;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int changedHeight);
    }

}
