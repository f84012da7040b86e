/*
 * Result page for the personal-information download. Both exits, the custom left button in the top
 * bar and the complete button, start PersonInfoManagerActivity rather than returning to the
 * previous screen. The layout is bound to this activity so that the complete button reaches
 * onClick.
 */
package com.melrevan.buy.ui.setting.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.ActivityPersonInfoDownloadSuccessBinding;

/**
 * 个人信息管理 EMS 下载结果
 *
 */
public class PersonInfoDownloadSuccessActivity extends BaseDataBindingActivity<ActivityPersonInfoDownloadSuccessBinding> {

    public static void actionStart(Context context) {
        Intent starter = new Intent(context, PersonInfoDownloadSuccessActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info_download_success;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // The top bar reuses the validate-page title string, and the custom listener sends the
        // left button to the manager page.
        initTopBarForCustomLeft(getString(R.string.user_info_validate_page),
                new TitleLinearLayout.onLeftImageButtonClickListener() {
                    @Override
                    public void onLiftClick() {
                        PersonInfoManagerActivity.actionStart(PersonInfoDownloadSuccessActivity.this);
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        binding.setPersonInfoDownloadSuccessActivity(this);
    }

    /**
     * Any view id other than the complete button is only logged, so a new clickable view bound to
     * this handler needs its own branch.
     */
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_complete) {
            PersonInfoManagerActivity.actionStart(this);
        } else {
            Logger2.unknownSwitchCase(TAG, viewId);
        }
    }
}
