package com.melrevan.vip.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melrevan.buy.ui.main.core.MainActivity;

/**
 * Entry of the VIP (次日达) home. The VIP home is the "superVip" side of MainActivity, so this
 * opens MainActivity on that side at the given tab; started itself (e.g. from a scheme), it
 * forwards its tab index the same way and closes.
 */
public class VipMainActivity extends Activity {
    public static final String EXTRA_INDEX = "android.intent.extra.INDEX";
    private static final String APP_TYPE_SUPER_VIP = "superVip";

    public static void actionStart(Context context) {
        actionStartWithExtra(context, 0);
    }

    /** index: 0 home, 1 category, 2 cart, 3 mine. */
    public static void actionStartWithExtra(Context context, int index) {
        MainActivity.actionStartWithExtra(context, index, APP_TYPE_SUPER_VIP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int index = intent == null ? 0 : intent.getIntExtra(EXTRA_INDEX, 0);
        actionStartWithExtra(this, index);
        finish();
    }
}
