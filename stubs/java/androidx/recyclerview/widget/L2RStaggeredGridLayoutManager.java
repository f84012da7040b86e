// Stand-in for the app's L2RStaggeredGridLayoutManager (kept in the recyclerview package): a staggered grid filled left to right.
package androidx.recyclerview.widget;

/**
 * Puts items in the spans strictly left to right in turn (item 0 left, 1 right, 2 left, ...), the
 * turn starting again after each full-span item, so an item's column follows its position rather
 * than the column heights.
 */
public class L2RStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public L2RStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    int chooseSpan(int position, int[] spanEnds, int itemsSinceFullSpan) {
        return itemsSinceFullSpan % spanEnds.length;
    }
}
