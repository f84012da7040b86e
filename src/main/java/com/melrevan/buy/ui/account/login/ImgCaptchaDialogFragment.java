/*
 * Shows an image captcha loaded from the URL that UserAccount supplies and lets the user type the
 * code into a SecurityCodeView. When the input is complete, it sends the code with the stored
 * phone number and captcha request token to request an SMS code. If the response has no
 * captchaMsg, it notifies the optional OnSendSmsListener and dismisses. If it has one, the error
 * text is shown. A failed request reloads the image and clears the input. View fields are bound in
 * onCreateView and nulled in onDestroyView, so the asynchronous callbacks check them for null
 * first.
 */
package com.melrevan.buy.ui.account.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.basic.ui.BaseDialogFragment;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.buy.R;
import com.melrevan.buy.model.AccountModel2;
import com.melrevan.buy.model.entity.login.LoginCaptchaMsgEntity;
import com.melrevan.buy.portal.user.UserAccount;
import com.melrevan.buy.ui.account.login.widget.SecurityCodeView;

/**
 * Registers itself as the input listener in onCreateView, and only inputComplete does any work.
 */
public class ImgCaptchaDialogFragment extends BaseDialogFragment implements SecurityCodeView.InputContentListener {

    @BindView(R.id.iv_img_captcha)
    ImageView mImgCaptcha;
    @BindView(R.id.input_img_captcha)
    SecurityCodeView mInputView;
    @BindView(R.id.error_desc_tv)
    TextView mErrorDesc;
    /**
     * Read from the arguments in onCreateView, so it stays null if the fragment was built without
     * newInstance.
     */
    private String userTel;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Called by the host's callback once per accepted request, just before the dialog dismisses.
     */
    public interface OnSendSmsListener {
        void onStartTimeTick();
    }

    private OnSendSmsListener sendSmsListener;

    public void setSendSmsListener(OnSendSmsListener sendSmsListener) {
        this.sendSmsListener = sendSmsListener;
    }

    /**
     * Stores the number under "userTel", the same key onCreateView reads, so it survives the
     * fragment being recreated from its arguments.
     */
    public static ImgCaptchaDialogFragment newInstance(String userTel) {
        ImgCaptchaDialogFragment imgCaptchaDialogFragment = new ImgCaptchaDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userTel", userTel);
        imgCaptchaDialogFragment.setArguments(bundle);
        return imgCaptchaDialogFragment;
    }

    @Override
    public String getTitle() {
        return "图形验证码";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.dialog_img_captcha, null, false);
        initDialogStyle();
        // Must run before the field accesses below, since the bound view fields are null until
        // then.
        unbinder = ButterKnife.bind(this, mView);
        if (getArguments() != null) {
            userTel = getArguments().getString("userTel");
        }
        // Stays hidden until a response carries captchaMsg.
        mErrorDesc.setVisibility(View.INVISIBLE);
        String imgCaptchaUrl = UserAccount.getInstance().getImgvaliCode4CloudUrl();
        ImageLoader.getInstance().displayImage(imgCaptchaUrl, mImgCaptcha, R.drawable.default_transparent_bg);
        mInputView.setInputContentListener(this);
        return mView;
    }

    /**
     * Fetches the URL again, reloads it into the same ImageView and clears the typed code, so a
     * full new entry fires inputComplete again.
     */
    private void refreshCaptcha() {
        String captchaUrl = UserAccount.getInstance().getImgvaliCode4CloudUrl();
        ImageLoader.getInstance().displayImage(captchaUrl, mImgCaptcha, R.drawable.default_transparent_bg);
        mInputView.clearEditText();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which the null checks in the request callbacks rely on.
        unbinder.unbind();
    }

    /**
     * The image and the refresh text both lead to the same reload.
     */
    @OnClick({R.id.iv_img_captcha, R.id.tv_refresh_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img_captcha:
                refreshCaptcha();
                break;
            case R.id.tv_refresh_img:
                refreshCaptcha();
                break;
        }
    }


    @Override
    public void deleteContent(boolean isDelete) {
    }

    /**
     * Sends the content as it is, with no local check.
     */
    @Override
    public void inputComplete() {
        Logger2.debug("ImgCaptchaDialogFragment","验证码是："+mInputView.getEditContent());
        requestEmsCode(mInputView.getEditContent());
    }

    private void requestEmsCode(String imgInputCaptcha) {
        String operType = "4";
        AccountModel2 accountModel = new AccountModel2(getContext());
        // The request token from UserAccount goes with the code the user typed, so the server can
        // match it to the image that was shown.
        accountModel.getEmsCode(operType, userTel, imgInputCaptcha, UserAccount.getInstance().getCaptchaRequestToken(), false, new HttpCallback<LoginCaptchaMsgEntity>() {
            @Override
            public void onSuccess(LoginCaptchaMsgEntity response) {
                // The dialog was closed before the response arrived.
                if (mErrorDesc == null) {
                    return;
                }
                //captchaMsg 用于返回验证码错误信息， 此信息存在时即表示验证码错误
                if (!TextUtils.isEmpty(response.captchaMsg)) {
                    ToastUtils.showToast(response.captchaMsg);
                    // The dialog stays open and the image is not reloaded, so the user corrects
                    // the input for the same image.
                    mErrorDesc.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // Runs before dismiss, so the host can start its countdown while this fragment
                    // is still attached.
                    if (sendSmsListener != null) {
                        sendSmsListener.onStartTimeTick();
                    }
                    dismiss();
                }
            }

            @Override
            public void onFail(int errorCode, HttpError error) {
                ToastUtils.showToast("获取短信验证码失败，请重试");
                // Loads a new image and clears the input so the user can enter the code again.
                if (mInputView != null) {
                    refreshCaptcha();
                }
            }

            @Override
            public void onNetworkError() {
                // The image and the typed code are left unchanged here.
                ToastUtils.showNoNetworkToast();
            }
        });
    }
}
