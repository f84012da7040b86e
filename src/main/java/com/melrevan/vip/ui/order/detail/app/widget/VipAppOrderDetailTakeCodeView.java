/*
 * Shows the pickup code block: a spaced pickup code, a barcode of that code and a store hint.
 * bindPresenter must run first because it caches the presenter's take-code view. onGetServerData
 * shows or hides that view based on isShowVipQRCodeView of the model singleton's order, then calls
 * showTakeCode to fill the content. setShareTakeVisibility restyles the same widgets for a share
 * image, choosing margins, sizes and description text by a style flag, and reads the serial number
 * from the presenter.
 */
package com.melrevan.vip.ui.order.detail.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.core.AppCore;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.order.domain.OnLineOrder;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.utils.BarcodeUtils;
import com.melrevan.buy.utils.DensityUtils;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.buy.utils.ViewUtils;
import com.melrevan.vip.ui.order.detail.app.model.VipAppOrderDetailModel;
import com.melrevan.vip.ui.order.detail.app.presenter.VipAppOrderDetailFragmentPresenter;

public class VipAppOrderDetailTakeCodeView extends LinearLayout implements OrderDetailCallback {

    private final String TAG = VipAppOrderDetailTakeCodeView.class.getSimpleName();

    private VipAppOrderDetailFragmentPresenter presenter;
    private TextView descText;
    private TextView takeCodeText;
    private ImageView barcodeImage;
    private TextView serialNumberText;
    /**
     * The instance held by the presenter's view model, cached in bindPresenter; visibility is
     * toggled on it rather than on this, and it stays null until bindPresenter runs.
     */
    private VipAppOrderDetailTakeCodeView takeCodeView;

    public VipAppOrderDetailTakeCodeView(Context context) {
        this(context, null);
    }

    public VipAppOrderDetailTakeCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipAppOrderDetailTakeCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.vip_app_order_detail_take_code_view, this, true);
        descText = view.findViewById(R.id.tv_take_code_desc);
        barcodeImage = view.findViewById(R.id.iv_take_code);
        takeCodeText = view.findViewById(R.id.tv_take_code);
        serialNumberText = view.findViewById(R.id.tv_serial_number);
    }

    public void bindPresenter(VipAppOrderDetailFragmentPresenter presenter) {
        this.presenter = presenter;
        takeCodeView = presenter.getViewModel().getTakeCodeView();
    }

    @Override
    public void onGetServerData() {

        // Read from the model singleton, not the presenter, and dereferenced without a null check.
        OnLineOrder order = VipAppOrderDetailModel.getInstance().getOnLineOrder();

        if (!order.isShowVipQRCodeView()) {
            //不需要显示自提码
            takeCodeView.setVisibility(GONE);
        } else {
            takeCodeView.setVisibility(VISIBLE);
            showTakeCode(order);
        }
    }

    private void showTakeCode(OnLineOrder order) {
        // Called only after isShowVipQRCodeView returned true, so on that path the barcode and
        // code text are made visible.
        boolean isShow = order.isShowVipQRCodeView();
        ViewUtils.setViewVisibility(TAG, barcodeImage, isShow ? VISIBLE : GONE);
        ViewUtils.setViewVisibility(TAG, takeCodeText, isShow ? VISIBLE : GONE);
        final String takeCode = order.getTakeCode();
        // An empty code stops here, leaving the previous code text, description and barcode in
        // place.
        if (TextUtils.isEmpty(takeCode)) {
            return;
        }
        // Inserts a space after every group of four digits unless that group ends the string. For
        // example, "12345678" becomes "1234 5678" and "123456789" becomes "1234 5678 9".
        String formatTakeCode = takeCode.replaceAll("\\d{4}(?!$)", "$0 ");
        takeCodeText.setText(String.format("提货码：%s", formatTakeCode));
        //显示门店短名
        String shortName = order.getStore() != null ? order.getStore().getShortName() : null;
        // Drops a fixed three-character prefix from the store short name when it is present; a
        // null or empty name skips this step.
        if (!TextUtils.isEmpty(shortName) && shortName.startsWith("百果园")) {
            shortName = shortName.substring(3);
        }
        descText.setText(Html.fromHtml("*请于计划时间内到<font color='#FF1F3A'>" + shortName + "</font>提货如您未及时取走，系统将自动完结订单"));
        // The barcode is the screen width less 40dp wide and 80dp high, and it encodes the raw
        // takeCode, not the spaced version.
        int width = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dp2px(getContext(), 40);
        int height = DensityUtils.dp2px(AppCore.getAppFramework().getContext(), 80);
        Bitmap bitmap = BarcodeUtils.creatBarcode(getContext(), takeCode, width, height, false);
        barcodeImage.setImageBitmap(bitmap);
    }

    /**
     * 分享图片样式：0 显示门店提货提示，其他值显示提货时间
     * @param shareTakeStyle 样式
     */
    public void setShareTakeVisibility(int shareTakeStyle) {
        serialNumberText.setVisibility(GONE);
        // Style 0 gives 15dip code text, 72dp side margins and a 55dp barcode height. Any other
        // value gives 14dip, 20dp and 80dp.
        takeCodeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, shareTakeStyle == 0 ? 15 : 14);

        // The cast requires the barcode's layout params to be MarginLayoutParams.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) barcodeImage.getLayoutParams();
        int margin = ScreenUtils.dp2px(getContext(), shareTakeStyle == 0 ? 72 : 20);
        int height = ScreenUtils.dp2px(getContext(), shareTakeStyle == 0 ? 55 : 80);
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        lp.height = height;
        barcodeImage.setLayoutParams(lp);

        OnLineOrder order = VipAppOrderDetailModel.getInstance().getOnLineOrder();
        StoreConfigBean storeConfigBean = order.getStore();
        // Payment orders supply the pickup time through getPaymentDeliveryTime, while other orders
        // use the deliveryTime field.
        String paymentDeliveryTime = order.deliveryTime;
        if (order instanceof PaymentOrder) {
            paymentDeliveryTime = ((PaymentOrder) order).getPaymentDeliveryTime();
        }

        // The description is rewritten only when the store has a short name, even for non-zero
        // styles that show the time instead of the store.
        if (storeConfigBean != null && storeConfigBean.getShortName() != null) {
            descText.setText(Html.fromHtml(shareTakeStyle == 0 ? "*请于计划时间内到<font color='#FF1F3A'>"
                    + storeConfigBean.getShortName() + "</font>提货如您未及时取走，系统将自动完结订单" :
                    "<font color='#222222'>提货时间：" + paymentDeliveryTime + "</font>"));
        }

        GoodsOrder goodsOrder = presenter.getGoodsOrder();
        if (EmptyUtils.isNotEmpty(goodsOrder)) {
            // Uses the presenter's goods order, so bindPresenter must have run; an empty order
            // leaves the serial text unchanged.
            serialNumberText.setText(String.format(getContext().getString(R.string.vip_serial_number), goodsOrder.serialNumber));
        }
    }
}
