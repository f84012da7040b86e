/*
 * Shows one coupon in a dialog: create stores the coupon in the arguments, and onCreateView
 * inflates the layout, binds the views, wires the close button and fills every view from that
 * coupon. The price area depends on the coupon way: cash shows the currency label, discount shows
 * the discount label, and freight shows neither. onDestroyView releases the bindings, so the view
 * fields are only usable between onCreateView and onDestroyView. adjustDialogWindow is called
 * again on every resume.
 */
package com.melrevan.buy.ui.user.coupon.widget;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrevan.android.basic.ui.BaseDialogFragment;
import com.melrevan.android.coupon.biz.bean.ECouponWay;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.core.AppCore;
import com.melrevan.buy.portal.account.domain.Coupon;
import com.melrevan.buy.utils.BarcodeUtils;
import com.melrevan.buy.utils.PhoneUtils;

/**
 * Dialog that shows one coupon's barcode, amount, limits, name and grouped code. The coupon is
 * kept in the fragment arguments, so a recreated dialog shows it again; initData skips all
 * filling while it is null.
 */
public class CouponPayDialogNew extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Set in onCreateView and released in onDestroyView; unbinding nulls every bound view field.
     */
    private Unbinder unbinder;
	private Coupon coupon;

    /**
     * The "coupon" key must match the one initData reads back.
     */
    public static CouponPayDialogNew create(Coupon coupon) {
        CouponPayDialogNew fragment = new CouponPayDialogNew();
        Bundle args = new Bundle();
        args.putParcelable("coupon", coupon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initDialogStyle(true, true);
		View rootView = inflater.inflate(R.layout.dialog_coupon_pay_new, container, false);
        // Binding has to come before initView and initData, since both dereference the bound
        // fields.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    private void initView(){
        mImageClose.setOnClickListener(this);
    }

    private void initData(){
        // Read again from the arguments on every view creation, so a recreated view shows the same
        // coupon.
        coupon = requireArguments().getParcelable("coupon");
        if(coupon == null){
            return;
        }

		// The barcode is 280 by 110 dp, converted to pixels with the app framework's context, not
		// the dialog's.
		int width = ScreenUtils.dp2px(AppCore.getAppFramework().getContext(),280);
        int height = ScreenUtils.dp2px(AppCore.getAppFramework().getContext(),110);
        mImageCode.setImageBitmap(BarcodeUtils.creatBarcode(getContext(), coupon.couponCode, width, height, false));

        ECouponWay couponWay = coupon.getCouponWay();
        if(couponWay != null){
            // Any other way, or a null way, leaves the price text and both labels as the layout
            // defines them.
            if(couponWay == ECouponWay.CRASH){
                mTextRMB.setVisibility(View.VISIBLE);
                mTextZhe.setVisibility(View.GONE);
                // String.format with "%s" gives the value's string form, or "null" for a null
                // amount.
                String format = String.format("%s", coupon.getFormatCouponAmount(couponWay));
                SpannableString goodRichPriceText = PhoneUtils.getGoodRichPriceText(format, mTextPrice.getTextSize(), getContext());
                mTextPrice.setText(goodRichPriceText);
            }else if(couponWay == ECouponWay.DISCOUNT){
                mTextRMB.setVisibility(View.GONE);
                mTextZhe.setVisibility(View.VISIBLE);
                String format = String.format("%s", coupon.getFormatCouponAmount(couponWay));
                SpannableString goodRichPriceText = PhoneUtils.getGoodRichPriceText(format, mTextPrice.getTextSize(), getContext());
                mTextPrice.setText(goodRichPriceText);
            }else if(couponWay == ECouponWay.FREIGHT){
                mTextRMB.setVisibility(View.GONE);
                mTextZhe.setVisibility(View.GONE);
                mTextPrice.setText(coupon.getFormatCouponAmount(couponWay));
            }
        }

        // INVISIBLE keeps the badge's space in the layout, whereas GONE would remove it.
        mIvVipOnly.setVisibility(coupon.isCouponOnlyVip()?View.VISIBLE:View.INVISIBLE);
        mTextLimitValue.setText(coupon.getLimitValueStr());
        mTextLimitType.setText(coupon.getCouponTypeStr());
        // Only a null type string hides the label; an empty string keeps it visible with no text.
        mTextLimitType.setVisibility(coupon.getCouponTypeStr() == null ?View.GONE:View.VISIBLE);
        mTextName.setText(coupon.getCouponName());
		mTextCode.setText(formatCode(coupon.couponCode)); // 号码编码格式转换

    }

    /**
     * 对号码进行格式化
     * @param cardNo
     * ****/
    private String formatCode(String cardNo) {
        StringBuffer sb = new StringBuffer();
        // Null or empty gives an empty string; codes of up to 4 characters are shown unchanged.
        if (TextUtils.isEmpty(cardNo) || cardNo.length() <= 4) {
            return TextUtils.isEmpty(cardNo) ? sb.toString() : cardNo;
        }
        char c;
        for (int i = 0; i < cardNo.length(); i++) {
            c = cardNo.charAt(i);
            sb.append(c);
            // A tab follows indices 3, 6, 9 and so on, so the first group has four characters and
            // later groups three. "1234567890" becomes "1234\t567\t890\t", with a trailing tab
            // because the last index, 9, is a multiple of 3.
            if (i > 0 && i % 3 == 0) {
                sb.append("\t");
            }
        }
        return sb.toString();
    }

    @Override
    public String getTitle() { return ""; }

    @Override
    public void onClick(View v) {
        // Only the close image registers this listener, in initView.
        switch (v.getId()) {
            case R.id.coupon_dialog_coupon_close:
                dismiss();
                break;
            default:
                break;
        }
	}

	@Override
	public void onResume() {
		super.onResume();
		adjustDialogWindow();
	}

	@Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding's unbind throws if it has already run, so this must happen once per bind.
        unbinder.unbind();
    }
    /**
     * Package-private so the generated binding class can assign and clear these fields.
     */
    @BindView(R.id.coupon_dialog_iv_vip_only)
    ImageView mIvVipOnly;
    @BindView(R.id.coupon_dialog_coupon_price)
    TextView mTextPrice;
    @BindView(R.id.coupon_dialog_tv_RMB)
    TextView mTextRMB;
    @BindView(R.id.coupon_dialog_tv_zhe)
    TextView mTextZhe;
    @BindView(R.id.coupon_dialog_tv_coupon_name)
    TextView mTextName;
    @BindView(R.id.coupon_dialog_tv_coupon_limitValue)
    TextView mTextLimitValue;
    @BindView(R.id.coupon_dialog_tv_coupon_type)
    TextView mTextLimitType;
    @BindView(R.id.coupon_dialog_code_image)
    ImageView mImageCode;
    @BindView(R.id.coupon_dialog_code)
    TextView mTextCode;
    @BindView(R.id.coupon_dialog_coupon_close)
    ImageView mImageClose;

}
