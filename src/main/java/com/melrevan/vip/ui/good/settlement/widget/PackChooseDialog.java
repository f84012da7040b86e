/*
 * A bottom popup asks whether the order needs a packing bag and shows the city packing fee on the
 * "need" option. showDialog builds an XPopup around a new instance with a shadow background and
 * drag turned off. The back key or a touch outside closes it. The popup library then inflates
 * getImplLayoutId and calls initPopupContent to find and wire the views. The current choice is
 * held in the selected flag of the two price RTextViews. Only the confirm button reports that
 * choice to the listener; closing any other way reports nothing.
 */
package com.melrevan.vip.ui.good.settlement.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.buy.R;

/**
 * description:需要包装袋
 */

class PackChooseDialog extends BottomPopupView implements View.OnClickListener {
    private RTextView needPriceText;
    private RTextView noNeedPriceText;

    /**
     * Holds only the starting choice. After initPopupContent the live state is the selected flag
     * on the price views, and onClick never updates this field.
     */
    private boolean needSelected;
    private onChooseListener listener;
    /**
     * The raw fee string is formatted only when the content is built, so later changes to this
     * field are not shown.
     */
    private String cityPackingFee;

    /**
     * Each call creates and shows a new dialog instance. Dismissing with the back key or an
     * outside touch closes it without calling onChooseListener.
     */
    public static void showDialog(Context context, boolean needSelected, String cityPackingFee, onChooseListener onChooseListener) {
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .asCustom(new PackChooseDialog(context, needSelected, cityPackingFee, onChooseListener))
                .show();
    }

    public PackChooseDialog(Context context, boolean needSelected, String cityPackingFee, onChooseListener listener) {
        super(context);
        this.needSelected = needSelected;
        this.listener = listener;
        this.cityPackingFee = cityPackingFee;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pack_choose;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView noNeedTv = findViewById(R.id.tvNoNeed);
        noNeedPriceText = findViewById(R.id.tvNoNeedPrice);
        TextView needTv = findViewById(R.id.tvNeed);
        needPriceText = findViewById(R.id.tvNeedPrice);
        ImageView ivClose = findViewById(R.id.ivClose);
        TextView tvConfirm = findViewById(R.id.tvConfirm);

        // Only the "need" option gets a price. The "no need" price view keeps whatever text the
        // layout gives it.
        needPriceText.setText("￥" + PriceUtils.parseStringPriceWithTwoDecimals(cityPackingFee));

        // The two price views start with exactly one selected, and onClick keeps it that way.
        noNeedPriceText.setSelected(!needSelected);
        needPriceText.setSelected(needSelected);

        // Each icon follows its option's selection: the checked drawable on the chosen option and
        // the gray box on the other.
        noNeedPriceText.setIconNormal(needSelected ? ContextCompat.getDrawable(getContext(), R.drawable.btn_check_gray) : ContextCompat.getDrawable(getContext(), R.drawable.icon_checked));
        needPriceText.setIconNormal(needSelected ? ContextCompat.getDrawable(getContext(), R.drawable.icon_checked) : ContextCompat.getDrawable(getContext(), R.drawable.btn_check_gray));

        ivClose.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        noNeedTv.setOnClickListener(this);
        needTv.setOnClickListener(this);

    }

    @Override
    protected int getPopupHeight() {
        // The height is fixed at 60% of the screen and truncated by the cast; a 2000 px screen
        // gives a 1200 px popup.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.6);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvConfirm:
                // The result is read from the "need" view's selected flag, not from needSelected.
                // A null listener still lets the popup dismiss.
                if (listener != null)
                    listener.chooseValue(needPriceText.isSelected());
                dismiss();
                break;
            case R.id.tvNoNeed:
                // Tapping the option that is already chosen changes nothing. Otherwise both
                // selected flags and both icons are switched together, so exactly one option stays
                // selected.
                if (!noNeedPriceText.isSelected()) {
                    noNeedPriceText.setSelected(true);
                    needPriceText.setSelected(false);
                    noNeedPriceText.setIconNormal(ContextCompat.getDrawable(getContext(), R.drawable.icon_checked));
                    needPriceText.setIconNormal(ContextCompat.getDrawable(getContext(), R.drawable.btn_check_gray));
                }
                break;
            case R.id.tvNeed:
                if (!needPriceText.isSelected()) {
                    noNeedPriceText.setSelected(false);
                    needPriceText.setSelected(true);
                    noNeedPriceText.setIconNormal(ContextCompat.getDrawable(getContext(), R.drawable.btn_check_gray));
                    needPriceText.setIconNormal(ContextCompat.getDrawable(getContext(), R.drawable.icon_checked));
                }
                break;
        }
    }

    /**
     * chooseValue gets true when the user confirmed with the bag option selected.
     */
    public interface onChooseListener {
        void chooseValue(boolean needPack);
    }
}
