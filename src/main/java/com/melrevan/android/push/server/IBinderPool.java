/*
 * Lets a client obtain, by integer code, one of several binders that another process offers
 * through a single connection. A client calls Stub.asInterface on the binder it received and then
 * calls queryBinder. Across processes, the Proxy writes the descriptor and the code into a Parcel.
 * The server Stub's onTransact checks the descriptor, calls its own queryBinder and writes the
 * resulting binder back.
 */
package com.melrevan.android.push.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Hands out the binders of the push process by code (binder interface, in the form aidl generates). */
public interface IBinderPool extends IInterface {
    IBinder queryBinder(int binderCode) throws RemoteException;

    abstract class Stub extends Binder implements IBinderPool {
        private static final String DESCRIPTOR = "com.melrevan.android.push.server.IBinderPool";
        static final int TRANSACTION_queryBinder = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local Stub itself when the binder lives in this
         * process, and otherwise a Proxy that transacts with it.
         */
        public static IBinderPool asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IBinderPool) {
                return (IBinderPool) iin;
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
            if (code == TRANSACTION_queryBinder) {
                // Throws SecurityException when the caller's token is not DESCRIPTOR, so data from
                // another interface is never read as a code.
                data.enforceInterface(DESCRIPTOR);
                IBinder result = queryBinder(data.readInt());
                reply.writeNoException();
                reply.writeStrongBinder(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBinderPool {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public IBinder queryBinder(int binderCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Writes the token first and then the code, the same order in which onTransact
                    // reads them.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(binderCode);
                    remote.transact(TRANSACTION_queryBinder, data, reply, 0);
                    // Rethrows an exception the server wrote into reply; on success,
                    // writeNoException left a marker that this skips.
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
