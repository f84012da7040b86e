/*
 * Opens the shopping cart as a full screen by adding a ShopCartFragment over the activity's
 * content root, with a hasBack flag set so the fragment keeps its back icon.
 */
package com.melrevan.android.fruit.biz.shopcart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melrevan.android.base.support.life.SupportLifeActivity;

public class ShopCartActivity extends SupportLifeActivity {
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ShopCartActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setContentView(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // it again would stack a second cart.
        if (savedInstanceState != null) {
            return;
        }
        Bundle args = new Bundle();
        args.putBoolean("hasBack", true);
        getSupportFragmentManager()
                .beginTransaction()
                .add(android.R.id.content, ShopCartFragment.newInstance(getTheActivity(), ShopCartFragment.class, args))
                .commitAllowingStateLoss();
    }
}
