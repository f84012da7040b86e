package com.melrevan.android.appui.alert;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.melrevan.android.appui.R;
import com.melrevan.android.appui.databinding.AlertCenterBinding;

public class AlertDialogManager {

    /**
     * Listeners are stored on the manager, so every alert shown from the same instance shares
     * them.
     */
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;
    private View.OnClickListener closeIconClickListener;

    /**
     * When left null, showAlert substitutes an empty SimpleCallback.
     */
    private XPopupCallback popupCallback;
    private boolean hasClosedIcon;
    /**
     * Both gravities default to centered; setters overwrite them for later alerts.
     */
    private int titleGravity = Gravity.CENTER;
    private int gravity = Gravity.CENTER;
    /**
     * Zero in a color field means unset, so the layout color stays; a color value of exactly 0
     * therefore cannot be applied.
     */
    private int contentColor;
    /**
     * Sizes of zero or below leave the layout size; positive values are applied in dp.
     */
    private int titleSize;
    private int contentSize;
    private int leftBtnColor;
    private int rightBtnColor;

    public AlertDialogManager showAlert(Context context, String title, CharSequence content, String leftText, String rightText) {
        // The new popup is also kept in basePopupView so callers can reach it later through
        // getBasePopupView.
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(false)
                .setPopupCallback(popupCallback == null ? new SimpleCallback() : popupCallback)
                .dismissOnTouchOutside(false)
                .asCustom(basePopupView = new AlertCenterPopup(context, title, content, leftText, rightText))
                .show();
        return this;
    }

    public AlertDialogManager showAlert(Context context, CharSequence content, String leftText, String rightText) {
        // A null title hides the title view.
        return showAlert(context, null, content, leftText, rightText);
    }

    public AlertDialogManager showAlertLeft(Context context, CharSequence content, String leftText) {
        // The right text is null, so only the left button is visible.
        return showAlert(context, content, leftText, null);
    }

    public AlertDialogManager showAlertRight(Context context, CharSequence content, String rightText) {
        // The left text is null, so only the right button is visible.
        return showAlert(context, content, null, rightText);
    }

    /**
     * Like every setter here, it stores a value that is read when the next popup builds its
     * content.
     */
    public AlertDialogManager setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
        return this;
    }

    public AlertDialogManager setContentGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AlertDialogManager setContentColor(int color) {
        // Takes a color value, such as an ARGB int, and not a resource id, because it is passed
        // straight to setTextColor.
        this.contentColor = color;
        return this;
    }

    public AlertDialogManager setLeftBtnColor(int color) {
        this.leftBtnColor = color;
        return this;
    }

    public AlertDialogManager setRightBtnColor(int color) {
        this.rightBtnColor = color;
        return this;
    }

    /**
     * When true, the close icon is shown, and tapping it dismisses the alert and then calls
     * closeIconClickListener.
     */
    public AlertDialogManager setHasClosedIcon(boolean hasClosedIcon) {
        this.hasClosedIcon = hasClosedIcon;
        return this;
    }

    public AlertDialogManager setLeftClick(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
        return this;
    }

    public AlertDialogManager setRightClick(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
        return this;
    }

    public AlertDialogManager setCloseIconClick(View.OnClickListener closeIconClickListener) {
        this.closeIconClickListener = closeIconClickListener;
        return this;
    }

    public AlertDialogManager setTitleSize(int size) {
        this.titleSize = size;
        return this;
    }

    public AlertDialogManager setContentSize(int size) {
        this.contentSize = size;
        return this;
    }

    /**
     * The most recently shown popup; null until showAlert has run once.
     */
    private BasePopupView basePopupView;

    public BasePopupView getBasePopupView() {
        return basePopupView;
    }

    public AlertDialogManager setPopupCallback(XPopupCallback popupCallback) {
        this.popupCallback = popupCallback;
        return this;
    }

    /**
     * Non-static inner class, so it reads the manager's current field values while building its
     * content.
     */
    private class AlertCenterPopup extends CenterPopupView {

        private String mTitle;
        private CharSequence content;
        private String leftText;
        private String rightText;

        public AlertCenterPopup(Context context, String title, CharSequence content, String leftText, String rightText) {
            super(context);
            this.mTitle = title;
            this.content = content;
            this.leftText = leftText;
            this.rightText = rightText;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.ui_popup_alert_center;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();

            AlertCenterBinding binding = DataBindingUtil.bind(getPopupImplView());
            binding.tvTitle.setText(mTitle);
            // The text is set even when empty; visibility alone decides whether the title takes
            // space.
            binding.tvTitle.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
            binding.tvTitle.setGravity(titleGravity);
            // For example, setTitleSize(18) gives 18dp text, while the default of 0 keeps the
            // layout's size.
            if (titleSize > 0) {
                binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
            }

            binding.tvContent.setGravity(gravity);
            binding.tvContent.setText(content);

            if (contentColor != 0) {
                binding.tvContent.setTextColor(contentColor);
            }
            if (contentSize > 0) {
                binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentSize);
            }

            // Null or empty button text hides the button; for example, showAlertRight passes a
            // null left text, so only tvRight is visible.
            if (!TextUtils.isEmpty(leftText)) {
                binding.tvLeft.setText(leftText);
            }
            if (leftBtnColor != 0) {
                binding.tvLeft.setTextColor(leftBtnColor);
            }
            binding.tvLeft.setVisibility(TextUtils.isEmpty(leftText) ? View.GONE : View.VISIBLE);

            if (!TextUtils.isEmpty(rightText)) {
                binding.tvRight.setText(rightText);
            }
            if (rightBtnColor != 0) {
                binding.tvRight.setTextColor(rightBtnColor);
            }
            binding.tvRight.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);

            binding.closeIcon.setVisibility(hasClosedIcon ? View.VISIBLE : View.GONE);
            // The listener is attached even when the icon is hidden, so it only matters when
            // hasClosedIcon was true.
            binding.closeIcon.setOnClickListener(view -> {
                dismiss();
                if (closeIconClickListener != null) {
                    closeIconClickListener.onClick(view);
                }
            });

            // Each button dismisses before calling its listener, and a missing listener just
            // closes the alert.
            binding.tvLeft.setOnClickListener(view -> {
                dismiss();
                if (leftClickListener != null) {
                    leftClickListener.onClick(view);
                }
            });

            binding.tvRight.setOnClickListener(view -> {
                dismiss();
                if (rightClickListener != null) {
                    rightClickListener.onClick(view);
                }
            });
        }


    }
}
