// Stand-in for Lottie: an ImageView that loads a Lottie json (from assets or raw) for its length and plays it through
// its LottieDrawable; a missing or broken file is logged and leaves the view still.
package com.airbnb.lottie;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.RawRes;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class LottieAnimationView extends ImageView {
  private static final String TAG = "LottieAnimationView";

  private final LottieDrawable lottieDrawable = new LottieDrawable();
  private boolean playWhenLoaded;
  private String imageAssetsFolder;

  public LottieAnimationView(Context context) {
    super(context);
  }

  public LottieAnimationView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Loads and parses synchronously on the calling thread here, whereas Lottie loads an asset
   * composition in a background task.
   */
  public void setAnimation(String assetName) {
    try (InputStream in = getContext().getAssets().open(assetName)) {
      setComposition(in);
    } catch (IOException | RuntimeException e) {
      // A failed load is only logged here, whereas Lottie's default failure listener throws an
      // IllegalStateException for a composition it cannot parse.
      Log.w(TAG, "Unable to load composition " + assetName, e);
    }
  }

  public void setAnimation(@RawRes int rawRes) {
    try (InputStream in = getContext().getResources().openRawResource(rawRes)) {
      setComposition(in);
    } catch (IOException | RuntimeException e) {
      Log.w(TAG, "Unable to load composition " + rawRes, e);
    }
  }

  private void setComposition(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    int read;
    while ((read = in.read(buffer)) != -1) {
      out.write(buffer, 0, read);
    }
    try {
      JSONObject json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
      double frameRate = json.getDouble("fr");
      double frames = json.getDouble("op") - json.optDouble("ip", 0);
      lottieDrawable.setCompositionDuration((long) (frames / frameRate * 1000));
    } catch (org.json.JSONException e) {
      throw new IOException("Not a Lottie composition", e);
    }
    super.setImageDrawable(lottieDrawable);
    if (playWhenLoaded) {
      playWhenLoaded = false;
      lottieDrawable.playAnimation();
    }
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    if (lottieDrawable != null && drawable != lottieDrawable) {
      lottieDrawable.cancelAnimation();
    }
    super.setImageDrawable(drawable);
  }

  public void setImageAssetsFolder(String imageAssetsFolder) {
    // Only stored in this stub, whereas Lottie loads the images a composition refers to from this
    // assets folder.
    this.imageAssetsFolder = imageAssetsFolder;
  }

  public String getImageAssetsFolder() {
    return imageAssetsFolder;
  }

  public void loop(boolean loop) {
    lottieDrawable.setRepeatCount(loop ? LottieDrawable.INFINITE : 0);
  }

  public void setRepeatCount(int count) {
    lottieDrawable.setRepeatCount(count);
  }

  public void playAnimation() {
    if (lottieDrawable.hasComposition()) {
      lottieDrawable.playAnimation();
    } else {
      playWhenLoaded = true;
    }
  }

  public void resumeAnimation() {
    if (lottieDrawable.hasComposition()) {
      lottieDrawable.resumeAnimation();
    } else {
      playWhenLoaded = true;
    }
  }

  public void pauseAnimation() {
    playWhenLoaded = false;
    lottieDrawable.pauseAnimation();
  }

  public void cancelAnimation() {
    playWhenLoaded = false;
    lottieDrawable.cancelAnimation();
  }

  public boolean isAnimating() {
    return lottieDrawable.isAnimating();
  }

  public void setProgress(float progress) {
    lottieDrawable.setProgress(progress);
  }

  public float getProgress() {
    return lottieDrawable.getProgress();
  }
}
