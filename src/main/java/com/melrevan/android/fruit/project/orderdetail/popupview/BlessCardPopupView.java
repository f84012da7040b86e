/*
 * Shows a blessing card's sender, receiver and message in a bottom sheet. showPopup builds and
 * shows the popup, and the library later inflates the layout named by getImplLayoutId.
 * initPopupContent then binds that view and copies the card fields into it.
 */
package com.melrevan.android.fruit.project.orderdetail.popupview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.fruit.project.orderdetail.bean.BlessCardBean;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OrderDetailBlessCartPopupViewBinding;

public class BlessCardPopupView extends BottomPopupView {

    private BlessCardBean cardBean;

    public static void showPopup(Context context, BlessCardBean card) {
        // A null card shows nothing, which also keeps initPopupContent from reading a null
        // cardBean.
        if (card == null) {
            return;
        }
        // Dims the background and closes the popup on back press or an outside tap.
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .isViewMode(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new BlessCardPopupView(context, card))
                .show();
    }

    public BlessCardPopupView(Context context, BlessCardBean blessCard) {
        super(context);
        cardBean = blessCard;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.op_fru_p_order_detail_bless_cart_popup_view;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Binds to the view the library has already inflated, rather than inflating a new one.
        OrderDetailBlessCartPopupViewBinding binding = DataBindingUtil.bind(getPopupImplView());
        binding.tvSender.setText(cardBean.getBlessCardSender());
        // The sender and receiver lines collapse when empty, while the content line always stays
        // visible.
        binding.tvSender.setVisibility(TextUtils.isEmpty(cardBean.getBlessCardSender()) ? GONE : VISIBLE);
        binding.tvReceiver.setText(cardBean.getBlessCardReceiver());
        binding.tvReceiver.setVisibility(TextUtils.isEmpty(cardBean.getBlessCardReceiver()) ? GONE : VISIBLE);
        binding.tvContent.setText(cardBean.getBlessCardContent());

        // dismissView and closeView do the same thing: each only closes the popup.
        binding.dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
