/*
 * Receives control when a payment finishes in another app and that app returns through a scheme
 * link, either at creation or via onNewIntent. Each arrival logs the intent URI, then reports
 * success to the callback held by CmbPayManager if one is set. Otherwise it opens this app's
 * launcher activity. It then finishes. The URI is only logged and does not change which branch
 * runs.
 */
package com.melrevan.android.pay.center.cmb;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.melrevan.android.thirdparty.pay.IPayManagerEventCallback;
import com.melrevan.android.thirdparty.pay.PayChannel;

/**
 * 招行APP支付（SDK）,支付之后,无论成功或者失败都通过Scheme方式回调APP
 */
public class CmbSchemeProxyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //统一处理结果
        handlePayResult();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        //统一处理结果
        handlePayResult();
    }


    /**
     * 处理支付结果,唤起APP
     */
    private void handlePayResult() {
        Uri uri = getIntent().getData();
        Log.d("CmbSchemeProxyActivity", "招行支付完成返回结果:" + (uri != null ? uri.toString() : ""));
        //统一回调处理结果
        IPayManagerEventCallback iPayManagerEventCallback = CmbPayManager.getInstance().getIPayManagerEventCallback();
        if (iPayManagerEventCallback == null) {
            //唤起HOST APP
            launchHostApp();
        } else {
            iPayManagerEventCallback.onPaySuccess(PayChannel.ZH_APP.toString(), "招行支付完成");
        }
        finish();
    }


    private void launchHostApp() {
        // Null when the package has no launcher entry, in which case nothing starts; NEW_TASK is
        // added before starting it.
        Intent mapsIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (mapsIntent == null) {
            return;
        }
        mapsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mapsIntent);
    }
}
