package com.melrevan.android.fresh.main.segmentation;

import android.view.View;

import com.melrevan.android.fresh.main.bean.SegmentationBanner;

/**
 * One block of the home segmentation area: it shows a segmentation banner and is tapped as a
 * whole (its root view) to open the banner's target.
 */
public interface SegmentationItem {

    void setSegmentationBanner(SegmentationBanner segmentationBanner);

    SegmentationBanner getSegmentationBanner();

    View getRootView();
}
