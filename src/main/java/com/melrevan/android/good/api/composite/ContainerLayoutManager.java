/*
 * Base for the strategies that size and place an RvItemViewContainer's children. onMeasure must
 * record the container size with setMeasuredSize, and onLayout can read it back through the
 * getters, so measuring has to come before layout.
 */
package com.melrevan.android.good.api.composite;

/**
 * Measures and places the children of an {@link RvItemViewContainer}.
 */
public abstract class ContainerLayoutManager {

    private int measureWidth;
    private int measureHeight;

    public abstract void onMeasure(RvItemViewContainer container, int widthMeasureSpec, int heightMeasureSpec);

    public abstract void onLayout(RvItemViewContainer container);

    /**
     * Subclasses call this at the end of onMeasure; until then both getters return 0.
     */
    protected void setMeasuredSize(int width, int height) {
        this.measureWidth = width;
        this.measureHeight = height;
    }

    public int getMeasureWidth() {
        return measureWidth;
    }

    public int getMeasureHeight() {
        return measureHeight;
    }
}
