/*
 * Shows a refund-detail screen for one item, where the user picks a refund ratio on a seek bar,
 * ticks complaint reasons, writes an optional reason and attaches images. The item comes in
 * through the static good field that actionStartWithExtraForResult sets. The intent only carries
 * the list position. onCreate binds the views, wires the listeners and then asks the presenter to
 * show data. The remaining public methods implement the view contract: some fill the screen from a
 * Good and a reason list, and others return the ratio, amount, reason text and images. The seek
 * bar listener keeps the ratio label and the refund amount on multiples of 5, and setResult hands
 * the edited item back to the caller.
 */
package com.melrevan.buy.ui.order.complaintrefund.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrevan.android.appui.FlowLayout;
import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.basic.model.entity.file.UploadImage;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.framework.api.utils.HostUtils;
import com.melrevan.android.fruit.project.order.refund.bean.ReasonBean;
import com.melrevan.android.thread.WeakHandler;
import com.melrevan.android.tools.utils.KeyboardUtils2;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.android.ui.edittext.ScrollEditorText;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.presenter.BasePresenter2;
import com.melrevan.buy.basic.ui.MVPBaseActivity;
import com.melrevan.buy.basic.widget.bubbleview.BubbleSeekBar;
import com.melrevan.buy.basic.widget.bubbleview.OnSeekBarTouchListener;
import com.melrevan.buy.common.widget.good.GoodsNameLayout;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.order.ComplaintType;
import com.melrevan.buy.portal.store.domain.StoreGoods;
import com.melrevan.buy.ui.order.complaintrefund.contract.GoodsNotSatisfiedDetailContract;
import com.melrevan.buy.ui.order.complaintrefund.presenter.GoodsNotSatisfiedDetailPresenter;
import com.melrevan.buy.ui.order.complaintrefund.widget.GoodsNotSatisfiedUploadImageView;
import com.melrevan.buy.utils.DensityUtils;
import com.melrevan.buy.utils.ViewUtils;
import com.melrevan.buy.utils.processor.InputCountProcessor;

import java.util.Arrays;
import java.util.List;

public class GoodsNotSatisfiedDetailActivity extends MVPBaseActivity implements GoodsNotSatisfiedDetailContract.View {


    /**
     * The item being edited, shared by every instance. actionStartWithExtraForResult writes it
     * before the activity starts, and initVar, updatePriceView, setRatioProgress,
     * getGoodFromIntent and the amount-detail dialog read it. If it is null, initVar leaves
     * isStoreGoods false and setRatioProgress does nothing.
     */
    private static Good good;
    @BindView(R.id.rl_top_bar_white_title)
    TextView titleTv;
    @BindView(R.id.gnsrr_upload_view)
    GoodsNotSatisfiedUploadImageView uploadImageView;
    @BindView(R.id.tv_refund_ratio)
    TextView ratioTv;
    @BindView(R.id.bubble_seekBar)
    BubbleSeekBar bubbleSeekBar;
    @BindView(R.id.tv_show_refund_amount_detail)
    TextView tvShowRefundAmountDetail;
    @BindView(R.id.ll_goods_not_satisfied_detail_content)
    LinearLayout layoutContent;
    @BindView(R.id.tv_goods_not_satisfied_title)
    TextView tvGoodsNotSatisfiedTitle;
    @BindView(R.id.layout_goods_not_satisfied)
    FlowLayout layoutGoodsNotSatisfied;
    @BindView(R.id.et_good_not_satisfied)
    ScrollEditorText notSatisfiedContentEt;
    @BindView(R.id.tv_good_not_satisfied_content_sum)
    TextView notSatisfiedContentSumTv;

    @BindString(R.string.please_input_goods_not_satisfied_reason_must)
    String msgWriteGoodsNotSatisfiedReason;
    @BindString(R.string.msg_select_goods_not_satisfied_reason)
    String msgSelectGoodsNotSatisfiedReason;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    private Activity activity;

    /**
     * The latest touch event on the seek bar, recorded by touchListener. The progress callback
     * snaps the ratio only when this event is an ACTION_UP. It then rewrites the action to
     * ACTION_CANCEL so the snap runs once per release.
     */
    private MotionEvent lastTouchEvent;
    private WeakHandler uiHandler;

    //ViewHolder
    private GoodsNameLayout goodNameLayout;
    /**
     * inflateGoodView or inflateStoreGoodView fills these holder fields. Each layout sets only
     * some of them, so initData(Good) null-checks each one before use.
     */
    private ImageView headPicView;
    private TextView goodSpecTv;
    private TextView goodCountTv;
    private TextView goodPriceTv;
    private TextView goodTotalAmountTv;
    private ImageView ivHeadPic;//店铺头像
    private TextView goodNameTv;//商品名称
    /**
     * True for store items. It is read from the static good in initVar and passed to updateData on
     * save.
     */
    private boolean isStoreGoods;
    private Unbinder unbinder;
    private OnSeekBarTouchListener touchListener = new OnSeekBarTouchListener() {
        @Override
        public void onTouch(MotionEvent event) {
            lastTouchEvent = event;
        }
    };

    private InputCountProcessor textProcessor;

    private final int ratioStep = 3;
    private GoodsNotSatisfiedDetailPresenter detailPresenter;

    @Override
    protected BasePresenter2 createPresenter() {
        return newRefundPresenter();
    }

    /**
     * Creates the presenter and also keeps it in detailPresenter. The click handler, the seek bar
     * listener and the reason checkboxes all call that field.
     */
    protected GoodsNotSatisfiedDetailPresenter newRefundPresenter() {
        return detailPresenter = new GoodsNotSatisfiedDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_not_satisfied_detail);
        unbinder = ButterKnife.bind(this);

        // Order matters here. initVar needs the views bound above, and initData runs last so the
        // seek bar listener is already set when the presenter is asked for data.
        initVar();
        initView();
        initData();
    }

    /**
     * Creates the handler, reads the store flag from the static good, and binds the content editor
     * and its sum label to the input processor.
     */
    private void initVar() {
        activity = this;
        uiHandler = new WeakHandler();
        if (null != good) {
            isStoreGoods = good.isStoreGoods();
        }
        textProcessor = new InputCountProcessor();
        textProcessor.bindViews(notSatisfiedContentEt, notSatisfiedContentSumTv);
    }

    private void initView() {
        titleTv.setText(R.string.three_no_returns);
        bubbleSeekBar.setOnTouchEventListener(touchListener);
        bubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, float progressFloat, int progressInt) {
                if (!HostUtils.isHostAlive(activity)) {
                    return;
                }

                // A multiple of 5 is shown as is: progress 45 sets the label to 45 and the amount
                // to the presenter's amount for ratio 45.
                int remainder = progressInt % 5;
                if (remainder == 0) {
                    tvRefundAmount.setText(String.format("%s", PriceUtils.parsePriceStringWithTwoDecimals(detailPresenter.getRefundAmountByRatio(progressInt))));
                    ratioTv.setText(String.format("%s", progressInt + ""));
                    return;
                }
                Logger2.info("GoodsNotSatisfiedDetail", "进度发生变化 -->>" + progressInt);
                if (null == ratioTv) {
                    return;
                }

                String currentRatioStr = ratioTv.getText().toString();
                // An empty label is filled with the ratio floored to a multiple of 5, so progress
                // 48 shows 45.
                if (TextUtils.isEmpty(currentRatioStr)) {
                    int currentRatio = progressInt - remainder;
                    ViewUtils.setViewText("GoodsNotSatisfiedDetail", tvRefundAmount, String.format("%s", PriceUtils.parsePriceStringWithTwoDecimals(detailPresenter.getRefundAmountByRatio(currentRatio))));
                    ratioTv.setText(String.format("%s", currentRatio + ""));
                    return;
                }

                // This parses the label text, which is read as a float.
                float currentRatio = Float.valueOf(currentRatioStr);
                Logger2.info("GoodsNotSatisfiedDetail", "变化之前的进度 -->>" + currentRatio);
                // valueSub is how far the bar has moved from the ratio on the label. Moves smaller
                // than one step of 5 leave the label and amount unchanged until release.
                float valueSub = progressInt - currentRatio;
                Logger2.info("GoodsNotSatisfiedDetail", "二者之差 -->>" + valueSub);

                // If the bar moved by 5 or more either way from the shown ratio, the value is
                // floored. For example, shown 70 and progress 77 give 75.
                if (valueSub >= 5.0F || valueSub <= -5.0F) {
                    progressInt -= remainder;
                    tvRefundAmount.setText(String.format("%s", PriceUtils.parsePriceStringWithTwoDecimals(detailPresenter.getRefundAmountByRatio(progressInt))));
                    ratioTv.setText(String.format("%s", progressInt + ""));
                }

                if (null != lastTouchEvent) {
                    if (MotionEvent.ACTION_UP == lastTouchEvent.getAction()) {
                        // The UP event is turned into CANCEL so later progress callbacks that
                        // still see this stored event do not snap again. The progress is clamped
                        // to 0..100 before snapping.
                        lastTouchEvent.setAction(MotionEvent.ACTION_CANCEL);
                        int result = progressInt > 0 ? progressInt : 0;
                        if (result >= 100) {
                            result = 100;
                        }
                        // Snap the released value to the nearest multiple of 5
                        int surplusValue = result % 5;
                        // Only a remainder of 4 rounds up, while 1 to 3 round down, so 74 becomes
                        // 75 and 73 becomes 70.
                        if (surplusValue > 3) {
                            result += (5 - surplusValue);
                        } else {
                            result -= surplusValue;
                        }
                        setRatioProgress(result);
                    }
                }
            }
        });

        // Only non-store items have the reason list made visible here; setReasonListVisibility can
        // change it later.
        if (!isStoreGoods) {
            layoutGoodsNotSatisfied.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves the bar to a snapped ratio and updates the label and amount to match. This runs in a
     * posted task rather than inside the progress callback that calls it. It does nothing while no
     * good is set.
     */
    private void setRatioProgress(int ratio) {
        if (null == good) {
            return;
        }

        // Nothing is posted when the bar already sits at the snapped ratio.
        if (ratio == bubbleSeekBar.getProgress()) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // The task runs later, so the bar is checked again in case onDestroy has unbound
                // the views, which sets the bound fields to null.
                if (null == bubbleSeekBar) {
                    return;
                }

                bubbleSeekBar.setProgress(ratio, true);
                // Uses the same amount format as the progress callback, without the ¥ sign that
                // initData(Good) adds.
                tvRefundAmount.setText(String.format("%s", PriceUtils.parsePriceStringWithTwoDecimals(detailPresenter.getRefundAmountByRatio(ratio))));
                ratioTv.setText(String.format("%s", ratio + ""));
            }
        });
    }

    private void initData() {
        // Asks the presenter to show data for the not-satisfied complaint type.
        detailPresenter.showData(ComplaintType.GOODS_NOT_SATISFIED);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_goods_not_satisfied_detail_save, R.id.tv_show_refund_amount_detail})
    public void onClick(View view) {
        // Back saves through the presenter. Save submits the store flag and the current bar
        // progress. The amount-detail link opens the max refund dialog for the static good.
        switch (view.getId()) {
            case R.id.btn_back:
                detailPresenter.saveData();
                break;
            case R.id.btn_goods_not_satisfied_detail_save:
                detailPresenter.updateData(isStoreGoods, bubbleSeekBar.getProgress());
                break;
            case R.id.tv_show_refund_amount_detail:
                MaxRefundAmountInstructionsDialogFragment.newInstance(getGoodFromIntent()).show(getSupportFragmentManager(), MaxRefundAmountInstructionsDialogFragment.class.getSimpleName());
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super handles the back press first, and then the presenter runs the same save that the
        // toolbar back button triggers.
        super.onBackPressed();
        detailPresenter.saveData();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setReasonListVisibility(boolean isVisible) {
        layoutGoodsNotSatisfied.setVisibility(isVisible ? View.VISIBLE : View.GONE);

    }

    @Override
    public void setGoodsNotSatisfiedTitle(boolean isManual) {
        tvGoodsNotSatisfiedTitle.setText(isManual ? msgWriteGoodsNotSatisfiedReason : msgSelectGoodsNotSatisfiedReason);
    }

    @Override
    public void showGoodsNotSatisfiedOtherReason(String content) {
        notSatisfiedContentEt.setText(content);
    }

    @Override
    public void initData(Good good) {
        // Fills the item card from the given good, then sets the max-refund line, the snapped
        // ratio and the attached images. addGoodInfoLayout must have run first, because
        // updatePriceView uses goodPriceTv and goodTotalAmountTv without null checks.
        // updatePriceView reads the static good, not this parameter.
        if (null == good) {
            return;
        }

        if (null != goodNameLayout) {
            goodNameLayout.update(good, false);
            goodNameLayout.setMaxLine(1);
        }

        if (null != goodSpecTv) {
            // The spec goes before the selected services with a space: spec "500g" and services
            // "gift wrap" give "500g gift wrap". When both are blank, the line is cleared and
            // hidden.
            String specServices = good.getSelectSpecsServiceList(" ");
            if (!TextUtils.isEmpty(good.spec)) {
                specServices = good.spec + " " + specServices;
            }

            if (specServices == null || TextUtils.isEmpty(specServices.trim())) {
                goodSpecTv.setText("");
                goodSpecTv.setVisibility(View.GONE);
            } else {
                goodSpecTv.setText(specServices);
                goodSpecTv.setVisibility(View.VISIBLE);
            }
        }

        if (null != goodNameTv) {
            goodNameTv.setText(good.goodsName);
        }

        if (null != goodCountTv) {
            if (good.isStoreGoods()) {
                // The cast needs isStoreGoods() to be true only for StoreGoods instances. The
                // count line shows goodsValue followed by spec in the good_spec format.
                StoreGoods storeGood = (StoreGoods) good;
                String formatGoodCount = String.format(getString(R.string.good_spec), storeGood.goodsValue + storeGood.spec);
                goodCountTv.setText(formatGoodCount);

                // The store logo is requested at the width and height set in the layout params of
                // ivHeadPic.
                int iconWidth = ivHeadPic.getLayoutParams().width;
                int iconHeight = ivHeadPic.getLayoutParams().height;
                ImageLoader.getInstance().displayImage(storeGood.storeHeadPic, ivHeadPic, R.drawable.icon_store_order_default_logo, iconWidth, iconHeight, null);
            } else {
                goodCountTv.setText(String.valueOf(good.count));
            }
        }

        if (null != headPicView) {
            ImageLoader.getInstance().displayImage(good.headPic, headPicView, R.drawable.default_transparent_bg);
        }

        //刷新金额信息
        updatePriceView();

        tvShowRefundAmountDetail.setText(getString(R.string.msg_max_refund_amount_with_value, PriceUtils.parsePriceStringWithTwoDecimals(good.maxRefundAmount)));


        // The stored ratio is snapped by the same rule as a seek bar release: 68 becomes 65, and
        // 69 becomes 70.
        double currentRatio = PriceUtils.parseInt(good.refundRatio);
        double surplus = currentRatio % 5.0;
        double result = 0;
        if (surplus > 3.0) {
            result = currentRatio + (5.0 - surplus);
        } else {
            result = currentRatio - surplus;
        }
        // The label, the bar and the amount all use the snapped value.
        ratioTv.setText(String.valueOf((int) result));
        bubbleSeekBar.setProgress((int) result, true);
        // This amount carries a ¥ sign, while the seek bar callbacks write it without one.
        // getRefundAmount strips the sign, so both forms give the same value.
        tvRefundAmount.setText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(detailPresenter.getRefundAmountByRatio((int) result))));

        UploadImage images[] = good.getUpdateImages();
        uploadImageView.setData(Arrays.asList(images));
    }

    /**
     * For store goods, the total comes from price and the unit price from goodsPrice. For other
     * goods, the unit price is getGoodsPrice, or the formatted price when actualShowPrice is
     * empty. The total is count times that price, scaled by 100 before formatting: count 2 and
     * price "12.50" pass 2500.0 to the formatter.
     */
    private void updatePriceView() {
        if (good.isStoreGoods()) {
            goodTotalAmountTv.setText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(String.valueOf(good.price))));
            String formatGoodPrice = String.format(getString(R.string.good_price), PriceUtils.parsePriceStringWithTwoDecimals(good.goodsPrice));
            goodPriceTv.setText(formatGoodPrice);
        } else {
            String price = good.getGoodsPrice();
            if (TextUtils.isEmpty(good.actualShowPrice)) {
                price = PriceUtils.parsePriceStringWithTwoDecimals(good.price);
            }
            goodPriceTv.setText(String.format("¥%s", price));
            goodTotalAmountTv.setText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(String.valueOf(good.count * PriceUtils.parseDouble(price) * 100))));
        }
    }

    @Override
    public void inflateReasonListView(List<ReasonBean> reasonList) {
        // A null list shows an error toast and leaves the current checkboxes in place. Reasons
        // with empty text are skipped, so there may be fewer boxes than list entries.
        if (null == reasonList) {
            safetyToast("获取投诉原因列表异常！");
            return;
        }

        // The layout is cleared first, so repeated calls replace the boxes instead of appending to
        // them.
        layoutGoodsNotSatisfied.removeAllViews();
        for (ReasonBean reason : reasonList) {
            if (TextUtils.isEmpty(reason.getReason())) {
                continue;
            }
            layoutGoodsNotSatisfied.addView(createReasonCheckBox(reason));
        }
    }

    @Override
    public void setCheckBoxChecked(String[] reasonIds) {
        if (null == reasonIds || 0 == reasonIds.length) {
            return;
        }

        // Each id is parsed and made positive the same way createReasonCheckBox sets view ids, so
        // the lookup finds the matching box. setChecked fires the box's change listener when its
        // state changes, which adds the id to the presenter.
        for (String id : reasonIds) {
            int intId = PriceUtils.parseInt(id);
            View checkBox = layoutGoodsNotSatisfied.findViewById(Math.abs(intId));
            if (null != checkBox) {
                ((CheckBox) checkBox).setChecked(true);
            }
        }
    }

    @Override
    public boolean isProgressChanged() {
        return bubbleSeekBar.isProgressChanged();
    }

    /**
     * Builds the store-item card at 107dp high and points the store holder fields at its views.
     * goodSpecTv, headPicView and goodNameLayout are not set for store items.
     */
    @Override
    public View inflateStoreGoodView() {
        View inflateStoreGood = LayoutInflater.from(this).inflate(R.layout.layout_store_good_item_new, null);
        inflateStoreGood.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 107)));

        goodNameTv = inflateStoreGood.findViewById(R.id.tv_items_name);
        goodPriceTv = inflateStoreGood.findViewById(R.id.tv_items_price);//单价
        goodTotalAmountTv = inflateStoreGood.findViewById(R.id.tv_items_amount);//总价
        goodCountTv = inflateStoreGood.findViewById(R.id.tv_items_spec);//商品规格--信息

        ivHeadPic = inflateStoreGood.findViewById(R.id.iv_product);
        return inflateStoreGood;
    }

    /**
     * Builds the regular item card at 112dp high. goodNameTv and ivHeadPic are not set for regular
     * items.
     */
    @Override
    public View inflateGoodView() {
        View inflateGoods = LayoutInflater.from(this).inflate(R.layout.layout_good_item, null);
        inflateGoods.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 112)));


        headPicView = inflateGoods.findViewById(R.id.iv_good_headPic);
        goodNameLayout = inflateGoods.findViewById(R.id.tv_good_name);
        goodTotalAmountTv = inflateGoods.findViewById(R.id.tv_goods_total_amount);
        goodSpecTv = inflateGoods.findViewById(R.id.tv_goods_spec_service);
        goodPriceTv = inflateGoods.findViewById(R.id.tv_good_price);
        goodCountTv = inflateGoods.findViewById(R.id.tv_good_count);
        return inflateGoods;
    }

    @Override
    public void addGoodInfoLayout(boolean isStoreGoods) {
        View goodsView = null;
        if (isStoreGoods) {
            goodsView = inflateStoreGoodView();
        } else {
            goodsView = inflateGoodView();
        }
        // Index 0 places the item card above everything else in layoutContent.
        layoutContent.addView(goodsView, 0);
    }

    private CheckBox createReasonCheckBox(final ReasonBean reason) {
        CheckBox checkBox = (CheckBox) LayoutInflater.from(this).inflate(R.layout.layout_select_service_not_satisfied, null, false);
        checkBox.setText(reason.getReason());
        // The view id is the absolute value of the parsed reason id, which is the key
        // setCheckBoxChecked looks up.
        checkBox.setId(Math.abs(PriceUtils.parseInt(reason.getId())));
        checkBox.setLayoutParams(new LinearLayout.LayoutParams(calcReasonWidth(checkBox, reason.getReason()), DensityUtils.dp2px(this, 40)));

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checking adds the raw reason id to the presenter and switches the text to
                    // color_008c3c. Unchecking removes the id and restores color_333333.
                    detailPresenter.put(reason.getId());
                    checkBox.setTextColor(getResources().getColor(R.color.color_008c3c));
                } else {
                    detailPresenter.remove(reason.getId());
                    checkBox.setTextColor(getResources().getColor(R.color.color_333333));
                }

                // A reason with an empty id also shows or hides the free-text editor along with
                // its checked state.
                if (TextUtils.isEmpty(reason.getId())) {
                    notSatisfiedContentEt.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
            }
        });
        return checkBox;
    }

    private int calcReasonWidth(CheckBox checkBox, String text) {
        // Half the width left after 12dp margins on both sides and an 11dp gap. On a 1080px screen
        // where those come to 36px and 33px, (1080 - 72 - 33) / 2 gives 487. Text that is wider
        // than this, padding included, gets a full-width row.
        int oneHalfOfTheScreenWidth = (ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 12) * 2 - DensityUtils.dp2px(this, 11)) / 2;
        if (checkBox.getPaint().measureText(text) + checkBox.getPaddingLeft() + checkBox.getPaddingRight() > oneHalfOfTheScreenWidth) {
            return LinearLayout.LayoutParams.MATCH_PARENT;
        }

        return oneHalfOfTheScreenWidth;
    }


    @Override
    public void setResult(Good good, int resultCode, int position) {
        // Hides the keyboard, reuses the launching intent as the result with extra_good and
        // extra_position added, and finishes. The caller receives the result for request code 40.
        KeyboardUtils2.hideSoftInput(GoodsNotSatisfiedDetailActivity.this, notSatisfiedContentEt);

        Intent data = getIntent();
        data.putExtra("extra_good", good);
        data.putExtra("extra_position", position);

        setResult(resultCode, data);
        finish();
    }

    @Override
    public String getOtherReason() {
        return notSatisfiedContentEt.getText().toString().trim();
    }

    @Override
    public String getRefundAmount() {
        // Removes the ¥ that initData(Good) adds, so the text is the plain two-decimal amount
        // either way.
        return tvRefundAmount.getText().toString().replace("¥", "");
    }

    @Override
    public String getRefundRatio() {
        // Read from the bar position rather than the label, so a drag that has not been snapped
        // yet reports the raw progress.
        return String.valueOf(bubbleSeekBar.getProgress());
    }

    @Override
    public Good getGoodFromIntent() {
        // Returns the static good set at launch, not a value read from the intent.
        return good;
    }

    @Override
    public int getPositionFromIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            // Defaults to 0 when the extra is absent.
            return intent.getIntExtra("extra_position", 0);
        }
        return 0;
    }

    @Override
    public UploadImage[] getGoodPicArray() {
        // Returns an empty array when the upload view is not bound.
        if (null != uploadImageView) {
            List<UploadImage> goodPicArray = uploadImageView.getGoodPicArray();
            return goodPicArray.toArray(new UploadImage[0]);
        }
        return new UploadImage[]{};
    }


    public static void actionStartWithExtraForResult(final FragmentActivity fromActivity, Good good, int position) {
        // The good travels through the static field, so it must be set before the activity is
        // created, and a later launch replaces it. The intent carries only the position, and 40 is
        // the request code.
        GoodsNotSatisfiedDetailActivity.good = good;

        Intent intent = new Intent(fromActivity, GoodsNotSatisfiedDetailActivity.class);
        intent.putExtra("extra_position", position);

        fromActivity.startActivityForResult(intent, 40);
    }
}
