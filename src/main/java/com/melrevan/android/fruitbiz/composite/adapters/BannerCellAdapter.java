/*
 * Adapter for the container. onCreateView makes a fresh ImageTemplateCell, and onBindView casts
 * the given view back to it and shows the banner at that position of getData().
 */
package com.melrevan.android.fruitbiz.composite.adapters;

import android.content.Context;
import android.view.View;

import com.melrevan.android.fruitbiz.composite.bean.CompositeBean;
import com.melrevan.android.fruitbiz.composite.cells.ImageTemplateCell;
import com.melrevan.android.good.api.composite.ContainerAdapter;

/**
 * The picture floors of a composite activity page, one picture template per banner.
 */
public class BannerCellAdapter extends ContainerAdapter<CompositeBean.ActivityBannerContent> {

    @Override
    public View onCreateView(Context context) {
        return new ImageTemplateCell(context);
    }

    /**
     * The cast holds because onCreateView is this adapter's only source of views.
     */
    @Override
    public void onBindView(View view, int position) {
        ((ImageTemplateCell) view).showImageTemplate(getData().get(position));
    }
}
