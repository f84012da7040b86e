/*
 * Static factory that returns the AesEncryp implementation by calling ServiceLoader2.load on each
 * call.
 */
package com.melrevan.android.framework.api.encryp;

import com.melrevan.android.framework.api.spi.ServiceLoader2;

public final class AesEncryp$_CC {
   public static AesEncryp create() {
      return ServiceLoader2.load(AesEncryp.class);
   }
}
