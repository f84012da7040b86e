package com.melrevan.android.fresh.main.wallfall;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.melrevan.android.vegetables.biz.databinding.GpfPMainFreshMainWallfallFootViewBinding;

/**
 * The footer of a home goods tab: at the end of the list it invites the user to pull up to the
 * next tab ("floor"), naming it, with an arrow that turns while dragging.
 */
class NextFloorTip {

    private final GpfPMainFreshMainWallfallFootViewBinding binding;
    private String nextFloorName;

    NextFloorTip(Context context) {
        binding = GpfPMainFreshMainWallfallFootViewBinding.inflate(LayoutInflater.from(context));
        binding.getRoot().setVisibility(View.GONE);
    }

    View getRootView() {
        return binding.getRoot();
    }

    void showNextFloorName(String name) {
        this.nextFloorName = name;
        binding.tvNextFloorName.setText(name);
    }

    /**
     * Shows the tip when there is a next floor and returns true, so the list hides its own "no
     * more" view; false when there is none.
     */
    boolean showJumpNextFloor() {
        boolean hasNext = !TextUtils.isEmpty(nextFloorName);
        binding.getRoot().setVisibility(hasNext ? View.VISIBLE : View.GONE);
        return hasNext;
    }

    void showDragTip(String tip, float arrowRotation) {
        binding.tvDragTip.setText(tip);
        binding.ivArrow.setRotation(arrowRotation);
    }
}
