/*
 * Shows the screen after a refund succeeds and acts as the view half of a presenter pair. onCreate
 * inflates the layout, binds widgets, sets the title and asks RefundSuccPresenter to fill the
 * page. The presenter then reads the refund info, order and ticket IDs and complaint type from the
 * launching Intent through the getters, and pushes text, visibility changes and navigation back
 * through the view methods. Each button logs a click event, and the detail and wallet buttons act
 * only after a login check.
 */
package com.melrevan.buy.ui.order.complaintrefund.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.tools.utils.SharedPreferencesUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.presenter.BasePresenter2;
import com.melrevan.buy.basic.ui.MVPBaseActivity;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.portal.order.ComplaintType;
import com.melrevan.buy.portal.order.domain.RefundSuccInfo;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.order.aftersale.app.AppAfterSaleActivity;
import com.melrevan.buy.ui.order.aftersale.store.StoreAfterSaleActivity;
import com.melrevan.buy.ui.order.complaintrefund.contract.RefundSuccContract;
import com.melrevan.buy.ui.order.complaintrefund.presenter.RefundSuccPresenter;
import com.melrevan.buy.ui.setting.LikeAndFeedbackDialog;
import com.melrevan.buy.ui.user.recharge.ConsumerDetailsActivity;

/*
* 退款成功界面
* */
public class RefundSuccActivity extends MVPBaseActivity implements RefundSuccContract.View{

    @BindView(R.id.tv_refund_apply_info)
    TextView tvRefundAppyInfo;

    @BindView(R.id.tv_check_wallet)
    ImageView tvRefundShowWallet;
    @BindView(R.id.tv_refund_info)
    TextView tvRefundInfo;

    @BindView(R.id.rl_top_bar_white_title)
    TextView titleTv;

    private Unbinder unbinder;
    private RefundSuccPresenter refundSuccPresenter;

    /**
     * Threshold for showing the like-and-feedback dialog again; showLikeAndFeedbackDialog compares
     * it with server time divided by 1000 minus the stored start value.
     */
    private long likeDialogInterval=2592000L;
    @Override
    protected BasePresenter2 createPresenter() {
        return initPresenter();
    }

    /**
     * Creates the presenter and keeps it in refundSuccPresenter so initData and the click handlers
     * can call it; createPresenter hands the same instance to the base class.
     */
    protected RefundSuccPresenter initPresenter(){
        refundSuccPresenter = new RefundSuccPresenter();
        return refundSuccPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_succ);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and it must precede setupTitle, which writes to the bound titleTv.
        unbinder= ButterKnife.bind(this);
        setupTitle();
        // Relies on refundSuccPresenter having been set through createPresenter; if it were still
        // null this call would throw.
        initData();
    }

    @Override
    public void onBackPressed() {
        // Posts a refresh event before closing so other screens can update after the refund; the
        // back button in onClick routes here too, so both exits send it.
        EventManager.getInstance().sendRefreshUIByMsg();
        finish();
    }

    private void setupTitle() {
        titleTv.setText(R.string.title_refund_succ);
    }

    private void initData() {
        refundSuccPresenter.showRefundSuccView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreate never reached the bind call, hence the check.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.btn_return_homepage,R.id.btn_search_order,R.id.tv_check_wallet,R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_return_homepage:
                AnalyticsTracker.getInstance().trackAppClick("2322_退货成功&232200002_逛逛商城");
                MainActivity.actionStartWithExtra(this,0);
                break;
            case R.id.btn_search_order:
                AnalyticsTracker.getInstance().trackAppClick("2322_退货成功&232200003_查看详情");
                // Opens the main screen on tab index 3 first, then, once login is confirmed, lets
                // the presenter pick the app or store after-sale detail screen through the move
                // methods below.
                MainActivity.actionStartWithExtra(this,3);
                UserConfig.getInstance().checkLogin( this, () -> {
                    if(refundSuccPresenter != null){
                        refundSuccPresenter.moveToCompalintRefundDetail();
                    }
                });
                break;
            case R.id.tv_check_wallet:
                AnalyticsTracker.getInstance().trackAppClick("2322_退货成功&232200001_查看_查看退款交易明细");
                UserConfig.getInstance().checkLogin( this, () -> {
                    ConsumerDetailsActivity.actionStart(this);
                });
                break;
            default:

                break;
        }
    }

    /**
     * The Intent keys written here must match those read by the getters below; complaintType
     * travels as a type code string and is converted back by getComplaintTypeFromIntent.
     */
    public static void actionStartWithExtra(Context context, RefundSuccInfo refundSuccInfo, String orderID, String ticketID, String complaintType) {
        Intent intent = new Intent(context, RefundSuccActivity.class);
        intent.putExtra("extra_refundSuccInfo",refundSuccInfo);
        intent.putExtra("extra_goodOrderID",orderID);
        intent.putExtra("extra_orderTicket",ticketID);
        intent.putExtra("extra_complaintType",complaintType);
        context.startActivity(intent);
    }

    @Override
    public void showRefundTip(String content) {
        tvRefundInfo.setText(content);
    }

    @Override
    public RefundSuccInfo getRefundSuccInfoFromIntent() {
        Intent intent = getIntent();
        return intent.getParcelableExtra("extra_refundSuccInfo");
    }

    @Override
    public String getGoodsOrderIDFromIntent() {
        Intent intent = getIntent();
        return intent.getStringExtra("extra_goodOrderID");
    }

    @Override
    public String getOrderTicketIDFromIntent() {
        Intent intent = getIntent();
        return intent.getStringExtra("extra_orderTicket");
    }

    @Override
    public ComplaintType getComplaintTypeFromIntent() {
        Intent intent = getIntent();
        String complaintType = intent.getStringExtra("extra_complaintType");
        // Maps the stored code string to its enum value through ComplaintType's lookup.
        return ComplaintType.getComplaintTypeByTypeCode(complaintType);
    }

    @Override
    public void moveComplaintRefundDetail(String afterSaleId) {
        // Starting the main screen before the detail screen and then finishing leaves the main
        // screen beneath the detail screen instead of this success page.
        MainActivity.actionStartWithExtra(this,3);
        AppAfterSaleActivity.actionStartWithExtra(this,afterSaleId);
        finish();
    }

    @Override
    public void moveStoreComplaintRefundDetail(String afterSaleId) {
        MainActivity.actionStartWithExtra(this,3);
        StoreAfterSaleActivity.actionStartWithExtra(this,afterSaleId);
        finish();
    }

    @Override
    public void setRefundInfoVisibility(boolean isVisibility) {
        tvRefundInfo.setVisibility(isVisibility?View.VISIBLE:View.GONE);
    }

    @Override
    public void showLikeAndFeedbackDialog() {
        Long startTimeMillis= (Long) SharedPreferencesUtils.get(this,"sp_like_start_time",0L);
        // Shows the dialog when no start time is stored (the default 0), or when server time
        // divided by 1000 minus the stored value exceeds likeDialogInterval; for example, with a
        // stored value of 1000 the dialog appears only once that difference passes 2592000.
        if(startTimeMillis==0||(SystemConfigManager.getCurrServerTime()/1000-startTimeMillis)>likeDialogInterval){
            LikeAndFeedbackDialog likeAndFeedbackDialog = LikeAndFeedbackDialog.newInstance();
            likeAndFeedbackDialog.show(getSupportFragmentManager(), FirstReturnVerificationDialog.class.getSimpleName());
        }
    }

    @Override
    public void showBalanceButtonVisable(boolean isShowBalanceButton) {
        tvRefundShowWallet.setVisibility(isShowBalanceButton ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showApplyInfo(String applyInfo) {
        tvRefundAppyInfo.setText(applyInfo);
    }
}
