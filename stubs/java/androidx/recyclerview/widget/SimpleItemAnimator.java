// Stand-in for androidx.recyclerview:recyclerview: SimpleItemAnimator (animations are not run).
package androidx.recyclerview.widget;

public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    /**
     * Only stored here; the library also reads it in canReuseUpdatedViewHolder.
     */
    private boolean mSupportsChangeAnimations = true;

    public boolean getSupportsChangeAnimations() {
        return mSupportsChangeAnimations;
    }

    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        mSupportsChangeAnimations = supportsChangeAnimations;
    }
}
