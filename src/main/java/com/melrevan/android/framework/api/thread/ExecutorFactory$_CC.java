/*
 * Static factory returning the ExecutorFactory implementation through ServiceLoader2.load on each
 * call.
 */
package com.melrevan.android.framework.api.thread;

import com.melrevan.android.framework.api.spi.ServiceLoader2;

public final class ExecutorFactory$_CC {
   public static ExecutorFactory create() {
      return ServiceLoader2.load(ExecutorFactory.class);
   }
}
