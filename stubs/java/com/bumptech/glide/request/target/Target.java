// Stand-in for Glide: request target constants.
package com.bumptech.glide.request.target;

public interface Target<R> {
  /** Asks for the image at its original size. */
  int SIZE_ORIGINAL = Integer.MIN_VALUE;
}
