/*
 * Shows a row of pictures in a ViewPager and turns its pages on a timer posted to the main thread.
 * After each turn the scroll task posts itself again. startAutoScroll, stopAutoScroll and the
 * window attach and detach calls add or remove that one pending post. The autoScrolling flag
 * records whether scrolling is wanted, so a view that is detached and attached again picks up
 * scrolling where it stopped. Setting pages replaces the list, builds a fresh adapter over it and
 * restarts the timer.
 */
package com.melrevan.buy.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.buy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of pictures (urls or drawable ids) that turns to the next page every
 * autoScrollTime ms and, with looping on, goes on from the last page to the first. A tap on a
 * page is reported with the page's index in the list.
 */
public class CarouselViewPager extends ViewPager {

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final List<Object> pages = new ArrayList<>();
    /**
     * Bound to the main looper, so the scroll task works on the pager from the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loopEnable = true;
    /**
     * Detaching keeps this flag and only drops the pending post, which lets onAttachedToWindow
     * resume scrolling.
     */
    private boolean autoScrolling;
    private int autoScrollTime = 3000;
    private OnPageClickListener onPageClickListener;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // With zero or one page there is no page to turn to, and the task ends without posting
            // itself again.
            if (!autoScrolling || pages.size() <= 1) {
                return;
            }
            int next = getCurrentItem() + 1;
            // Example with 3 pages while on index 2: next is 3, which wraps to 0 when looping is
            // on; with looping off, the task ends on the last page and posts nothing more.
            if (next >= pages.size()) {
                if (!loopEnable) {
                    return;
                }
                next = 0;
            }
            setCurrentItem(next, true);
            handler.postDelayed(this, autoScrollTime);
        }
    };

    public CarouselViewPager(@NonNull Context context) {
        this(context, null);
    }

    public CarouselViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoopEnable(boolean loopEnable) {
        this.loopEnable = loopEnable;
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        this.onPageClickListener = listener;
    }

    /**
     * Picture urls; duration is the time one page turn may take.
     */
    public void setPageResource(List<String> urls, int autoScrollTime, int duration) {
        setPages(new ArrayList<Object>(urls), autoScrollTime);
    }

    /**
     * Drawable resource ids.
     */
    public void setPageResource(List<Integer> resIds, int autoScrollTime) {
        setPages(new ArrayList<Object>(resIds), autoScrollTime);
    }

    private void setPages(List<Object> list, int autoScrollTime) {
        // A time of zero or less falls back to 3000 ms.
        this.autoScrollTime = autoScrollTime > 0 ? autoScrollTime : 3000;
        pages.clear();
        pages.addAll(list);
        setAdapter(new CarouselAdapter());
        startAutoScroll();
    }

    public void startAutoScroll() {
        // Removing the old post first keeps at most one task pending, so repeated calls do not
        // make the pages turn faster.
        handler.removeCallbacks(scrollTask);
        autoScrolling = true;
        handler.postDelayed(scrollTask, autoScrollTime);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(scrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only if scrolling was started and not stopped, since detaching removed the
        // pending task.
        if (autoScrolling) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    private class CarouselAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page's ImageView itself as the key, so a view matches
            // its key by identity.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Object page = pages.get(position);
            // An Integer is a drawable id. Anything else is turned into text and loaded as a url,
            // with the default picture shown as the placeholder.
            if (page instanceof Integer) {
                imageView.setImageResource((Integer) page);
            } else {
                ImageLoader.getInstance().displayImage(String.valueOf(page), imageView, R.drawable.img_default_common);
            }
            imageView.setOnClickListener(v -> {
                if (onPageClickListener != null) {
                    // The position captured here is the page's index in pages, and this is the
                    // value the listener receives.
                    onPageClickListener.onPageClick(position);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
