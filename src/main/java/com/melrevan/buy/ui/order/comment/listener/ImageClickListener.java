package com.melrevan.buy.ui.order.comment.listener;

/**
 * Taps on the photos of one reviewed goods row: position is the row, index the photo in it.
 */
public interface ImageClickListener {
    void imageClick(int position, int index);

    void deleteClick(int position, int index);
}
