package com.melrevan.android.ui.drag.footer;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Draws the footer shown beside the content while it is dragged past its end. The footer
 * occupies the dragged width at the container's right edge.
 */
public abstract class FooterDrawer {

    /** Area of the footer in the container, updated on every draw. */
    protected RectF footerBounds;
    protected int footerColor;
    /** One of the DragContainer.STATE_* values. */
    protected int dragState;

    /** Whether releasing at this drag width fires the container's drag event. */
    public abstract boolean shouldTriggerEvent(float dragWidth);

    public void updateDragState(int state) {
        this.dragState = state;
    }

    public void drawFooter(Canvas canvas, float newDragWidth, float newDragHeight, float translateX, float translateY) {
        if (footerBounds == null) {
            footerBounds = new RectF();
        }
        footerBounds.set(translateX, translateY, translateX + newDragWidth, translateY + newDragHeight);
    }
}
