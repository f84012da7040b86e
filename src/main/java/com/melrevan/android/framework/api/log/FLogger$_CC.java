/*
 * Static accessor returning the FLogger implementation via ServiceLoader2.load; FLogger.I is
 * initialized from it.
 */
package com.melrevan.android.framework.api.log;

import com.melrevan.android.framework.api.spi.ServiceLoader2;

public final class FLogger$_CC {
   public static FLogger get() {
      return ServiceLoader2.load(FLogger.class);
   }
}
