/*
 * Binds MainActivity's tab bar and app-switch button fields from a root view and clears them on
 * unbind. The one-argument constructor uses the window's decor view as that root. A missing or
 * wrongly typed view makes binding throw, and a second unbind throws IllegalStateException.
 */
package com.melrevan.buy.ui.main.core;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.ui.main.core.widget.MainTabLayoutView;
import com.melrevan.buy.ui.main.core.widget.SwitchAppImageView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity mainActivity) {
        this(mainActivity, mainActivity.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        this.target = mainActivity;
        // No click listeners are set here; the switch button's click is wired in
        // MainActivity.initView.
        mainActivity.mMainTabLayoutView = Utils.findRequiredViewAsType(view, R.id.mfth_main_home_tab_host, "field 'mMainTabLayoutView'", MainTabLayoutView.class);
        mainActivity.switchAppImageView = Utils.findRequiredViewAsType(view, R.id.iv_switch_page, "field 'switchAppImageView'", SwitchAppImageView.class);
    }

    @Override
    public void unbind() {
        MainActivity mainActivity = this.target;
        if (mainActivity != null) {
            this.target = null;
            mainActivity.mMainTabLayoutView = null;
            mainActivity.switchAppImageView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
