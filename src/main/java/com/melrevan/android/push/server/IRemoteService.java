/*
 * Defines one binder command, killProcess, and both ends of it. Stub is the receiving end inside
 * the push process, and Proxy marshals the call for a client that holds a remote IBinder. A client
 * passes its binder to asInterface and then calls killProcess. The call travels as a transaction
 * that carries the descriptor token, and Stub.onTransact checks that token before running its own
 * killProcess. The proxy then reads the reply header to learn whether the call failed.
 */
package com.melrevan.android.push.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Commands to the push process (binder interface, in the form aidl generates). */
public interface IRemoteService extends IInterface {
    void killProcess() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteService {
        /**
         * Interface token that the proxy writes and the stub enforces; both sides must use the
         * same string, or enforceInterface throws a SecurityException.
         */
        private static final String DESCRIPTOR = "com.melrevan.android.push.server.IRemoteService";
        /**
         * First user transaction code; the proxy sends it and onTransact matches on it.
         */
        static final int TRANSACTION_killProcess = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registers this stub under DESCRIPTOR, so queryLocalInterface in the same process
            // returns the stub itself.
            attachInterface(this, DESCRIPTOR);
        }

        public static IRemoteService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In-process callers get the stub and call it without marshalling; any other binder is
            // wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IRemoteService) {
                return (IRemoteService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_killProcess) {
                // Rejects a parcel whose leading token differs from DESCRIPTOR before any work is
                // done.
                data.enforceInterface(DESCRIPTOR);
                killProcess();
                // Reply header that lets the proxy's readException return normally.
                reply.writeNoException();
                return true;
            }
            // Unknown codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IRemoteService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void killProcess() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a blocking two-way call; readException rethrows any
                    // exception the remote side reported.
                    remote.transact(TRANSACTION_killProcess, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels come from the shared pool and go back to it in finally, even
                    // when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
