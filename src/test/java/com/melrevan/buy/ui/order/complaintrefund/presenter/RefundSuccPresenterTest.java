package com.melrevan.buy.ui.order.complaintrefund.presenter;

import com.melrevan.buy.portal.order.ComplaintType;
import com.melrevan.buy.portal.order.domain.RefundSuccInfo;
import com.melrevan.buy.ui.order.complaintrefund.contract.RefundSuccContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A38: the refund-submitted page shows the answer and leads to the right after-sale page. */
@RunWith(RobolectricTestRunner.class)
public class RefundSuccPresenterTest {

    static class Page implements RefundSuccContract.View {
        RefundSuccInfo info;
        String goodsOrderId = "";
        String ticket = "";
        String tip;
        String applyInfo;
        Boolean refundInfoShown;
        Boolean walletShown;
        String openedOnline;
        String openedStore;
        boolean feedbackOffered;

        @Override public void showApplyInfo(String orderNumber) { applyInfo = orderNumber; }
        @Override public void showRefundTip(String refundSuccTip) { tip = refundSuccTip; }
        @Override public ComplaintType getComplaintTypeFromIntent() { return ComplaintType.GOODS_NOT_SATISFIED; }
        @Override public RefundSuccInfo getRefundSuccInfoFromIntent() { return info; }
        @Override public String getGoodsOrderIDFromIntent() { return goodsOrderId; }
        @Override public String getOrderTicketIDFromIntent() { return ticket; }
        @Override public void setRefundInfoVisibility(boolean isUseBalance) { refundInfoShown = isUseBalance; }
        @Override public void showBalanceButtonVisable(boolean useBalance) { walletShown = useBalance; }
        @Override public void moveComplaintRefundDetail(String ids) { openedOnline = ids; }
        @Override public void moveStoreComplaintRefundDetail(String ids) { openedStore = ids; }
        @Override public void showLikeAndFeedbackDialog() { feedbackOffered = true; }
        @Override public void showLoadingDialog() { }
        @Override public void dismissLoadingDialogMaybeDelayed() { }
    }

    @Test
    public void walletRefundShowsInfoAndWalletButton() {
        Page page = new Page();
        page.info = new RefundSuccInfo();
        page.info.setTip("退款将原路退回");
        page.info.setApplyInfo("申请退款 ¥12.00");
        page.info.setShowBalance("Y");
        RefundSuccPresenter presenter = new RefundSuccPresenter();
        presenter.attachView(page);

        presenter.showRefundSuccView();

        assertEquals("退款将原路退回", page.tip);
        assertEquals("申请退款 ¥12.00", page.applyInfo);
        assertTrue(page.refundInfoShown);
        assertTrue(page.walletShown);
        assertTrue(page.feedbackOffered);
    }

    @Test
    public void noBalanceHidesWalletButton() {
        Page page = new Page();
        page.info = new RefundSuccInfo();
        page.info.setShowBalance("N");
        RefundSuccPresenter presenter = new RefundSuccPresenter();
        presenter.attachView(page);

        presenter.showRefundSuccView();

        assertFalse(page.walletShown);
        assertFalse(page.refundInfoShown);
    }

    @Test
    public void storeOrderOpensStoreAfterSaleAndOnlineOrderTheOnlineOne() {
        Page store = new Page();
        store.ticket = "T-1001";
        RefundSuccPresenter presenter = new RefundSuccPresenter();
        presenter.attachView(store);
        presenter.moveToCompalintRefundDetail();
        assertEquals("T-1001", store.openedStore);

        Page online = new Page();
        online.goodsOrderId = "G-2002";
        presenter.attachView(online);
        presenter.moveToCompalintRefundDetail();
        assertEquals("G-2002", online.openedOnline);
    }
}
