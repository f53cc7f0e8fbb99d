/*
 * Defines a Binder interface carrying three navigation callbacks: a redirect notice, a query for
 * whether a URL should be overridden, and a dismiss notice. WebViewObserverStub is the receiving
 * side: implementers extend it, and onTransact maps transaction codes 1, 2 and 3 to onRedirect,
 * shouldOverrideUrl and onDismiss. asInterface returns the local object when the binder lives in
 * the same process, and otherwise a WebViewObserverProxy. The proxy writes the interface token and
 * arguments into a Parcel and transacts them on the remote binder. Uri arguments travel through
 * ParcelHelper as a 0/1 presence flag followed by the Uri itself.
 */
package com.sap.cloud.mobile.foundation.authentication;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface WebViewObserver extends IInterface {
    public void onRedirect(final Uri location) throws RemoteException;

    public boolean shouldOverrideUrl(Uri uri) throws RemoteException;

    public void onDismiss() throws RemoteException;

    /**
     * Writer and reader must agree on this layout: an int flag, then the parcelable only when the
     * flag is 1.
     */
    static class ParcelHelper {
        private static <T extends Parcelable> void writeNullable(Parcel parcel, T obj, int flags) {
            // A null writes only the 0 flag, so the reading side returns null without calling the
            // creator.
            if (obj == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                obj.writeToParcel(parcel, flags);
            }
        }

        private static <T> T readNullable(Parcel parcel, Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            } else {
                return null;
            }
        }
    }

    public static abstract class WebViewObserverStub extends Binder implements WebViewObserver {
        /**
         * Both sides must use this exact token: the proxy writes it with writeInterfaceToken, and
         * onTransact checks it with enforceInterface.
         */
        private static final String DESCRIPTOR = "com.sap.cloud.mobile.foundation.authentication.IWebViewObserver";

        public WebViewObserverStub() {
            super();
            // Registers this object under the descriptor, so queryLocalInterface on the same
            // process returns it directly, with no marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null.
         */
        public static WebViewObserver asInterface(IBinder iBinder) {
            IInterface iInterface = null;
            if (iBinder != null) {
                iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
                // In another process queryLocalInterface finds nothing, so calls go through a
                // proxy that marshals them.
                if (iInterface == null || !(iInterface instanceof WebViewObserver)) {
                    iInterface = new WebViewObserverProxy(iBinder);
                }
            }
            return (WebViewObserver) iInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every user-defined transaction code must carry this interface's token.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                // Answers the framework's descriptor query with this interface's token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Codes 1, 2 and 3 must match the numbers the proxy passes to transact.
                case 1: {
                    onRedirect(ParcelHelper.readNullable(data, Uri.CREATOR));
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    boolean res = shouldOverrideUrl(ParcelHelper.readNullable(data, Uri.CREATOR));
                    reply.writeNoException();
                    // The boolean is sent as 1 or 0; the proxy decodes any non-zero value as true.
                    reply.writeInt(res ? 1 : 0);
                    return true;
                }
                case 3: {
                    onDismiss();
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class WebViewObserverProxy implements WebViewObserver {
            private IBinder remote;

            WebViewObserverProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onRedirect(final Uri location) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    ParcelHelper.writeNullable(_data, location, 0);
                    remote.transact(1, _data, _reply, 0);
                    // Rethrows an exception that the stub side reported; on success the stub wrote
                    // writeNoException, and this read consumes it.
                    _reply.readException();
                } finally {
                    // Recycled in finally, so both parcels return to the pool even when transact
                    // or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean shouldOverrideUrl(Uri uri) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    ParcelHelper.writeNullable(data, uri, 0);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onDismiss() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the interface token is sent; onDismiss takes no arguments.
                    remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
