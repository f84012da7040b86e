package com.melrevan.buy.model;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.portal.receipt.entity.OpenReceiptHistory;
import com.melrevan.buy.ui.receipt.entity.ApplyInvoiceResultEntity;
import com.melrevan.buy.ui.receipt.entity.WaitOpenConsumeOrderEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** A invoice job's data: an applied invoice leaves the waiting list and shows in the history. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceModelTest {
    private static final String SEED = "{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13900000007\"}],"
            + "\"orders\":[{\"memberId\":\"7\",\"goodsOrderID\":\"G9\",\"channelOrderSn\":\"SN9\",\"orgCode\":\"0101\","
            + "\"orgName\":\"人民路店\",\"invoiceStatus\":\"wait\",\"drawableAmount\":\"30.00\",\"orderType\":\"10\"}]}";

    @After
    public void tearDown() {
        Backend.stop();
    }

    private List<WaitOpenConsumeOrderEntity> waiting() {
        Object[] box = new Object[1];
        new InvoiceModel().getWaitInvoicedList("10", new HttpCallback<List<WaitOpenConsumeOrderEntity>>() {
            @Override
            public void onSuccess(List<WaitOpenConsumeOrderEntity> data) {
                box[0] = data;
            }

            @Override
            public void onFail(int code, HttpError error) {
                box[0] = error;
            }
        });
        LocalServer.await(() -> box[0] != null);
        return (List<WaitOpenConsumeOrderEntity>) box[0];
    }

    @Test
    public void appliedInvoiceLeavesTheWaitingList() {
        LocalServer.start(SEED);
        Session.login("13900000007");
        assertEquals(1, waiting().size());

        Object[] box = new Object[2];
        new InvoiceModel().applyInvoice("10", "SN9", "30.00", "1", "某某科技有限公司", "91440300XXXX", "a@b.cn",
                "", "", "", "", "", "N", "1", null, "G9", new HttpCallback<ApplyInvoiceResultEntity>() {
                    @Override
                    public void onSuccess(ApplyInvoiceResultEntity data) {
                        box[0] = data;
                    }

                    @Override
                    public void onFail(int code, HttpError error) {
                        box[0] = error;
                    }
                });
        LocalServer.await(() -> box[0] != null);
        assertEquals("", ((ApplyInvoiceResultEntity) box[0]).getFailShowMsg());
        assertEquals(0, waiting().size());

        new InvoiceModel().getHistoryList(new HttpCallback<OpenReceiptHistory>() {
            @Override
            public void onSuccess(OpenReceiptHistory data) {
                box[1] = data;
            }

            @Override
            public void onFail(int code, HttpError error) {
                box[1] = error;
            }
        });
        LocalServer.await(() -> box[1] != null);
        assertEquals("SN9", ((OpenReceiptHistory) box[1]).consumeInvoiceList.get(0).channelOrderSn);
    }
}
