/*
 * Wraps a TitleLinearLayout, built on the host's activity, as a reusable page header and exposes
 * it through getHeaderLayout. Each initTopBar method first selects a HeaderStyle and then fills in
 * the title and buttons, so the style is chosen before any content is set. Left buttons default to
 * a listener that finishes the host activity; overloads taking a left listener use it instead.
 * Color, string and drawable ids that this class resolves itself go through
 * AppContextHolder.INSTANCE rather than the host, and the remaining methods pass straight through
 * to the layout's own views and setters.
 */
package com.melrevan.android.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.componentservice.R;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.base.lifecyle.host.AppHost;
import com.melrevan.android.ui.text.RTextView;

public class CommonHeaderTitleComponent {
    /**
     * Created once in the constructor and reused by every initTopBar call; it is the same instance
     * getHeaderLayout returns.
     */
    private TitleLinearLayout titleLayout;
    /**
     * Kept so the default back listener can finish whichever activity the host holds at click
     * time.
     */
    private AppHost host;

    public CommonHeaderTitleComponent(AppHost host) {
      this.host = host;
      // The host must already have an activity when this component is constructed, since the
      // layout is built from it.
      titleLayout = new TitleLinearLayout(host.getTheActivity());
    }

    public View getHeaderLayout() {
        return titleLayout;
    }

    /**
     * Default back behaviour: a left-button click finishes the host's current activity.
     */
    private class OnLeftButtonClickListener implements TitleLinearLayout.onLeftImageButtonClickListener {

        @Override
        public void onLiftClick() {
          host.getTheActivity().finish();
        }

    }

    /**
     * Title only, with no buttons set; uses the same setter as setSubText.
     */
    public void initTopBarForOnlyTitle(String title) {
        titleLayout.initStyle(TitleLinearLayout.HeaderStyle.DEFAULT_TITLE);
        titleLayout.setDefaultTitleText(title);
    }

    /**
     * The right icon res and listener come from the caller; the left button gets
     * R.drawable.base_back with the default finish listener. The same title is passed to both
     * setter calls.
     */
    public void initTopBarForBoth(String title, int res, TitleLinearLayout.onRightImageButtonClickListener rightClickListener) {
        titleLayout.initStyle(TitleLinearLayout.HeaderStyle.TITLE_DOUBLE_IMAGEBUTTON);
        titleLayout.setTitleAndLeftImageButton(title, R.drawable.base_back, new OnLeftButtonClickListener());
        titleLayout.setTitleAndRightButton(title, res, rightClickListener);
    }

    /**
     * Same as the previous overload but with a caller-chosen left icon; a left click still
     * finishes the activity.
     */
    public void initTopBarForBoth(String title, int leftRes, int rightRes, TitleLinearLayout.onRightImageButtonClickListener rightClickListener) {
        titleLayout.initStyle(TitleLinearLayout.HeaderStyle.TITLE_DOUBLE_IMAGEBUTTON);
        titleLayout.setTitleAndLeftImageButton(title, leftRes, new OnLeftButtonClickListener());
        titleLayout.setTitleAndRightButton(title, rightRes, rightClickListener);
    }

    /**
     * Here res is a color resource, resolved through AppContextHolder.INSTANCE, and rightTitle is
     * shown as text.
     */
    public void initTopBarForBoth(String title, String rightTitle, int res, TitleLinearLayout.onRightImageButtonClickListener rightClickListener) {
        titleLayout.initStyle(TitleLinearLayout.HeaderStyle.TITLE_DOUBLE_IMAGEBUTTON);
        titleLayout.setTitleAndLeftImageButton(title, R.drawable.base_back, new OnLeftButtonClickListener());
        titleLayout.setTitleAndRightButton(title, rightTitle,
                AppContextHolder.INSTANCE.getColor(res), rightClickListener);
    }

    /**
     * Like the color overload above, but the caller's left listener replaces the default finish
     * while the base_back icon stays.
     */
    public void initTopBarForBoth(String title, String rightTitle, int res,
                                  TitleLinearLayout.onLeftImageButtonClickListener leftClickListener,
                                  TitleLinearLayout.onRightImageButtonClickListener rightClickListener) {
        titleLayout.initStyle(TitleLinearLayout.HeaderStyle.TITLE_DOUBLE_IMAGEBUTTON);
        titleLayout.setTitleAndLeftImageButton(title, R.drawable.base_back, leftClickListener);
        titleLayout.setTitleAndRightButton(title, rightTitle,
                AppContextHolder.INSTANCE.getColor(res), rightClickListener);
    }

    /**
     * Left back button only, with base_back and the default finish listener.
     */
    public void initTopBarForLeft(String title) {
        titleLayout.initStyle(TitleLinearLayout.HeaderStyle.TITLE_LIFT_IMAGEBUTTON);
        titleLayout.setTitleAndLeftImageButton(title, R.drawable.base_back, new OnLeftButtonClickListener());
    }

    /**
     * Right button only; res is handed to the layout unresolved.
     */
    public void initTopBarForRight(String title, int res, TitleLinearLayout.onRightImageButtonClickListener rightClickListener) {
        titleLayout.initStyle(TitleLinearLayout.HeaderStyle.TITLE_RIGHT_IMAGEBUTTON);
        titleLayout.setTitleAndRightButton(title, res, rightClickListener);
    }

    /**
     * texRes is a string resource turned into the right-side text via AppContextHolder.INSTANCE,
     * while res is passed as is.
     */
    public void initTopBarForRight(String title, int texRes, int res, TitleLinearLayout.onRightImageButtonClickListener rightClickListener) {
        titleLayout.initStyle(TitleLinearLayout.HeaderStyle.TITLE_RIGHT_IMAGEBUTTON);
        titleLayout.setTitleAndRightButton(title,
                AppContextHolder.INSTANCE.getString(texRes),
                res,
                rightClickListener);
    }

    /**
     * Left button only, keeping base_back but with the caller's listener instead of finishing the
     * activity.
     */
    public void initTopBarForCustomLeft(String title, TitleLinearLayout.onLeftImageButtonClickListener leftClickListener) {
        titleLayout.initStyle(TitleLinearLayout.HeaderStyle.TITLE_LIFT_IMAGEBUTTON);
        titleLayout.setTitleAndLeftImageButton(title, R.drawable.base_back, leftClickListener);
    }

    public View getHeaderRight() {
        return titleLayout.getHeaderRight();
    }

    /**
     * Writes through setDefaultTitleText, the same setter initTopBarForOnlyTitle uses for its
     * title.
     */
    public void setSubText(CharSequence text) {
        titleLayout.setDefaultTitleText(text);
    }

    public RTextView getSubTextView() {
        return titleLayout.getSubTextView();
    }

    public TextView getRightTextView2() {
        return titleLayout.getRightTextView2();
    }

    public TextView getRightTextView() {
        return titleLayout.getRightTextView();
    }
    public ImageView getRightImage(){
        return titleLayout.getRightImage();
    }

    public void setLeftSecondImageRes(int resId) {
        titleLayout.setLeftSecondImageRes(resId);
    }

    public void setLeftSecondImageViewStatus(int status) {
        titleLayout.setLeftSecondImageViewStatus(status);
    }

    public void setHeaderRightText(CharSequence text) {
        titleLayout.setHeaderRightText(text);
    }

    /**
     * color is a color value, not a resource id; setTitleBackground is the variant that resolves a
     * drawable id.
     */
    public void setTitleBackgroundColor(int color) {
        titleLayout.setBackgroundColor(color);
    }

    /**
     * drawableRes is resolved through AppContextHolder.INSTANCE, not the host activity.
     */
    public void setTitleBackground(int drawableRes) {
        titleLayout.setBackground(AppContextHolder.INSTANCE.getDrawable(drawableRes));
    }

    /**
     * A zero or negative id hides the left image, e.g. 0 for a page with no back icon; a positive
     * id sets its drawable, resolved through AppContextHolder.INSTANCE.
     */
    public void setLeftBackIconRes(int drawableRes) {
        if (drawableRes <= 0) {
            titleLayout.getLeftImageView().setVisibility(View.GONE);
        } else {
            titleLayout.getLeftImageView().setImageDrawable(AppContextHolder.INSTANCE.getDrawable(drawableRes));
        }

    }

    /**
     * Hands the listener to the layout's left image button; the initTopBar methods that show a
     * left button pass their own listener when called.
     */
    public void setOnLeftClickListener(TitleLinearLayout.onLeftImageButtonClickListener listener) {
        titleLayout.setLeftImageButtonClickListener(listener);
    }
}
