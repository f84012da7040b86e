package com.melrevan.android.good.api.nestedscroll;

/**
 * The parent list's item that floats (sticks) at the top while its child list scrolls; it gives
 * the child list currently shown in it.
 */
public interface FloatingItemView {

    ChildRecyclerView getCurrentChildRecyclerView();
}
