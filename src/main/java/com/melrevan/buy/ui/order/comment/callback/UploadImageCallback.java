package com.melrevan.buy.ui.order.comment.callback;

/**
 * Taps in the photo grid of a review: the picture at index, or its delete mark.
 */
public interface UploadImageCallback {
    void imageClick(int index);

    void deleteImage(int index);
}
