/*
 * Defines a binder interface for handing a username and password to another component, possibly in
 * another process. Stub.asInterface turns an IBinder into a BasicAuthCallback. It returns an
 * in-process object when one is attached to the binder, and otherwise wraps the binder in Proxy2.
 * Proxy2.onCredentials writes the two strings into a parcel and sends them as transaction 1,
 * waiting for the reply.
 */
package com.sap.cloud.mobile.foundation.authentication;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A callback binder interface for passing basic authentication credentials.
 */
public interface BasicAuthCallback extends IInterface
{
    /**
     * Passes the basic credentials.
     * @param username: username from client
     * @param password: password from client
     */
    void onCredentials(String username, String password) throws RemoteException;

    abstract class Stub extends Binder implements BasicAuthCallback
    {
        /**
         * A null binder gives null. When an object attached to this binder under the descriptor
         * string implements BasicAuthCallback, it is returned directly and no parceling happens;
         * any other binder is wrapped in a proxy.
         */
        public static BasicAuthCallback asInterface(IBinder obj)
        {
            if (obj==null){
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.sap.cloud.mobile.foundation.authentication.IBasicAuthCallback");
            if (iin !=null && ((iin instanceof BasicAuthCallback))) {
                return (BasicAuthCallback) iin;
            }
            return new Proxy2(obj);
        }

        private static class Proxy2 implements BasicAuthCallback
        {
            /**
             * The binder every call is sent to; asBinder returns it unchanged.
             */
            private IBinder remote;
            Proxy2(IBinder obj)
            {
                remote=obj;
            }
            @Override public void onCredentials(String username, String password) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The receiving side checks this token before reading, then must read the
                    // strings in the same order: username, then password.
                    _data.writeInterfaceToken("com.sap.cloud.mobile.foundation.authentication.IBasicAuthCallback");
                    _data.writeString(username);
                    _data.writeString(password);
                    // Flags 0 make this a synchronous call, so the calling thread blocks until the
                    // receiver has handled transaction 1 and written its reply.
                    remote.transact(1, _data, _reply, 0);
                    // Rethrows on this side any exception the receiver wrote into the reply.
                    _reply.readException();
                } finally {
                    // Both parcels come from a pool and go back in finally, even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public IBinder asBinder()
            {
                return remote;
            }
        }
    }
}
