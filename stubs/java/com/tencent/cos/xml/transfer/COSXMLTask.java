// Stand-in for Tencent COS SDK (host stand-in, no cloud): a running transfer; its outcome reaches the listener once both are there.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public abstract class COSXMLTask {
  private CosXmlResultListener listener;
  private CosXmlRequest request;
  private CosXmlResult result;
  private CosXmlClientException clientException;
  private CosXmlServiceException serviceException;
  private boolean done;

  /**
   * The SDK calls back from its own transfer threads. Here the listener runs on whichever thread
   * supplies the second of listener and outcome, which can be the thread that calls this method.
   */
  public void setCosXmlResultListener(CosXmlResultListener listener) {
    synchronized (this) {
      this.listener = listener;
      if (!done) {
        return;
      }
    }
    deliver();
  }

  void finish(CosXmlRequest request, CosXmlResult result, CosXmlClientException clientException, CosXmlServiceException serviceException) {
    synchronized (this) {
      this.request = request;
      this.result = result;
      this.clientException = clientException;
      this.serviceException = serviceException;
      done = true;
      if (listener == null) {
        return;
      }
    }
    deliver();
  }

  private void deliver() {
    if (result != null) {
      listener.onSuccess(request, result);
    } else {
      listener.onFail(request, clientException, serviceException);
    }
  }
}
