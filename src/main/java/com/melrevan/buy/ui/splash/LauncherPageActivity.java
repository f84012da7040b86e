/*
 * Launch entry screen that either puts the privacy policy popup in front of first use or shows the
 * splash advert fragment. When the popup is needed, both of its buttons run one listener. That
 * listener opens the "url" extra in a viewing app if it is present, or else routes to the main
 * screen, and then closes this screen.
 */
package com.melrevan.buy.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.router.AppRouter;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.sensor.center.annotations.ScreenElement;
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.ActivityMainWelcomeBinding;

public class LauncherPageActivity extends BaseDataBindingActivity<ActivityMainWelcomeBinding> {
    /**
     * Key under which actionStart stores the link; the popup listener reads the same "url" key
     * back.
     */
    public static String extraUrlKey = "url";

    public static void actionStart(Activity activity, String url) {
        Intent intent = new Intent(activity, LauncherPageActivity.class);
        intent.putExtra(extraUrlKey, url);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_welcome;
    }

    @TrackAppViewScreen(@ScreenElement(screenCode = "2000", screenName = "欢迎页"))
    @Override
    public void initView() {
        super.initView();

        // When the launch only brings an existing task to the front, this screen finishes at once
        // instead of running the splash flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        if (ComplianceConfig.checkShowPrivacyPolicyDialog()) {
            View.OnClickListener listener = view -> {
                String url = getIntent().getStringExtra("url");
                if(!TextUtils.isEmpty(url)){
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
                }else {
                    AppRouter.routerFruitMain(getTheActivity());
                }
                finish();
            };
            // The same listener is passed for both buttons, so either choice continues the same
            // way.
            ComplianceConfig.showPrivacyPolicyPopup(listener, listener);
        } else {
            showFragment(R.id.fl_child_container,
                    FlashAdvertInfoFragment.newInstance(LauncherPageActivity.this, FlashAdvertInfoFragment.class));
        }
    }
}
