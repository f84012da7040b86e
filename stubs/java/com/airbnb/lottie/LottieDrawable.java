// Stand-in for Lottie: the drawable that plays a composition; keeps progress (0..1) over the composition's duration
// with a ValueAnimator (the vector frames themselves are not rendered).
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public class LottieDrawable extends Drawable implements Animatable {
  public static final int RESTART = ValueAnimator.RESTART;
  public static final int INFINITE = ValueAnimator.INFINITE;

  private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
  private long durationMillis = -1;
  private float progress;
  private int alpha = 255;

  public LottieDrawable() {
    animator.setInterpolator(new LinearInterpolator());
    animator.addUpdateListener(animation -> {
      progress = (float) animation.getAnimatedValue();
      invalidateSelf();
    });
  }

  /** Gives the drawable a loaded composition's length; until then it cannot play. */
  void setCompositionDuration(long durationMillis) {
    this.durationMillis = durationMillis;
    animator.setDuration(Math.max(0, durationMillis));
  }

  boolean hasComposition() {
    return durationMillis >= 0;
  }

  public void playAnimation() {
    if (!hasComposition()) {
      return;
    }
    animator.start();
    animator.setCurrentFraction(progress >= 1f ? 0f : progress);
  }

  public void resumeAnimation() {
    if (!hasComposition()) {
      return;
    }
    if (animator.isPaused()) {
      animator.resume();
    } else if (!animator.isRunning()) {
      animator.start();
      animator.setCurrentFraction(progress);
    }
  }

  public void pauseAnimation() {
    animator.pause();
  }

  public void cancelAnimation() {
    animator.cancel();
  }

  public boolean isAnimating() {
    return animator.isRunning() && !animator.isPaused();
  }

  public void setRepeatCount(int count) {
    animator.setRepeatCount(count);
  }

  public int getRepeatCount() {
    return animator.getRepeatCount();
  }

  public void setProgress(@FloatRange(from = 0f, to = 1f) float progress) {
    this.progress = Math.max(0f, Math.min(1f, progress));
    if (animator.isRunning()) {
      animator.setCurrentFraction(this.progress);
    }
    invalidateSelf();
  }

  public float getProgress() {
    return progress;
  }

  @Override
  public void start() {
    playAnimation();
  }

  @Override
  public void stop() {
    cancelAnimation();
  }

  @Override
  public boolean isRunning() {
    return isAnimating();
  }

  /**
   * Draws nothing in this stub, whereas Lottie's drawable renders the composition's layers at the
   * current progress.
   */
  @Override
  public void draw(@NonNull Canvas canvas) {
  }

  @Override
  public void setAlpha(int alpha) {
    this.alpha = alpha;
    invalidateSelf();
  }

  @Override
  public int getAlpha() {
    return alpha;
  }

  /**
   * The filter is ignored here, whereas Lottie applies it to the layers it draws.
   */
  @Override
  public void setColorFilter(ColorFilter colorFilter) {
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
