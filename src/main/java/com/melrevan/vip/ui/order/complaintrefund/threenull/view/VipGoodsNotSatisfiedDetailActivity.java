/*
 * Runs the screen where a shopper asks for a refund on a good they are not satisfied with. It
 * shows the good's name, spec, count and prices, lets the user pick a reason in a popup or type
 * one, set a refund ratio with a seek bar snapped to steps of 5, and attach images. The good comes
 * in through a static field set by actionStartWithExtraForResult, and the list position comes in
 * an intent extra. onCreate binds the views, installs the listeners and asks the presenter for
 * data. The presenter reaches the screen through the contract's View methods, and the result goes
 * back to the caller through setResult.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lxj.xpopup.XPopup;
import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.basic.model.entity.file.UploadImage;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.thread.WeakHandler;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.TimeUtils;
import com.melrevan.android.ui.edittext.ScrollEditorText;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.MVPBaseActivity;
import com.melrevan.buy.basic.presenter.BasePresenter2;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.order.ComplaintType;
import com.melrevan.buy.portal.store.domain.StoreGoods;
import com.melrevan.buy.ui.order.complaintrefund.view.MaxRefundAmountInstructionsDialogFragment;
import com.melrevan.buy.utils.DensityUtils;
import com.melrevan.buy.utils.ViewUtils;
import com.melrevan.vip.ui.order.complaintrefund.threenull.adapter.ReasonChildAdapter;
import com.melrevan.vip.ui.order.complaintrefund.threenull.bean.FreshReason;
import com.melrevan.vip.ui.order.complaintrefund.threenull.contract.VipGoodsNotSatisfiedDetailContract;
import com.melrevan.vip.ui.order.complaintrefund.threenull.presenter.GoodsNotSatisfiedDetailPresenter;
import com.melrevan.vip.ui.order.complaintrefund.threenull.widget.VipRefundReasonDialog;
import com.melrevan.vip.ui.order.complaintrefund.threenull.widget.VipRefundUploadImageLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class VipGoodsNotSatisfiedDetailActivity extends MVPBaseActivity
		implements
		VipGoodsNotSatisfiedDetailContract.View {

	/**
	 * Same object that createPresenter returns, kept with its concrete type so page-specific calls
	 * such as getRefundAmountByRatio, saveData and updateData can be made.
	 */
	private GoodsNotSatisfiedDetailPresenter detailPresenter;
	private WeakHandler uiHandler;
	private Unbinder unbinder;
	/**
	 * Holds the good being edited. It is static, so it is shared by every instance and replaced by
	 * each call to actionStartWithExtraForResult; getGoodFromIntent returns it.
	 */
	private static Good good;
	/**
	 * Copied from the good in initVar and passed to the presenter when saving.
	 */
	private boolean storeGoods;
	/**
	 * Shows the selected child reasons as chips. updateSubmitButton treats a non-empty list here
	 * as a valid reason.
	 */
	private ReasonChildAdapter reasonAdapter;

	@BindView(R.id.vip_upload_view)
	VipRefundUploadImageLayout uploadImageView;

	@BindView(R.id.rl_top_bar_white_title)
	TextView titleTv;
	@BindView(R.id.tv_select_refund_reason)
	TextView tvSelectReason;
	@BindView(R.id.layout_reason_recycler_view)
	RecyclerView layoutGoodsNotSatisfied;
	@BindView(R.id.tv_refund_amount)
	TextView tvRefundAmount;
	@BindView(R.id.et_reason)
	ScrollEditorText notSatisfiedContentEt;
	@BindView(R.id.tv_good_not_satisfied_content_sum)
	TextView notSatisfiedContentSumTv;
	@BindView(R.id.tv_refund_ratio)
	TextView ratioTv;
	@BindView(R.id.btn_goods_not_satisfied_detail_save)
	Button mBtmSave;
	@BindView(R.id.ll_goods_not_satisfied_detail_content)
	LinearLayout layoutContent;
	@BindView(R.id.tv_show_refund_amount_detail)
	TextView tvShowRefundAmountDetail;
	@BindView(R.id.tv_goods_not_satisfied_title)
	TextView tvGoodsNotSatisfiedTitle;
	/**
	 * This field and the six below stay null until inflateGoodView fills them from the good row,
	 * so initData(Good) and updateGoodPrice need that row inflated first.
	 */
	private TextView nameTv;
	private TextView specTv;
	private TextView goodCountTv;
	private TextView priceTv;
	private TextView totalAmountTv;
	private TextView payTotalAmountTv;
	private ImageView headPicView;
	/**
	 * Progress is the refund ratio in percent. The listener keeps it at a multiple of 5.
	 */
	@BindView(R.id.bubble_seekBar)
	SeekBar bubbleSeekBar;

	/**
	 * 最大字符数
	 */
	private int maxContentLength = 500;
	/**
	 * 退货比例
	 */
	private int refundRatio;
	/**
	 * 投诉原因弹框
	 */
	private VipRefundReasonDialog reasonDialog;

	@Override
	protected BasePresenter2 createPresenter() {
		return newPresenter();
	}

	/**
	 * The presenter is also kept in detailPresenter for calls specific to this page.
	 */
	protected GoodsNotSatisfiedDetailPresenter newPresenter() {
		return detailPresenter = new GoodsNotSatisfiedDetailPresenter();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_activity_goods_not_satisfied_detail);
		// Binding must come before initVar and initViews, which attach listeners to the bound
		// views.
		unbinder = ButterKnife.bind(this);
		initVar();
		initViews();
		initData();
	}

	private void initVar() {
		uiHandler = new WeakHandler();
		if (good != null) {
			storeGoods = good.isStoreGoods();
		}
		notSatisfiedContentEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Counts the full current text and updates the "n/500" counter below the input.
				int length = 0;
				if (notSatisfiedContentEt.getText() != null) {
					length = notSatisfiedContentEt.getText().length();
				}
				// The number shown is capped at maxContentLength. The counter turns red only when
				// the length is exactly 500.
				int lengthInt = Math.min(length, maxContentLength);
				if (length == maxContentLength) {
					notSatisfiedContentSumTv.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_ff1f3a));
				} else {
					notSatisfiedContentSumTv.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_999999));
				}
				String sumInfo = String.format(Locale.getDefault(), "%d/" + maxContentLength, lengthInt);
				notSatisfiedContentSumTv.setText(sumInfo);
				// Typing or clearing the free-text reason can change whether the save button is
				// enabled.
				updateSubmitButton();
			}
		});
	}

	private void initViews() {
		titleTv.setText(R.string.bad_return);
		notSatisfiedContentEt.setVisibility(View.GONE);
		notSatisfiedContentSumTv.setVisibility(View.GONE);

		// Reason chips wrap left to right in rows.
		layoutGoodsNotSatisfied.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW));
		reasonAdapter = new ReasonChildAdapter();
		layoutGoodsNotSatisfied.setAdapter(reasonAdapter);

		// 拖动进度条，退货金额、比例同时变化，拖拽调整+-5
		bubbleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Values on a step of 5, including the ones postProgress sets, only refresh the
				// amount and ratio labels.
				int ratioInt = progress % 5;
				if (ratioInt == 0) {
					tvRefundAmount.setText(String.format("%s", PriceUtils
							.parseStringPriceWithTwoDecimals0(detailPresenter.getRefundAmountByRatio(progress))));
					ratioTv.setText(String.format("%s", progress + ""));
					updateSubmitButton();
				} else {
					Logger2.info("GoodsNotSatisfiedDetail", "进度发生变化 -->>" + progress);
					if (ratioTv == null) {
						return;
					}
					String text = ratioTv.getText().toString();
					// With no previous ratio shown, the value is rounded down to a step of 5 for
					// the labels, but the bar itself is left where it is.
					if (TextUtils.isEmpty(text)) {
						progress -= ratioInt;
						ViewUtils.setViewText("GoodsNotSatisfiedDetail", tvRefundAmount,
								String.format("%s", PriceUtils.parseStringPriceWithTwoDecimals0(
										detailPresenter.getRefundAmountByRatio(progress))));
						ratioTv.setText(String.format("%s", progress + ""));
						return;
					}
					// ratioTv still holds the last accepted ratio, so the difference measures how
					// far this drag moved.
					float ratio = Float.valueOf(text);
					Logger2.info("GoodsNotSatisfiedDetail", "变化之前的进度 -->>" + ratio);
					float alter = progress - ratio;
					Logger2.info("GoodsNotSatisfiedDetail", "二者之差 -->>" + alter);
					// A jump of 5 or more, e.g. from 20 to 33, is first rounded down to 30 and the
					// labels are updated right away.
					if (alter >= 5 || alter <= -5) {
						progress -= ratioInt;
						tvRefundAmount.setText(String.format("%s", PriceUtils
								.parseStringPriceWithTwoDecimals0(detailPresenter.getRefundAmountByRatio(progress))));
						ratioTv.setText(String.format("%s", progress + ""));
					}

					// Keeps the value within 0..100 before snapping.
					progress = progress < 0 ? 0 : (progress >= 100 ? 100 : progress);

					// Rounds to the nearest step of 5, with a remainder of 4 going up and 1 to 3
					// going down: from 20, a drag to 24 becomes 25 and a drag to 23 becomes 20.
					int mD = progress % 5;
					if (mD > 3) {
						progress = progress + (5 - mD);
					} else {
						progress = progress - mD;
					}
					FLogger.I.debug("onProgressChanged", "progress=" + progress);
					// The snapped value goes back to the bar through the handler. The next
					// callback then lands on a step of 5 and takes the first branch.
					postProgress(progress);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				FLogger.I.debug("onStartTrackingTouch", "progress=" + seekBar.getProgress());
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				FLogger.I.debug("onStopTrackingTouch    ", "progress=" + seekBar.getProgress());
			}
		});
	}

	private void postProgress(int progress) {
		// If the bar already sits on the snapped value, nothing is posted.
		if (progress != bubbleSeekBar.getProgress()) {
			// Posting defers setProgress until the current listener call returns.
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
					// After onDestroy, ButterKnife's unbind sets bound views to null, so a late
					// runnable stops here.
					if (bubbleSeekBar == null) {
						return;
					}
					bubbleSeekBar.setProgress(progress);
					tvRefundAmount.setText(String.format("%s",
							PriceUtils.parseStringPriceWithTwoDecimals0(detailPresenter.getRefundAmountByRatio(progress))));
					ratioTv.setText(String.format("%s", progress + ""));
					updateSubmitButton();
				}
			});
		}
	}

	private void initData() {
		// Loads the page data for the goods-not-satisfied complaint type.
		detailPresenter.showData(ComplaintType.GOODS_NOT_SATISFIED);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any pending snap runnables before the views are unbound.
		if (uiHandler != null) {
			uiHandler.removeCallbacksAndMessages(null);
		}
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	@OnClick({ R.id.btn_back, R.id.btn_goods_not_satisfied_detail_save, R.id.tv_select_refund_reason,
			R.id.tv_show_refund_amount_detail })
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_back://返回
				// Leaving by the top-bar back button goes through the presenter's saveData, the
				// same as the hardware back key in onKeyDown.
				detailPresenter.saveData();
				break;
			case R.id.btn_goods_not_satisfied_detail_save://保存
				// The stored-goods flag and the current bar progress are handed over as the refund
				// ratio.
				detailPresenter.updateData(storeGoods, bubbleSeekBar.getProgress());
				break;
			case R.id.tv_select_refund_reason://选择原因
				showReasonDialog();
				break;
			case R.id.tv_show_refund_amount_detail://显示退款金额详情
				MaxRefundAmountInstructionsDialogFragment dialogFragment = MaxRefundAmountInstructionsDialogFragment
						.newInstance(getGoodFromIntent());
				dialogFragment.setVipStyle(R.color.color_ff7387, R.drawable.shape_circle_green);
				dialogFragment.show(getSupportFragmentManager(),
						MaxRefundAmountInstructionsDialogFragment.class.getSimpleName());
				break;
			default:
				break;
		}
	}

	//显示原因弹框
	private void showReasonDialog() {
		if (reasonDialog != null) {
			// Before the popup is shown, it is given a runnable that selects the good's stored
			// primary and child reasons. reasonDialog stays null until inflateReasonListView gets
			// a list, and until then a tap does nothing.
			reasonDialog.setRunnable(new Runnable() {
				@Override
				public void run() {
					reasonDialog.setSelectReason(good.getPrimaryReason(), good.getReason());
				}
			});
			new XPopup.Builder(getContext()).hasShadowBg(true).dismissOnBackPressed(true).enableDrag(false)
					.dismissOnTouchOutside(true).asCustom(reasonDialog).show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes the key, so the activity is not closed directly here.
			detailPresenter.saveData();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void setReasonListVisibility(boolean visibility) {
	}

	@Override
	public void initData(Good good) {
		// The parameter hides the static field. updateGoodPrice below still reads the static good.
		if (good == null) return;
		nameTv.setText(TextUtils.isEmpty(good.shortName) ? good.goodsName : good.shortName);
		specTv.setText(good.spec);
		if (goodCountTv != null) {
			if (good.isStoreGoods()) {
				// Stored goods show value plus unit spec in place of a count.
				StoreGoods storeGoods = (StoreGoods)good;
				goodCountTv.setText(String.format("%s%s", storeGoods.goodsValue, storeGoods.spec));
			} else {
				goodCountTv.setText(String.valueOf(good.count));
			}
		}
		if (headPicView != null) {
			ImageLoader.getInstance().displayImage(good.headPic, headPicView, R.drawable.default_transparent_bg);
		}
		updateGoodPrice();

		tvShowRefundAmountDetail.setText(
				getString(R.string.msg_max_refund_amount_with_value, PriceUtils.parseStringPriceWithTwoDecimals0(good.maxRefundAmount)));
		// The saved ratio is snapped the same way as a drag: 23 gives 20 and 24 gives 25. Setting
		// the bar then updates the labels.
		double ratio = PriceUtils.parseInt(good.refundRatio);
		double mD = ratio % 5;
		double progress;
		if (mD > 3) {
			progress = ratio + (5 - mD);
		} else {
			progress = ratio - mD;
		}
		ratioTv.setText(String.valueOf(ratio));
		// 初始化数据
		refundRatio = (int)ratio;
		int progressInt = (int)progress;
		bubbleSeekBar.setProgress(progressInt);
		tvRefundAmount.setText(String.format("%s",
				PriceUtils.parseStringPriceWithTwoDecimals0(detailPresenter.getRefundAmountByRatio(progressInt))));
		// Prefills the upload view with the images already stored on the good.
		uploadImageView.setData(Arrays.asList(good.getUpdateImages()));
	}

	private void updateGoodPrice() {
		if (good == null) return;
		// Without activity info covering the whole count, the unit price is getGoodsPrice(), or
		// price when actualShowPrice is empty.
		String goodsPrice = good.getGoodsPrice();
		payTotalAmountTv.setVisibility(View.GONE);
		// If the activity covers every unit bought, all units are priced at the activity price and
		// no paid line is shown.
		if (good.getSpecialActivityInfo() != null && good.getCount() <= good.getSpecialActivityInfo().getActivityCount()) {
			goodsPrice = good.getSpecialActivityInfo().getActivityPrice();
			totalAmountTv.setText(String.format("¥%s",
					PriceUtils.parsePriceStringWithTwoDecimals(String.valueOf(good.count * PriceUtils.parseDouble(goodsPrice)))));
		} else {
			if (TextUtils.isEmpty(good.actualShowPrice)) {
				goodsPrice = good.price;
			}
			int activityCount = good.getSpecialActivityInfo() != null ? good.getSpecialActivityInfo().getActivityCount() : 0;
			String activityPrice = good.getSpecialActivityInfo() != null ? good.getSpecialActivityInfo().getActivityPrice() : "";
			totalAmountTv.setText(String.format("¥%s",
					PriceUtils.parsePriceStringWithTwoDecimals(String.valueOf(good.count * PriceUtils.parseDouble(goodsPrice)))));
			// A partial activity shows a separate paid total. With count 5, activityCount 2, price
			// 10 and activity price 6, the total is 50 and the paid total is 3*10 + 2*6 = 42.
			if (!TextUtils.isEmpty(activityPrice) && PriceUtils.parseInt(activityPrice) > 0) {
				payTotalAmountTv.setVisibility(View.VISIBLE);
				payTotalAmountTv.setText(String.format("实付¥%s",
						PriceUtils.parsePriceStringWithTwoDecimals(
								(good.count - activityCount) * PriceUtils.parseDouble(goodsPrice) + (double)activityCount * PriceUtils
										.parseDouble(activityPrice))));
			}
		}
		priceTv.setText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(goodsPrice)));
	}

	@Override
	public void inflateReasonListView(List<FreshReason> reasonList) {
		// A null list only shows a toast and leaves reasonDialog unset.
		if (reasonList == null) {
			safetyToast("获取投诉原因列表异常！");
			return;
		}
		reasonDialog = new VipRefundReasonDialog(this, reasonList) {
			@Override
			public void onConfirm(View view) {
				super.onConfirm(view);
				// Only the first selected parent reason is used. "其他" switches to the free-text
				// box and hides the chips. Any other reason hides the box and clears its text.
				List<String> listOfOne = getSelectForParentReason();
				if (!listOfOne.isEmpty()) {
					String reason = listOfOne.get(0);
					if ("其他".equals(reason)) {
						notSatisfiedContentEt.setVisibility(View.VISIBLE);
						notSatisfiedContentSumTv.setVisibility(View.VISIBLE);
						layoutGoodsNotSatisfied.setVisibility(View.GONE);
					} else {
						notSatisfiedContentEt.setVisibility(View.GONE);
						notSatisfiedContentSumTv.setVisibility(View.GONE);
						layoutGoodsNotSatisfied.setVisibility(View.VISIBLE);
						notSatisfiedContentEt.setText("");
					}
					good.setPrimaryReason(reason);
					tvSelectReason.setText(reason);
					tvSelectReason.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_222222));
				}
				List<String> listOfTwo = getSelectForChildReason();
				if (!listOfTwo.isEmpty()) {
					// Child reasons are stored on the good joined with "$". setReasonData splits
					// them on the same separator.
					good.setReason(TimeUtils.mergeString(listOfTwo, "$"));
					reasonAdapter.setNewData(listOfTwo);
				}
				updateSubmitButton();
			}
		};
	}

	private void updateSubmitButton() {
		// Save needs a ratio above 0 plus either free text or at least one child reason chip. For
		// example, ratio 0 with text keeps it disabled.
		int ratioInt = bubbleSeekBar.getProgress();
		if (ratioInt > 0) {
			if (!TextUtils.isEmpty(notSatisfiedContentEt.getText())) {
				mBtmSave.setEnabled(true);
				return;
			}
			if (reasonAdapter != null && !reasonAdapter.getData().isEmpty()) {
				mBtmSave.setEnabled(true);
				return;
			}
		}
		mBtmSave.setEnabled(false);
	}

	@Override
	public void setReasonData(String parentReason, String childReason) {
		// Restores a saved reason. For "其他" the child string is the free text, otherwise it is the
		// "$"-joined chip list.
		if (TextUtils.isEmpty(parentReason)) return;
		tvSelectReason.setText(parentReason);
		tvSelectReason.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_222222));
		if ("其他".equals(parentReason)) {
			notSatisfiedContentEt.setVisibility(View.VISIBLE);
			layoutGoodsNotSatisfied.setVisibility(View.GONE);
			notSatisfiedContentEt.setText(childReason);
		} else {
			notSatisfiedContentEt.setVisibility(View.GONE);
			layoutGoodsNotSatisfied.setVisibility(View.VISIBLE);
			reasonAdapter.setNewData(TimeUtils.splitString(childReason, "$"));
		}
		updateSubmitButton();
	}

	@Override
	public boolean isProgressChanged() {
		return bubbleSeekBar.getProgress() > 0;
	}

	@SuppressLint({ "InflateParams", "SetTextI18n" })
	@Override
	public View inflateGoodView() {
		// Inflated without a parent, so the 112dp-high layout params are set by hand.
		View goodInfoView = LayoutInflater.from(this).inflate(R.layout.layout_good_item_vip, null);
		goodInfoView.setLayoutParams(
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 112.0F)));
		headPicView = goodInfoView.findViewById(R.id.iv_good_headPic);
		nameTv = goodInfoView.findViewById(R.id.tv_good_name);
		totalAmountTv = goodInfoView.findViewById(R.id.tv_goods_total_amount);
		payTotalAmountTv = goodInfoView.findViewById(R.id.tv_goods_pay_total_amount);
		specTv = goodInfoView.findViewById(R.id.tv_good_spec);
		priceTv = goodInfoView.findViewById(R.id.tv_good_price);
		goodCountTv = goodInfoView.findViewById(R.id.tv_good_count);
		return goodInfoView;
	}

	@Override
	public void addGoodInfoLayout() {
		// Index 0 puts the good row at the top of the content layout.
		layoutContent.addView(inflateGoodView(), 0);
	}

	@Override
	public void setResult(Good good, int resultCode, int position) {
		// Reuses the launching intent, so extra_position is overwritten with the given position
		// before the activity finishes.
		Intent intent = getIntent();
		intent.putExtra("extra_good", good);
		intent.putExtra("extra_position", position);
		setResult(resultCode, intent);
		finish();
	}

	@Override
	public String getOtherReason() {
		return notSatisfiedContentEt.getText().toString().trim();
	}

	@Override
	public String getRefundAmount() {
		return tvRefundAmount.getText().toString();
	}

	@Override
	public String getRefundRatio() {
		return String.valueOf(bubbleSeekBar.getProgress());
	}

	@Override
	public Good getGoodFromIntent() {
		return good;
	}

	@Override
	public int getPositionFromIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			return intent.getIntExtra("extra_position", 0);
		}
		return 0;
	}

	@Override
	public UploadImage[] getGoodPicArray() {
		// Returns an empty array when the upload view is gone, never null.
		return uploadImageView != null ? uploadImageView.getGoodPicArray().toArray(new UploadImage[0]) : new UploadImage[0];
	}

	public static void actionStartWithExtraForResult(FragmentActivity activity, Good good, int position) {
		// The good travels through the static field, not the intent. Only the position goes in the
		// extra, and 40 is the request code the caller sees.
		VipGoodsNotSatisfiedDetailActivity.good = good;
		Intent intent = new Intent(activity, VipGoodsNotSatisfiedDetailActivity.class);
		intent.putExtra("extra_position", position);
		activity.startActivityForResult(intent, 40);
	}
}
