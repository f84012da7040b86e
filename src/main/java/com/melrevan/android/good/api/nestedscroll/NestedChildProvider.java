package com.melrevan.android.good.api.nestedscroll;

/**
 * Gives the child list that currently scrolls inside the parent list.
 */
public interface NestedChildProvider {

    ChildRecyclerView getCurrentChildRecyclerView();
}
