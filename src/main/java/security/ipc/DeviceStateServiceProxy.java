/*
 * Client side of the interface: sends a call to a remote Binder and reads back the string result.
 */
package security.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DeviceStateServiceProxy implements DeviceStateService {

    public final IBinder remote;

    public DeviceStateServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public String getDeviceState() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token has to match the descriptor the stub enforces, or the receiving side
            // rejects the call.
            data.writeInterfaceToken("ai.protectt.app.security.IDeviceStateService");
            // Transaction code 1 selects getDeviceState in the stub. Flag 0 makes the call
            // synchronous, so reply is filled when transact returns.
            remote.transact(1, data, reply, 0);
            // Rethrows any exception the remote side recorded, before the result string is read.
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

}
