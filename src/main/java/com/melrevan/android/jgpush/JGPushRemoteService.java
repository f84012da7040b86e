/*
 * Bound service that hands out binders by numeric code through the IBinderPool stub returned from
 * onBind. Code 0 yields the JGPushBinderProvider singleton and any other code yields null. The
 * "JiGuang" name passed to BaseService matches JGPushApiImpl.getChannel.
 */
package com.melrevan.android.jgpush;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.melrevan.android.channel.pushmanager.BaseService;
import com.melrevan.android.push.server.IBinderPool;

public class JGPushRemoteService extends BaseService {

      private final Binder binder = new IBinderPool.Stub() {
            @Override
            public IBinder queryBinder(int binderCode) throws RemoteException {
                  IBinder binder = null;
                  switch (binderCode) {
                        // binder code 0 is the JPush remote binder
                        case 0:
                              binder = JGPushBinderProvider.getInstance();
                              break;
                        // An unknown code leaves binder null, so the client receives null.
                        default:
                              break;
                  }
                  return binder;
            }
      };

      public JGPushRemoteService() {
            super("JiGuang");
      }

      @Override
      public IBinder onBind(Intent intent) {
            return binder;
      }
}
