/*
 * Scans a code with the camera, or decodes one picked from the gallery, and returns the text as
 * the "RESULT_KEY" extra with RESULT_OK. A caller builds the launch intent with getIntent, which
 * carries an optional regex key and length limits that initParams reads back. initView makes the
 * activity the scanner's delegate and asks for camera permission. The grant callback and onResume
 * both start the camera, gated by the shared cameraGranted flag, and onStop stops it again. Every
 * decoded text arrives in onScanQRCodeSuccess, which checks it and either shows a format error or
 * hands it to returnScanResult.
 */
package com.melrevan.buy.common.ui.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.melrevan.android.appui.statusbarview.StatusBarLinearLayout;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.basic.widget.CommonTitleBar;
import com.melrevan.android.common.ui.ActivityFeatureExecutor;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.framework.permission.PermissionGroups;
import com.melrevan.android.framework.permission.PermissionHelper;
import com.melrevan.android.imagepicker.ImageSelector;
import com.melrevan.android.tools.utils.ValidationUtils;
import com.melrevan.buy.R;

import java.util.List;

public class CommonQRCodeScanActivity extends BaseCoreActivity implements QRCodeView.Delegate {

    /**
     * Both extras are always put, even when null, and validation later runs only when both are
     * non-empty.
     */
    public static Intent getIntent(FragmentActivity fragmentActivity, String regularKey, int[] lengthLimits) {
        Intent intent = new Intent(fragmentActivity, CommonQRCodeScanActivity.class);
        intent.putExtra(INTENT_REGULAR_KEY, regularKey);
        intent.putExtra(INTENT_LENGTH_KEY, lengthLimits);
        return intent;
    }

    @Override
    public void onPreLoad(Bundle bundle, ActivityFeatureExecutor activityFeatureExecutor) {
        super.onPreLoad(bundle, activityFeatureExecutor);
        activityFeatureExecutor.resetFeatureParams();
        activityFeatureExecutor.setStatusBarLightMode(2);
        activityFeatureExecutor.setStatusColor(R.color.color_black);
    }

    private static final String INTENT_REGULAR_KEY = "intent_regular_key";
    private static final String INTENT_LENGTH_KEY = "intent_length_key";
    private static final String INTENT_ERROR_HINT_KEY = "intent_error_hint_key";
    private String regularKey;
    private int[] lengthLimits;
    private String errorHint;


    @BindView(R.id.zxing_view)
    ZBarView zBarView;
    @BindView(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.ll_status_bar)
    StatusBarLinearLayout statusBarLinearLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
        // With the getIntent helper above the extras Bundle exists, and an absent key reads back
        // as null, which turns validation off.
        regularKey = getIntent().getExtras().getString(INTENT_REGULAR_KEY);
        lengthLimits = getIntent().getExtras().getIntArray(INTENT_LENGTH_KEY);
        errorHint = getIntent().getExtras().getString(INTENT_ERROR_HINT_KEY);
    }


    @Override
    public int bindLayout() {
        return R.layout.frag_common_qrcode_scan_page;
    }

    @Override
    public void initView() {
        super.initView();
        statusBarLinearLayout.setStatusBarHeight(0);
        zBarView.setDelegate(this);
        commonTitleBar.setBackgroundResource(R.color.color_transparent);
        commonTitleBar.hideBottomLine();
        // The delegate is set before asking, so a grant that arrives at once can start scanning
        // straight away.
        requestPermission();
    }

    @Override
    public void loadData() {
        // do nothing
    }

    /**
     * On grant, cameraGranted is recorded so every later onResume restarts the camera after onStop
     * stopped it. The null check covers a callback that arrives after the views were unbound.
     */
    private void requestPermission() {
        PermissionHelper.checkPermission(this,
                PermissionGroups.getCamera(),
                new Runnable() {
                    @Override
                    public void run() {
                        cameraGranted = true;
                        if (zBarView != null) {
                            zBarView.startCamera();
                            zBarView.startSpotAndShowRect();
                        }
                    }
                }
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a 150 ms delay the view is set back to QR style with every barcode type and a
        // visible scan box. The camera starts only if permission was already granted; otherwise
        // the permission callback starts it.
        postDelay(() -> {
            if (zBarView != null) {
                zBarView.changeToScanQRCodeStyle();
                zBarView.setType(BarcodeType.ALL, null); // 识别所有类型的码
                zBarView.showScanRect();
                if (cameraGranted) {
                    zBarView.startCamera();
                    zBarView.startSpotAndShowRect();
                }
            }
        }, 150);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (zBarView != null) {
            // Paired with onResume, which starts the camera again when the screen returns.
            zBarView.stopCamera();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (zBarView != null) {
            zBarView.onDestroy();
        }
    }

    @OnClick(R.id.tv_open_flash)
    void OnOpenFlash() {
        // The tap is dropped when checkLightClick() fails. flashOn flips only after the flashlight
        // call, so it matches the last command sent.
        if (!checkLightClick()) {
            return;
        }
        if (!flashOn) {
            zBarView.openFlashlight();
        } else {
            zBarView.closeFlashlight();
        }
        flashOn = !flashOn;
    }

    @OnClick(R.id.tv_open_album)
    void OnOpenAlbum() {
        // Needs write permission, then opens the gallery for at most one image. The first path is
        // decoded by zBarView, and its result comes back through onScanQRCodeSuccess. An empty
        // pick or a cancel does nothing.
        PermissionHelper.checkPermission(getTheActivity(),
                PermissionGroups.getWrite(),
                new Runnable() {
                    @Override
                    public void run() {
                        ImageSelector.getInstance().openGallery(getTheActivity(), false, 1,
                                new ImageSelector.OnImgResultCallbackListener() {
                                    @Override
                                    public void onResult(List<String> images) {
                                        if (images != null && images.size() > 0) {
                                            fromAlbum = true;
                                            zBarView.decodeQRCode(images.get(0));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                }
        );
    }

    /**
     * Flashlight state toggled by OnOpenFlash, starting off.
     */
    private boolean flashOn;
    /**
     * Set just before a gallery image is decoded, read by returnScanResult to choose its delay,
     * and cleared after a successful return.
     */
    private boolean fromAlbum;
    /**
     * Set only by the camera-permission grant callback.
     */
    private boolean cameraGranted;

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Ignores results that arrive once the host is no longer alive.
        if (!isHostAlive()) {
            return;
        }

        // 验证
        if (TextUtils.isEmpty(result)) {
            showFormatError();
            return;
        }
        // Scanning resumes before validation, so a rejected code leaves the scanner running.
        zBarView.startSpot();
        // 有规则是才需要校验
        if (!TextUtils.isEmpty(regularKey)
                && !CollectionUtils.isEmpty(lengthLimits)) {
            if (!ValidationUtils.checkedContentAndLength(result, regularKey, lengthLimits)) {
                showFormatError();
                return;
            }
        }

        Log.e("CommonQRCodeFragment", "onScanQRCodeSuccess: " + String.format("识别结果:%s", result));
        // The delay in returnScanResult is worked out when postDelay is called, so clearing
        // fromAlbum on the next line does not change it.
        returnScanResult(result);
        fromAlbum = false;
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    private void showFormatError() {
        // Restarts spotting and redraws the scan box. The toast appears only when
        // checkLightClick() passes, which limits how often it shows.
        zBarView.startSpotAndShowRect();
        if (checkLightClick()) {
            ToastUtils.showToast("格式错误，请扫描正确的券码");
        }
    }

    private void returnScanResult(String result) {
        // Finishes the activity with the text under "RESULT_KEY". There is a 200 ms delay for
        // gallery decodes and none for camera scans.
        postDelay(() -> {
            Intent intent = new Intent();
            intent.putExtra("RESULT_KEY", result);
            getTheActivity().setResult(Activity.RESULT_OK, intent);
            getTheActivity().finish();
        }, fromAlbum ? 200 : 0);
    }
}
