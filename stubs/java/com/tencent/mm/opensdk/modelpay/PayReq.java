// Stand-in for WeChat open SDK (host stand-in, no WeChat app here): a payment request.
package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
  public static final int COMMAND_PAY_BY_WX = 5;

  public String appId;
  public String partnerId;
  public String prepayId;
  public String nonceStr;
  public String timeStamp;
  public String packageValue;
  public String sign;
  public String extData;

  @Override
  public int getType() {
    return COMMAND_PAY_BY_WX;
  }

  @Override
  public boolean checkArgs() {
    return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(partnerId) && !TextUtils.isEmpty(prepayId)
        && !TextUtils.isEmpty(nonceStr) && !TextUtils.isEmpty(timeStamp) && !TextUtils.isEmpty(packageValue)
        && !TextUtils.isEmpty(sign);
  }

  @Override
  public void toBundle(Bundle bundle) {
    // Only prepayId and extData are bundled here; the SDK also bundles the other payment fields.
    super.toBundle(bundle);
    bundle.putString("_wxapi_payreq_prepayid", prepayId);
    bundle.putString("_wxapi_payreq_extdata", extData);
  }
}
