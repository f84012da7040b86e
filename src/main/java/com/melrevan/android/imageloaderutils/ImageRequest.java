/*
 * Holds the parameters of one image load: URL, target view, context, placeholder and error
 * drawables, size, shape, tag and load type. Requests are made only through Builder, whose build
 * copies its fields into a fresh ImageRequest and reads each weak referent at that moment.
 * Package-private methods let the loader supply a fallback context and a size after building. A
 * size of -1 means none was given.
 */
package com.melrevan.android.imageloaderutils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.imageloaderutils.shape.ImageShape;

import java.lang.ref.WeakReference;

/**
 * The view, context and caller-supplied drawables are held weakly, so a pending request doesn't
 * keep them reachable.
 */
public class ImageRequest {
  private String tag = "";
  // Drawables created by the builder itself, held strongly since nothing else references them.
  private Drawable ownedPlaceHolder;
  private Drawable ownedErrorDrawable;
  private String url;
  private WeakReference<ImageView> imageView;
  private WeakReference<Drawable> placeHolder;
  private WeakReference<Drawable> errorDrawable;
  private WeakReference<Context> context;
  private int width = -1;
  private int height = -1;
  private ImageShape shape = null;

  private int loadType = 1;

  private ImageRequest() {
  }

  public Context getContext() {
    // Throws when no context was set or it has been collected; the loader calls setFallbackContext
    // first to avoid this.
    if (context == null || context.get() == null) {
      throw new IllegalStateException("you should set context first!");
    }
    return context.get();
  }

  void setFallbackContext(Context context) {
    // Never replaces a live context, only one that is missing or collected.
    if (this.context == null || this.context.get() == null) {
      this.context = new WeakReference<>(context);
    }
  }

  public String getTag() {
    // A null tag set through the builder comes back as "".
    return TextUtils.isEmpty(tag) ? "" : tag;
  }

  public String getUrl() {
    return url;
  }

  public ImageView getImageView() {
    return imageView != null ? imageView.get() : null;
  }

  public Drawable getPlaceHolder() {
    return placeHolder != null ? placeHolder.get() : null;
  }

  public Drawable getErrorDrawable() {
    return errorDrawable != null ? errorDrawable.get() : null;
  }

  void resize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public ImageShape getShape() {
    // A request whose shape was set to null reports a new normal shape instead.
    return shape == null ? ImageShape.createNormalShape() : shape;
  }

  int getLoadType() {
    return loadType;
  }

  public static final class Builder {
    private String tag = "";
    // Drawables created by the builder itself, held strongly since nothing else references them.
    private Drawable ownedPlaceHolder;
    private Drawable ownedErrorDrawable;
    private String url;
    private WeakReference<ImageView> imageView;
    private WeakReference<Drawable> placeHolder;
    private WeakReference<Drawable> errorDrawable;
    private WeakReference<Context> context;
    private int width = -1;
    private int height = -1;
    /**
     * Defaults to a normal shape, so a built request carries one unless setShape is given null.
     */
    private ImageShape shape = ImageShape.createNormalShape();

    private int loadType = 1;

    public Builder setTag(String tag) {
      this.tag = tag;
      return this;
    }

    public Builder setContext(Context context) {
      this.context = new WeakReference<>(context);
      return this;
    }

    public Builder setUrl(String imageUrl, boolean isAbsoluteUrl) {
      // Relative paths are resolved at the moment this is called, so a server configured
      // afterwards doesn't change a URL already set.
      this.url = isAbsoluteUrl ? imageUrl : ImageLoader.I.getAbsoluteImagePath(imageUrl);
      return this;
    }

    public Builder setImageView(ImageView imageView) {
      this.imageView = new WeakReference<>(imageView);
      return this;
    }

    public Builder setPlaceHolder(int resId) {
      try {
        Drawable drawable = AppContextHolder.INSTANCE.getDrawable(resId);
        // The Drawable overload clears ownedPlaceHolder, so the strong reference has to be stored
        // after that call. In the other order the loaded drawable would be held only weakly and
        // could be collected before use.
        setPlaceHolder(drawable);
        ownedPlaceHolder = drawable;
      } catch (Exception e) {
        e.printStackTrace();
      }
      return this;
    }

    public Builder setPlaceHolder(Drawable placeHolder) {
      this.placeHolder = new WeakReference<>(placeHolder);
      // A caller-supplied drawable is held only weakly, so any drawable this builder created
      // earlier is released.
      this.ownedPlaceHolder = null;
      return this;
    }

    public Builder useTransparentPlaceHolder() {
      // Replaces any earlier placeholder, whether it came from a resource or from the caller.
      this.ownedPlaceHolder = new ColorDrawable(Color.parseColor("#00000000"));
      this.placeHolder = new WeakReference<>(ownedPlaceHolder);
      return this;
    }

    public Builder useDefaultPlaceHolder() {
      this.ownedPlaceHolder = new ColorDrawable(Color.parseColor("#f5f5f5"));
      this.placeHolder = new WeakReference<>(ownedPlaceHolder);
      return this;
    }

    public Builder setErrorDrawable(int resId) {
      try {
        Drawable drawable = AppContextHolder.INSTANCE.getDrawable(resId);
        // Same ordering as the placeholder resource: the owned reference is set after the overload
        // has cleared it.
        setErrorDrawable(drawable);
        ownedErrorDrawable = drawable;
      } catch (Exception e) {
        e.printStackTrace();
      }
      return this;
    }

    public Builder setErrorDrawable(Drawable errorDrawable) {
      this.errorDrawable = new WeakReference<>(errorDrawable);
      this.ownedErrorDrawable = null;
      return this;
    }

    public Builder setWidth(int width) {
      this.width = width;
      return this;
    }

    public Builder setHeight(int height) {
      this.height = height;
      return this;
    }

    public Builder setShape(ImageShape shape) {
      this.shape = shape;
      return this;
    }

    Builder setLoadType(int loadType) {
      this.loadType = loadType;
      return this;
    }

    public ImageRequest build() {
      ImageRequest object = new ImageRequest();

      // Each weak referent is read once here. A context, view or drawable that was already
      // collected leaves the request's field null rather than copying a cleared reference.
      if (context != null && context.get() != null) {
        object.context = new WeakReference<>(context.get());
      }

      if (!TextUtils.isEmpty(url)) {
        object.url = url;
      } else {
        // The URL is the only required field; an empty one makes build throw.
        throw new IllegalArgumentException("Url is empty! do you forget to set it?");
      }

      if (imageView != null && imageView.get() != null) {
        object.imageView = new WeakReference<>(imageView.get());
      }

      if (placeHolder != null && placeHolder.get() != null) {
        object.placeHolder = new WeakReference<>(placeHolder.get());
      }

      if (errorDrawable != null && errorDrawable.get() != null) {
        object.errorDrawable = new WeakReference<>(errorDrawable.get());
      }

      object.tag = this.tag;
      object.width = this.width;
      object.height = this.height;
      object.shape = shape;
      object.loadType = this.loadType;
      // Without these copies, the request's weak placeholder and error references could clear as
      // soon as the builder is dropped.
      object.ownedPlaceHolder = this.ownedPlaceHolder;
      object.ownedErrorDrawable = this.ownedErrorDrawable;

      return object;
    }
  }
}
