/*
 * A developer screen that shows the uncaught-exception log file from the app's external files
 * directory in a text view.
 */
package com.melrevan.android.dev.envconfig;

import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.dev.envconfig.databinding.ActivityCatchAppLogBinding;
import com.melrevan.android.framework.api.file.IFileFacade;
import com.melrevan.android.tools.utils.FileUtils;

import java.io.File;

public class CatchAppLogActivity extends BaseDataBindingActivity<ActivityCatchAppLogBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_catch_app_log;
    }

    @Override
    protected void initView() {
        super.initView();
        // Reads the file through FileUtils.readFileByLineLimit with a limit of 500, once in
        // initView. The text is not refreshed while the screen stays open.
        String content = FileUtils.readFileByLineLimit(new File(IFileFacade.I.getExternalFilesDir().
                getAbsolutePath() + "/ZhdUncaughtExceptionLog.txt"), 500);
        binding.tvContent.setText(content);
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForLeft("异常奔溃日志");
    }

}
