/*
 * Pages through a fixed list of ready-made views, and each page object is the view itself: the
 * view is moved into the pager when its page is created and removed when the page is destroyed. A
 * scale image view that has no image yet is filled from its tag at that point, at once for a
 * resource id or after a download through the app's image loader. Pictures therefore load only
 * when their page is first built.
 */
package com.melrevan.buy.common.ui.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.melrevan.android.basic.component.img.ImageLoader;

import java.util.List;

/**
 * Pages of ready-made photo views, one per picture; titles are optional (null for none). A photo
 * view shows the picture its tag names (a resource id, or a url downloaded first).
 */
public class PhotoPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<? extends View> views;
    private final List<String> titles;

    public PhotoPagerAdapter(Context context, List<? extends View> views, List<String> titles) {
        this.context = context;
        this.views = views;
        this.titles = titles;
    }

    /**
     * The view of the page at position, or null when there is none.
     */
    public View getItem(int position) {
        // Bounds-checked: with three views, position 3 or -1 gives null.
        return views != null && position >= 0 && position < views.size() ? views.get(position) : null;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object returned by instantiateItem is the view itself, so identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The pager asks only for positions below getCount, which is 0 when views is null, so the
        // list is non-null here.
        View view = views.get(position);
        // A view can have only one parent and addView throws otherwise, so the view is detached
        // from any earlier container first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The hasImage check keeps a page that comes back after being destroyed from loading its
        // picture again.
        if (view instanceof SubsamplingScaleImageView && !((SubsamplingScaleImageView) view).hasImage()) {
            show((SubsamplingScaleImageView) view);
        }
        return view;
    }

    private void show(SubsamplingScaleImageView view) {
        Object source = view.getTag();
        // A tag of any other type, or no tag, leaves the page empty.
        if (source instanceof Integer) {
            view.setImage(ImageSource.resource((Integer) source));
        } else if (source instanceof String) {
            ImageLoader.getInstance().downloadOnly(context, (String) source,
                    new com.melrevan.android.framework.api.imageloader.ImageLoader.OnImageLoaderCallback() {
                        @Override
                        public void onImageDownloadComplete(String url, Bitmap bitmap, boolean success) {
                            if (bitmap != null) {
                                // Posted to the view so setImage runs on the UI thread; a failed
                                // download with a null bitmap leaves hasImage false, so the load
                                // is tried again the next time the page is created.
                                view.post(() -> view.setImage(ImageSource.bitmap(bitmap)));
                            }
                        }
                    });
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is only detached; it stays in the list and is reused if the page is created
        // again.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is shorter than views, the later pages get no title.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
