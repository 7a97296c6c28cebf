/*
 * Client side: marshals isIsolated into a parcel, sends it to the remote binder and decodes the
 * reply.
 */
package security.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IsolatedServiceProxy implements IsolatedService {

    public final IBinder remote;

    public IsolatedServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public boolean isIsolated() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token must match the stub's descriptor or its enforceInterface call rejects the
            // transaction.
            data.writeInterfaceToken("ai.protectt.app.security.IIsolatedService");
            remote.transact(1, data, reply, 0);
            reply.readException();
            // The boolean comes back as an int: nonzero means true, matching the stub's 1 or 0.
            return (reply.readInt() != 0);
        } finally {
            // The parcels are recycled in finally, so they are released even when the call throws.
            reply.recycle();
            data.recycle();
        }
    }

}
