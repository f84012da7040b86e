// Stand-in for WeChat open SDK (host stand-in, no WeChat app here): the answer to a payment.
package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
  public String prepayId;
  public String returnKey;
  public String extData;

  @Override
  public int getType() {
    return PayReq.COMMAND_PAY_BY_WX;
  }

  @Override
  public void fromBundle(Bundle bundle) {
    super.fromBundle(bundle);
    prepayId = bundle.getString("_wxapi_payresp_prepayid");
    extData = bundle.getString("_wxapi_payresp_extdata");
  }

  @Override
  public void toBundle(Bundle bundle) {
    super.toBundle(bundle);
    bundle.putString("_wxapi_payresp_prepayid", prepayId);
    bundle.putString("_wxapi_payresp_extdata", extData);
  }
}
