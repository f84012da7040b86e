// Stand-in for XPopup: a full-screen image viewer; shows the page at the start position through the image loader,
// with the app's inner layout (getInnerLayoutId) on top, a page number and an optional save button.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
  protected FrameLayout container;
  /**
   * This plain frame holds only the current page, so pages cannot be swiped or dragged down to
   * close as in the library's viewer; only showPage changes the page.
   */
  protected FrameLayout pager;
  protected TextView tv_pager_indicator;
  protected TextView tv_save;
  protected List<Object> urls = new ArrayList<>();
  protected XPopupImageLoader imageLoader;
  protected OnSrcViewUpdateListener srcViewUpdateListener;
  protected int position;
  protected ImageView srcView;
  /**
   * isShowPlaceholder and the placeholder color, stroke color and radius are stored but never
   * read, so no placeholder is drawn, unlike in the library.
   */
  protected boolean isShowPlaceholder = true;
  protected int placeholderColor = -1;
  protected int placeholderStrokeColor = -1;
  protected int placeholderRadius = -1;
  protected boolean isShowSaveBtn = true;
  protected boolean isShowIndicator = true;
  protected boolean isInfinite = false;
  protected int bgColor = Color.rgb(32, 36, 46);

  public ImageViewerPopupView(@NonNull Context context) {
    super(context);
    container = new FrameLayout(context);
    addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    pager = new FrameLayout(context);
    container.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    if (getInnerLayoutId() > 0) {
      View inner = LayoutInflater.from(context).inflate(getInnerLayoutId(), container, false);
      container.addView(inner);
    }
    tv_pager_indicator = new TextView(context);
    tv_pager_indicator.setTextColor(Color.WHITE);
    container.addView(tv_pager_indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    tv_save = new TextView(context);
    tv_save.setText("保存");
    tv_save.setTextColor(Color.WHITE);
    tv_save.setOnClickListener(v -> save());
    container.addView(tv_save, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
  }

  /** A layout of the app's own, laid over the images; 0 for none. */
  protected int getInnerLayoutId() {
    return 0;
  }

  @Override
  protected void initPopupContent() {
    super.initPopupContent();
    container.setBackgroundColor(bgColor);
    tv_save.setVisibility(isShowSaveBtn ? VISIBLE : GONE);
    tv_pager_indicator.setVisibility(isShowIndicator && urls.size() > 1 ? VISIBLE : GONE);
    // The page appears at once, with none of the library's zoom animation from srcView.
    showPage(position);
  }

  /** Shows page index (wrapping when infinite) and tells the app's listener about it. */
  protected void showPage(int index) {
    if (urls.isEmpty()) {
      return;
    }
    if (isInfinite) {
      index = ((index % urls.size()) + urls.size()) % urls.size();
    } else {
      index = Math.max(0, Math.min(index, urls.size() - 1));
    }
    boolean moved = index != position;
    position = index;
    pager.removeAllViews();
    PhotoView snapshot = new PhotoView(getContext());
    ProgressBar progressBar = new ProgressBar(getContext());
    View page = null;
    if (imageLoader != null) {
      imageLoader.loadSnapshot(urls.get(index), snapshot, srcView);
      page = imageLoader.loadImage(index, urls.get(index), this, snapshot, progressBar);
    }
    pager.addView(page != null ? page : snapshot, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    tv_pager_indicator.setText((index + 1) + "/" + urls.size());
    if (moved && srcViewUpdateListener != null) {
      srcViewUpdateListener.onSrcViewUpdate(this, index);
    }
  }

  protected int getRealPosition() {
    return isInfinite ? position % urls.size() : position;
  }

  /** Saves the current image to the album. */
  protected void save() {
    XPopupUtils.saveBmpToAlbum(getContext(), imageLoader, urls.get(getRealPosition()), true);
  }

  public ImageViewerPopupView setImageUrls(List<?> urls) {
    this.urls = new ArrayList<Object>(urls);
    return this;
  }

  public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener srcViewUpdateListener) {
    this.srcViewUpdateListener = srcViewUpdateListener;
    return this;
  }

  public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
    this.imageLoader = imageLoader;
    return this;
  }

  public ImageViewerPopupView isShowPlaceholder(boolean isShow) {
    this.isShowPlaceholder = isShow;
    return this;
  }

  public ImageViewerPopupView isShowIndicator(boolean isShow) {
    this.isShowIndicator = isShow;
    return this;
  }

  public ImageViewerPopupView isShowSaveButton(boolean isShowSaveBtn) {
    this.isShowSaveBtn = isShowSaveBtn;
    return this;
  }

  public ImageViewerPopupView isInfinite(boolean isInfinite) {
    this.isInfinite = isInfinite;
    return this;
  }

  public ImageViewerPopupView setPlaceholderColor(int color) {
    this.placeholderColor = color;
    return this;
  }

  public ImageViewerPopupView setPlaceholderRadius(int radius) {
    this.placeholderRadius = radius;
    return this;
  }

  public ImageViewerPopupView setPlaceholderStrokeColor(int strokeColor) {
    this.placeholderStrokeColor = strokeColor;
    return this;
  }

  public ImageViewerPopupView setBgColor(int bgColor) {
    this.bgColor = bgColor;
    return this;
  }

  public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
    this.urls.clear();
    this.urls.add(url);
    setSrcView(srcView, 0);
    return this;
  }

  public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
    this.srcView = srcView;
    this.position = position;
    return this;
  }

  public void updateSrcView(ImageView srcView) {
    this.srcView = srcView;
  }
}
