/*
 * A settings screen with two server-backed switches, one for general recommendations and one for
 * tag-based precise recommendations, plus a link to the algorithm rules web page. Each onResume
 * reloads both switch states through the presenter. Each click sends the requested state and
 * reverts the switch when the request fails. Turning tag recommendations off first asks for
 * confirmation, while turning them on is sent at once. The presenter created in initView serves
 * every request.
 */
package com.melrevan.android.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.mine.setting.bean.RecommendStatus;
import com.melrevan.android.mine.setting.presenter.RecommendedManagerPresenter;
import com.melrevan.android.mineproject.R;
import com.melrevan.android.mineproject.databinding.RecommendedManagerBinding;
import com.melrevan.android.hybrid.api.H5Navigator;
import com.melrevan.android.sensor.center.SensorCenter;

/**
 * @Description: 推荐管理页面
 */
public class RecommendedManagerActivity extends BaseDataBindingActivity<RecommendedManagerBinding> {

    private RecommendedManagerPresenter presenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, RecommendedManagerActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForLeft("推荐管理");
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_recommended_manager;
    }

    @Override
    protected void initView() {
        // Created before the listeners are set, since all of them and initData go through it.
        presenter = new RecommendedManagerPresenter(this);
        // The listeners sit on each switch's check view, and isChecked() is read as the state the
        // user now wants.
        binding.switchRecommend.getCheckView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRecommendEnabled(binding.switchRecommend.isChecked());
            }
        });

        binding.switchUserTag.getCheckView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enabling is sent straight away; disabling waits for the warning dialog.
                if (binding.switchUserTag.isChecked()) {
                    setUserTagEnabled(binding.switchUserTag.isChecked());
                } else {
                    // 弹出警告框
                    new AlertDialogManager().setLeftClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel puts the switch back on and sends nothing.
                            binding.switchUserTag.setChecked(true);
                        }
                    }).setRightClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm reads the switch again, which is still off, and sends the
                            // disable request.
                            setUserTagEnabled(binding.switchUserTag.isChecked());
                        }
                    }).showAlert(RecommendedManagerActivity.this, getString(R.string.mine_msg_warm_tip), getString(R.string.mine_user_label_close_hint),
                            getString(R.string.common_cancel), getString(R.string.common_determine));
                }
            }
        });

        binding.tvAlgorithmRegulation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the rules page URL from the default H5 config in the hybrid web view.
                H5Navigator.get().startHybridWebViewActivity(RecommendedManagerActivity.this,
                        H5UrlConfig.getDefault().getRecommendedAlgorithmRegulationURL());
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }


    /**
     * 设置是否推荐
     *
     * @param recommendEnabled 为true表示开启推荐，为false表示关闭推荐
     */
    private void setRecommendEnabled(boolean recommendEnabled) {
        // The status the server returns decides the outcome, not just whether the call succeeds.
        // Example: turning on sends true; a reply with status false shows the open-failed toast
        // and sets the switch back to off.
        presenter.updateRecommend(recommendEnabled, new HttpCallback<RecommendStatus>() {
            @Override
            public void onSuccess(RecommendStatus data) {
                if (data.isStatus() == recommendEnabled) {
                    String statusContent = recommendEnabled ? "已开启" : "已关闭";
                    ToastUtils.showToast(statusContent);
                    // 埋点上报，传入取反后的值
                    SensorCenter.getInstance().get().profileSetRecommendation(!recommendEnabled);
                } else {
                    String statusContent = recommendEnabled ? "开启失败" : "关闭失败";
                    ToastUtils.showToast(statusContent);
                    // Reverts the switch to its state before the click.
                    binding.switchRecommend.setChecked(!recommendEnabled);
                }
            }

            @Override
            public void onFail(int errorCode, HttpError error) {
                // 失败的情况
                String statusContent = recommendEnabled ? "开启失败" : "关闭失败";
                ToastUtils.showToast(statusContent);

                // 失败的时候切换状态
                binding.switchRecommend.setChecked(!recommendEnabled);
            }
        });
    }

    /**
     * Status codes for the tag switch: setUserTagEnabled sends them, and initData compares the
     * loaded status with tagOpened.
     */
    public final String tagClosed = "1";
    public final String tagOpened = "2";

    /**
     * 设置是否使用标签精准推荐
     *
     * @param userTagEnabled 为true表示开启精准推荐，为false表示取消精准推荐
     */
    private void setUserTagEnabled(boolean userTagEnabled) {
        // Sends "2" when enabling and "1" when disabling.
        presenter.handleUserTagSwitch(userTagEnabled ? tagOpened : tagClosed, new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Only disabling gets a toast; a successful enable shows nothing.
                if (!userTagEnabled) {
                    AppToast.I.shortToast(R.string.mine_user_label_close_toast);
                }
            }

            @Override
            public void onFail(int errorCode, HttpError error) {
                // 失败的情况，直接将值取反
                binding.switchUserTag.setChecked(!userTagEnabled);
            }
        });
    }


    // 获取是否可推荐，以及是否可使用标签精准推荐联动
    private void initData() {
        // The two loads run independently and may finish in either order; a failure leaves that
        // switch as it was.
        presenter.getRecommendStatus(new HttpCallback<RecommendStatus>() {
            @Override
            public void onSuccess(RecommendStatus recommendStatus) {
                // Runs on every resume, so the server value replaces whatever the switch showed.
                binding.switchRecommend.setChecked(recommendStatus.isStatus());
            }

            @Override
            public void onFail(int errorCode, HttpError error) {
            }
        });

        // Only a status equal to tagOpened turns the switch on; any other value, null included,
        // turns it off.
        presenter.userTagSwitchDetail(new HttpCallback<String>() {
            @Override
            public void onSuccess(String status) {
                // 判断状态
                binding.switchUserTag.setChecked(TextUtils.equals(status, tagOpened));
            }

            @Override
            public void onFail(int errorCode, HttpError error) {
            }
        });
    }

}
