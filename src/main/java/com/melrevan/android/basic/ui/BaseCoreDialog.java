/*
 * Deprecated dialog base that adds per-instance click throttling through its own ClickHelper, plus
 * a login check that hands the dialog's activity to the global user service.
 */
package com.melrevan.android.basic.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.basic.check.ClickCheckable;
import com.melrevan.android.common.ui.DialogBase;
import com.melrevan.android.tools.helper.ClickHelper;

@Deprecated
public class BaseCoreDialog extends DialogBase implements ClickCheckable {
    private ClickHelper clickHelper = ClickHelper.newInstance();

    public BaseCoreDialog(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @Override
    public boolean checkLightClick() {
        // Each dialog has its own helper, so the spacing between clicks is tracked apart from the
        // host activity's.
        return clickHelper.enableClick();
    }

    public boolean checkLogin() {
        return ServiceLocator.getGlobalUserService().checkLogin(getTheActivity());
    }
}
