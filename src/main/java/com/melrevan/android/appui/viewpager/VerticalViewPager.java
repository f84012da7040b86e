/*
 * Turns the stock horizontal ViewPager into a vertical one by swapping touch axes and page
 * offsets. Every touch event is copied, its x and y swapped and rescaled to the view's size, and
 * then passed to the normal ViewPager logic, so a vertical drag is handled as a horizontal swipe.
 * The page transformer set in the constructor cancels each page's horizontal slide and moves it
 * vertically instead.
 */
package com.melrevan.android.appui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

    /**
     * 定义页面的 translation 动画
     */
    public class VerticalPageTransformer implements PageTransformer
    {

        @Override
        public void transformPage ( View view , float position )
        {
            // 仅处理 [-1,1] 范围内的页面
            if ( position >= -1 && position <= 1 )
            {
                // 抵消默认的横向滑动,改为纵向移动
                view.setTranslationX(view.getWidth()*(-position));
                // For position 1, the next page, translationY is one full height, so the page sits
                // just below; at -0.5 it is shifted half a page up.
                view.setTranslationY(position*view.getHeight());
            }
        }
    }


    public VerticalViewPager ( Context context ){
        this(context , null );
    }

    public VerticalViewPager ( Context context , AttributeSet attrs )
    {
        super(context , attrs );
        // false keeps the normal drawing order of the pages.
        this.setPageTransformer( false , new VerticalPageTransformer() );
    }

    @Override
    public boolean onTouchEvent ( MotionEvent ev )
    {
        // obtain works on a copy, so the coordinate swap in convertEvent does not change the event
        // the caller still holds.
        return super.onTouchEvent( this.convertEvent( MotionEvent.obtain(ev) ) );
    }

    @Override
    public boolean onInterceptTouchEvent ( MotionEvent ev )
    {
        return super.onInterceptTouchEvent( this.convertEvent( MotionEvent.obtain(ev) ) );
    }

    /**
     * 对 `MotionEvent` 的位置坐标进行 x,y 反转,以实现纵向滑动.
     * @param motionEvent
     * @see ViewPager#onTouchEvent(MotionEvent)
     * @see ViewPager#onInterceptTouchEvent(MotionEvent)
     */
    private MotionEvent convertEvent( MotionEvent motionEvent ){
        float w = this.getWidth();
        float h = this.getHeight();

        // For a 1000x2000 view, a touch at (100, 500) becomes x = 500/2000*1000 = 250 and y =
        // 100/1000*2000 = 200, so the vertical fraction drives the horizontal paging.
        motionEvent.setLocation(
                ( (motionEvent.getY() / h) * w ) ,
                ( (motionEvent.getX() / w) * h )
                           );

        return motionEvent;
    }

}
