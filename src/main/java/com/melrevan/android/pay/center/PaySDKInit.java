/*
 * Holds one app-supplied PaySDKDataProvider in a static field. init must run before
 * getPaySDKDataProvider; otherwise the getter throws NullPointerException with a message.
 */
package com.melrevan.android.pay.center;

import java.util.Objects;

public class PaySDKInit {

  private static PaySDKDataProvider dataProvider;

  public static void init(PaySDKDataProvider provider) {
    // A later call replaces the stored provider, and passing null makes the getter throw again.
    dataProvider = provider;
  }

  public static PaySDKDataProvider getPaySDKDataProvider() {
    return Objects.requireNonNull(dataProvider, "请先执行PaySDKInit#init方法");
  }

  /**
   * 统一输出接口
   */
  public interface PaySDKDataProvider {

    /**
     * 获取城市ID
     */
    String getCityID();

    /**
     * 获取客户ID
     */
    String getCustomerID();

    /**
     * 获取客户手机
     */
    String getCustomerPhoneNumber();

    /**
     * 获取门店ID
     */
    String getStoreID();

    /**
     * 获取门店Code
     */
    String getStoreCode();

  }

}
