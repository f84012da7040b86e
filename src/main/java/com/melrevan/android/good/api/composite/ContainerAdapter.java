package com.melrevan.android.good.api.composite;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the item views of an {@link RvItemViewContainer}: the subclass creates and binds a view
 * per data item; new data rebuilds the container's children.
 */
public abstract class ContainerAdapter<T> {

    private final List<T> data = new ArrayList<>();
    private RvItemViewContainer container;

    void attachTo(RvItemViewContainer container) {
        this.container = container;
    }

    public List<T> getData() {
        return data;
    }

    public int getCount() {
        return data.size();
    }

    public void setNewData(List<T> newData) {
        data.clear();
        if (newData != null) {
            data.addAll(newData);
        }
        if (container != null) {
            container.populateItems();
            container.requestLayout();
        }
    }

    public abstract View onCreateView(Context context);

    public abstract void onBindView(View view, int position);

    /** The fold row of sold-out items shown after the items; none by default. */
    public SelloutFoldViewCell onCreateSellOutView(Context context, List<T> data) {
        return null;
    }
}
