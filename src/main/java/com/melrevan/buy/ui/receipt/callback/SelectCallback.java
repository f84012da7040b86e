package com.melrevan.buy.ui.receipt.callback;

import java.util.List;

/**
 * Told when the selection of invoice orders changes: a child row ticked, the select-all state, or
 * the whole selected list. Each user overrides the form it listens to.
 */
public abstract class SelectCallback<T> {
    public void onSelect() {
    }

    public void onSelect(boolean selectAll) {
    }

    public void onSelect(List<T> selectedList, boolean selectAll) {
    }
}
