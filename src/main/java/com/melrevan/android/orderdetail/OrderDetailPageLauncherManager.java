/*
 * Opens order detail screens through OrderDetailLauncher. The outer method filters on the order
 * type string and delegates to the nested class. The nested class has three entry points, and each
 * one passes its own integer to the OrderDetailLauncher constructor.
 */
package com.melrevan.android.orderdetail;

import com.melrevan.android.fruit.project.bean.OrderDetailBean;
import com.melrevan.android.fruit.project.orderdetail.OrderDetailLauncher;
import com.melrevan.android.fruit.project.orderdetail.b2c.B2CDmOrderDetailActivity;
import com.melrevan.android.fruit.project.orderdetail.fruit.FruitDmOrderDetailActivity;

public class OrderDetailPageLauncherManager {

  public static void launcher(String orderNo, String orderType) {
    // A switch on a String throws NullPointerException when orderType is null. The types "50" and
    // "60", and any unlisted value, fall through to the default branch and launch nothing.
    switch (orderType) {
      case "0":
      case "10":
      case "130":
      case "150":
      case "100":
      case "90":
        FruitOrderDetailLauncher.launcher(orderNo, orderType);
        break;
      case "50":
      case "60":
      default:
        break;
    }
  }

  public static class FruitOrderDetailLauncher {

    public static void launcher(String fruitOrderNo, String orderType) {
      OrderDetailBean orderDetailExtra = new OrderDetailBean<>();
      orderDetailExtra.setOrderNo(fruitOrderNo);
      orderDetailExtra.setOrderType(orderType);
      new OrderDetailLauncher(0).launcher(
          orderDetailExtra);
    }

    /**
     * 下单成功后  跳转订单详情
     */
    public static void launcherFormConfirmOrder(String orderNo, boolean isB2C) {
      // Unlike the other two entry points, this passes the order number directly with a true flag
      // and chooses the target activity class: the B2C activity when isB2C is true, otherwise the
      // fruit activity.
      new OrderDetailLauncher(1)
          .launcher(orderNo, true,
              isB2C ? B2CDmOrderDetailActivity.class : FruitDmOrderDetailActivity.class);
    }


    /**
     * 支付成功后  跳转订单详情
     */
    public static void launcherFormPaySuccess(String orderNo, String orderType) {
      OrderDetailBean orderDetailExtra = new OrderDetailBean<>();
      orderDetailExtra.setOrderNo(orderNo);
      orderDetailExtra.setOrderType(orderType);
      new OrderDetailLauncher(4)
          .launcher(orderDetailExtra);
    }
  }
}
