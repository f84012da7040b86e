/*
 * Shows a bottom sheet through XPopup that lists strings as tappable rows, with an optional title
 * row above them and a cancel button below. Each showActionSheet overload builds a new
 * ActionSheetPopup, and the three differ only in whether a title and cancel text are passed. When
 * the popup content is created, it adds the title and item rows to the layout's container and
 * wires every click. A click first dismisses the sheet and then notifies the listener. The manager
 * keeps no state between calls.
 */
package com.melrevan.android.appui.alert;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.appui.R;
import com.melrevan.android.appui.databinding.ActionSheetBinding;
import com.melrevan.android.tools.utils.ScreenUtils;

import java.util.List;

public class ActionSheetDialogManager {

    /**
     * Callbacks for one sheet. onItemClick receives the tapped row, whose tag holds its item
     * string, and onCancelClick is empty by default so callers may handle only item taps.
     */
    public interface OnSheetItemClickListener {
        /**
         * 点击每个Item回调
         *
         * @param view
         */
        void onItemClick(View view);

        default void onCancelClick() {

        }
    }

    /**
     * 展示
     *
     * @param context
     * @param title
     * @param cancelText
     */
    public ActionSheetDialogManager showActionSheet(Context context, String title, String cancelText, List<String> items, OnSheetItemClickListener listener) {
        // A back press or a touch outside closes the sheet, but neither listener method is called
        // on that path.
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new ActionSheetPopup(context, title, cancelText, items, listener))
                .show();
        // Returns the same manager for chaining; nothing from this call is stored on it.
        return this;
    }

    /**
     * Same as the full overload but with no title row.
     */
    public ActionSheetDialogManager showActionSheet(Context context, String cancelText, List<String> items, OnSheetItemClickListener listener) {
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new ActionSheetPopup(context, null, cancelText, items, listener))
                .show();
        return this;
    }

    /**
     * With null cancel text, the cancel button keeps whatever text the layout gives it.
     */
    public ActionSheetDialogManager showActionSheet(Context context, List<String> items, OnSheetItemClickListener listener) {
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new ActionSheetPopup(context, null, null, items, listener))
                .show();
        return this;
    }

    /**
     * Inner popup that holds the arguments of one showActionSheet call until XPopup asks it to
     * build its content.
     */
    private class ActionSheetPopup extends BottomPopupView {
        private String title;
        private String cancel;
        private List<String> items;
        private OnSheetItemClickListener listener;

        public ActionSheetPopup(Context context, String title, String cancel, List<String> items, OnSheetItemClickListener listener) {
            super(context);

            this.title = title;
            this.cancel = cancel;
            this.items = items;
            this.listener = listener;
        }

        @Override
        protected int getImplLayoutId() {
            // The layout must provide the itemContainer and tvCancel views that ActionSheetBinding
            // exposes.
            return R.layout.ui_popup_action_sheet;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();

            // The title row is added before the items, so it sits at the top of the container in
            // child order.
            ActionSheetBinding binding = DataBindingUtil.bind(getPopupImplView());
            if (!TextUtils.isEmpty(title)) {
                binding.itemContainer.addView(createTitleView(title));
            }
            // Null or empty cancel text leaves the layout's own label in place.
            if (!TextUtils.isEmpty(cancel)) {
                binding.tvCancel.setText(cancel);
            }

            // Rows follow list order. An empty list shows only the title and cancel rows; the list
            // itself must not be null.
            for (String text : items) {
                binding.itemContainer.addView(createItemView(text));
            }

            binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismiss runs before the callback, so the listener acts after the sheet has
                    // started closing.
                    dismiss();
                    if (listener != null) {
                        listener.onCancelClick();
                    }
                }
            });
        }

        /**
         * Builds a non-clickable header row of 19sp text, since setTextSize(float) takes sp, with
         * 15dp padding above and below.
         */
        private View createTitleView(String title) {
            TextView view = new TextView(getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setTextSize(19);
            view.setTextColor(ContextCompat.getColor(getContext(),R.color.color_386CFF));
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, ScreenUtils.dp2px(getContext(), 15), 0, ScreenUtils.dp2px(getContext(), 15));
            view.setText(title);

            return view;
        }

        /**
         * Builds one clickable row of 17sp text with 16dp vertical padding.
         */
        private View createItemView(String text) {
            TextView view = new TextView(getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setTextSize(17);
            view.setTextColor(ContextCompat.getColor(getContext(),R.color.color_386CFF));
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, ScreenUtils.dp2px(getContext(), 16), 0, ScreenUtils.dp2px(getContext(), 16));
            view.setText(text);
            // The tag equals the text, so two equal strings in items give rows the listener cannot
            // tell apart by tag.
            view.setTag(text);
            view.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onItemClick(v);
                }
            });
            return view;
        }
    }
}
