/*
 * Adapter for the activity banner module. Each created view is a FreshImageTemplateCell, and each
 * bound position hands the ActivityBannerContent at that index of getData() to it.
 */
package com.melrevan.android.fresh.composite.adapter;

import android.content.Context;
import android.view.View;

import com.melrevan.android.fresh.composite.cells.FreshImageTemplateCell;
import com.melrevan.android.fresh.composite.bean.TogetherBean;
import com.melrevan.android.good.api.composite.ContainerAdapter;

/**
 * Composite module type 1: one image template (with hot zones) per activity picture.
 */
public class ActivityBannerCell extends ContainerAdapter<TogetherBean.ActivityBannerContent> {

    @Override
    public View onCreateView(Context context) {
        return new FreshImageTemplateCell(context);
    }

    /**
     * The cast relies on onCreateView returning a FreshImageTemplateCell, so the two methods must
     * change together.
     */
    @Override
    public void onBindView(View view, int position) {
        ((FreshImageTemplateCell) view).showImageTemplate(getData().get(position));
    }
}
