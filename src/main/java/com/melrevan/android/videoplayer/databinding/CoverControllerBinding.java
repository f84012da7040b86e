/*
 * Gives typed access to the video controller cover's views: a bottom progress bar, a controller
 * container, play/pause and volume icons, a seek bar and a start-time text. It also holds one
 * Cover variable, set through the abstract setter that the framework-built subclass implements.
 * For example, Cover.onClickPlayOrPause sends a play-or-pause request to the cover's listener.
 * inflate builds the views and the binding together using this module's R; bind attaches to an
 * already inflated view.
 */
package com.melrevan.android.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.videoplayer.R;
import com.melrevan.android.videoplayer.covers.Cover;

/**
 * Binding of layout vpl_cover_controller.xml: the controller cover's views and its cover variable.
 */
public abstract class CoverControllerBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar bottomProgressbar;
    @NonNull
    public final FrameLayout flControllerShow;
    @NonNull
    public final ImageView ivPlayOrPause;
    @NonNull
    public final ImageView ivVolumeState;
    @NonNull
    public final SeekBar progress;
    @NonNull
    public final TextView tvStartTime;
    /**
     * Null until setControllerCover is called.
     */
    @Nullable
    protected Cover mControllerCover;

    /**
     * Called by the framework-built subclass. The two ImageView arguments share a type, so their
     * order must match the fields.
     */
    protected CoverControllerBinding(Object bindingComponent, View root, int localFieldCount,
            ProgressBar bottomProgressbar, FrameLayout flControllerShow, ImageView ivPlayOrPause,
            ImageView ivVolumeState, SeekBar progress, TextView tvStartTime) {
        super(bindingComponent, root, localFieldCount);
        this.bottomProgressbar = bottomProgressbar;
        this.flControllerShow = flControllerShow;
        this.ivPlayOrPause = ivPlayOrPause;
        this.ivVolumeState = ivVolumeState;
        this.progress = progress;
        this.tvStartTime = tvStartTime;
    }

    public abstract void setControllerCover(@Nullable Cover controllerCover);

    /**
     * With attachToRoot false, root supplies only layout parameters.
     */
    @NonNull
    public static CoverControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.vpl_cover_controller, root, attachToRoot);
    }

    @NonNull
    public static CoverControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.vpl_cover_controller, null, false);
    }

    public static CoverControllerBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
