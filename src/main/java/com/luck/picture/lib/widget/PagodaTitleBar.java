/*
 * Builds a title bar by inflating ps_title_bar_pagoda into itself, caching its child views and
 * routing clicks on them to an OnTitleBarListener. Every constructor runs init, which reads the
 * shared PictureSelectionConfig instance and wires five click targets. init then sets the starting
 * title from defaultAlbumName or, when that is empty, from a string chosen by chooseMode.
 * setTitleBarStyle is a separate call that applies the global TitleBarStyle, so its changes
 * override init's values only once it is invoked. Subclasses can replace inflateLayout and
 * initExtra, provided the layout still contains every id that init casts and wires.
 */
package com.luck.picture.lib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.StyleUtils;

public class PagodaTitleBar extends RelativeLayout implements View.OnClickListener {
    /**
     * Stays null until setOnTitleBarListener is called. onClick checks it before each callback, so
     * clicks before then do nothing.
     */
    protected OnTitleBarListener titleBarListener;
    protected View topStatusBar;
    protected ImageView leftBackView;
    protected ImageView arrowView;
    protected ImageView deleteView;
    protected TextView cancelView;
    protected MarqueeTextView titleText;
    protected RelativeLayout titleBarLayout;
    protected RelativeLayout albumBgLayout;
    protected View albumClickView;
    /**
     * Taken from PictureSelectionConfig.getInstance() in init. Both the starting title and
     * setTitleBarStyle read from it.
     */
    protected PictureSelectionConfig selectionConfig;
    /**
     * The only view that setTitleBarStyle null-checks, so a layout may leave out title_bar_line.
     */
    protected View titleBarLine;

    /**
     * 获取取消按钮
     */
    public TextView getTitleCancelView() {
        return cancelView;
    }

    public PagodaTitleBar(Context context) {
        super(context);
        init();
    }

    public PagodaTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PagodaTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflation must come first, because each findViewById below searches the children
     * inflateLayout just added. A missing id makes a later setOnClickListener or style call throw.
     */
    protected void init() {
        inflateLayout();
        setClickable(true);
        setFocusable(true);
        selectionConfig = PictureSelectionConfig.getInstance();
        topStatusBar = findViewById(R.id.top_status_bar);
        titleBarLayout = (RelativeLayout) findViewById(R.id.rl_title_bar);
        leftBackView = (ImageView) findViewById(R.id.ps_iv_left_back);
        albumBgLayout = (RelativeLayout) findViewById(R.id.ps_rl_album_bg);
        deleteView = (ImageView) findViewById(R.id.ps_iv_delete);
        albumClickView = findViewById(R.id.ps_rl_album_click);
        titleText = (MarqueeTextView) findViewById(R.id.ps_tv_title);
        arrowView = (ImageView) findViewById(R.id.ps_iv_arrow);
        cancelView = (TextView) findViewById(R.id.ps_tv_cancel);
        titleBarLine = findViewById(R.id.title_bar_line);
        leftBackView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        albumBgLayout.setOnClickListener(this);
        titleBarLayout.setOnClickListener(this);
        albumClickView.setOnClickListener(this);
        // The grey default is set before initExtra, so a subclass can override it there, and
        // setTitleBarStyle may replace it again.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ps_color_grey));
        initExtra();
        // TextUtils.isEmpty treats null as empty. Example: with no defaultAlbumName and chooseMode
        // equal to SelectMimeType.ofAudio(), the title is ps_all_audio; any other mode gives
        // ps_camera_roll.
        if (TextUtils.isEmpty(selectionConfig.defaultAlbumName)) {
            setTitle(selectionConfig.chooseMode == SelectMimeType.ofAudio() ?
                    getContext().getString(R.string.ps_all_audio)
                    : getContext().getString(R.string.ps_camera_roll));
        } else {
            setTitle(selectionConfig.defaultAlbumName);
        }
    }

    /**
     * Uses this view as the root and attaches the inflated children to it, which is what lets
     * init's findViewById calls see them.
     */
    protected void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.ps_title_bar_pagoda, this);
    }

    /**
     * Empty hook, called after views, listeners and background are set but before the starting
     * title is chosen.
     */
    protected void initExtra() {
    }

    /**
     * 获取标题右箭头
     */
    public ImageView getImageArrow() {
        return arrowView;
    }

    /**
     * 获取右边删除键
     */
    public ImageView getImageDelete() {
        return deleteView;
    }

    /**
     * 获取TitleBar 分割线
     */
    public View getTitleBarLine() {
        return titleBarLine;
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Reads back the text on screen, which comes from whichever of init, setTitle or
     * setTitleBarStyle ran last.
     */
    public String getTitleText() {
        return titleText.getText().toString();
    }

    /**
     * 设置标题栏样式
     */
    public void setTitleBarStyle() {
        // The top spacer gets the status bar's height only in full-screen preview mode; otherwise
        // it keeps the height from the layout.
        if (selectionConfig.isPreviewFullScreenMode) {
            topStatusBar.getLayoutParams().height = DensityUtil.getStatusBarHeight(getContext());
        }

        TitleBarStyle titleBarStyle = PictureSelectionConfig.selectorStyle.getTitleBarStyle();

        int titleBarHeight = titleBarStyle.getTitleBarHeight();
        // A height that fails checkSizeValidity falls back to 44 dp converted to pixels by
        // DensityUtil.dip2px.
        if (StyleUtils.checkSizeValidity(titleBarHeight)) {
            titleBarLayout.getLayoutParams().height = titleBarHeight;
        } else {
            titleBarLayout.getLayoutParams().height = DensityUtil.dip2px(getContext(), 44);
        }

        if (titleBarLine != null) {
            if (titleBarStyle.isDisplayTitleBarLine()) {
                titleBarLine.setVisibility(View.VISIBLE);
                if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleBarLineColor())) {
                    titleBarLine.setBackgroundColor(titleBarStyle.getTitleBarLineColor());
                }
            } else {
                titleBarLine.setVisibility(View.GONE);
            }
        }

        int titleBackgroundColor = titleBarStyle.getTitleBackgroundColor();
        if (StyleUtils.checkStyleValidity(titleBackgroundColor)) {
            setBackgroundColor(titleBackgroundColor);
        }
        int titleLeftBackResource = titleBarStyle.getTitleLeftBackResource();
        if (StyleUtils.checkStyleValidity(titleLeftBackResource)) {
            leftBackView.setImageResource(titleLeftBackResource);
        }

        String titleDefaultText = titleBarStyle.getTitleDefaultText();
        // A valid default text overwrites the title chosen in init, including a configured
        // defaultAlbumName.
        if (StyleUtils.checkTextValidity(titleDefaultText)) {
            titleText.setText(titleDefaultText);
        }

        // With isOnlySandboxDir set, the arrow gets ps_ic_trans_1px and the style's right drawable
        // is ignored.
        if (selectionConfig.isOnlySandboxDir) {
            arrowView.setImageResource(R.drawable.ps_ic_trans_1px);
        } else {
            int titleDrawableRightResource = titleBarStyle.getTitleDrawableRightResource();
            if (StyleUtils.checkStyleValidity(titleDrawableRightResource)) {
                arrowView.setImageResource(titleDrawableRightResource);
            }
        }
        int titleAlbumBackgroundResource = titleBarStyle.getTitleAlbumBackgroundResource();
        if (StyleUtils.checkStyleValidity(titleAlbumBackgroundResource)) {
            albumBgLayout.setBackgroundResource(titleAlbumBackgroundResource);
        }
        // Visibility is set both ways, so calling this again always reflects the current style.
        if (titleBarStyle.isHideCancelButton()) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setVisibility(View.VISIBLE);
        }
        // Unlike the other resources, the delete view always gets a background: the style's
        // resource if valid, otherwise ps_ic_delete.
        int previewDeleteBackgroundResource = titleBarStyle.getPreviewDeleteBackgroundResource();
        if (StyleUtils.checkStyleValidity(previewDeleteBackgroundResource)) {
            deleteView.setBackgroundResource(previewDeleteBackgroundResource);
        } else {
            deleteView.setBackgroundResource(R.drawable.ps_ic_delete);
        }
    }

    @Override
    public void onClick(View view) {
        // Each id leads to one callback. The cancel check stands apart from the else-if chain, but
        // its id matches none of the chain's ids, so it triggers only onBackPressed.
        int id = view.getId();
        if (id == R.id.ps_tv_cancel) {
            if (titleBarListener != null) {
                titleBarListener.onBackPressed();
            }
        }
        if (id == R.id.ps_iv_left_back) {
            if (titleBarListener != null) {
                // Passes albumClickView, not the back button that was clicked.
                titleBarListener.onLeftClick(albumClickView);
            }
        } else if (id == R.id.ps_rl_album_bg || id == R.id.ps_rl_album_click) {
            if (titleBarListener != null) {
                // Both album views pass this whole bar, not the view that was clicked.
                titleBarListener.onShowAlbumPopWindow(this);
            }
        } else if (id == R.id.rl_title_bar) {
            if (titleBarListener != null) {
                // Fires on every single click on rl_title_bar; no second-click detection happens
                // here.
                titleBarListener.onTitleDoubleClick();
            }
        }
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.titleBarListener = listener;
    }

    /**
     * A concrete class with empty bodies rather than an interface, so a listener overrides only
     * the callbacks it needs.
     */
    public static class OnTitleBarListener {
        public void onLeftClick(View albumValue) {

        }

        public void onTitleDoubleClick() {

        }


        public void onShowAlbumPopWindow(View albumValue) {

        }

        public void onBackPressed() {

        }
    }
}
