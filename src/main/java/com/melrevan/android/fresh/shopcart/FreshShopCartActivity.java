/*
 * Launches a screen that shows the cart fragment, adding it once on first creation with a back
 * flag set.
 */
package com.melrevan.android.fresh.shopcart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melrevan.android.base.support.life.SupportLifeActivity;

public class FreshShopCartActivity extends SupportLifeActivity {

  public static void actionStart(Context context) {
    Intent intent = new Intent(context, FreshShopCartActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void setContentView(Bundle savedInstanceState) {
    // After recreation the fragment manager restores the earlier fragment, so adding it again
    // would stack a duplicate.
    if (savedInstanceState != null) {
      return;
    }
    Bundle args = new Bundle();
    args.putBoolean("hasBack", true);
    getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, FreshShopCartFragment.newInstance(getTheActivity(), FreshShopCartFragment.class, args))
        .commitAllowingStateLoss();
  }

}
