/*
 * Server side of the interface: a service implements getDeviceState by subclassing. asInterface
 * returns the local object in-process and otherwise wraps the binder in a proxy. onTransact checks
 * the caller's token, answers descriptor queries and dispatches code 1. Other codes go to Binder.
 */
package security.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class DeviceStateServiceStub extends Binder implements DeviceStateService {

    public DeviceStateServiceStub() {
        attachInterface(this, "ai.protectt.app.security.IDeviceStateService");
    }

    public static DeviceStateService asInterface(IBinder obj) {
        // A null binder yields null rather than a proxy.
        if (obj == null) return null;
        // Finds the object registered by attachInterface when caller and service share a process,
        // so the call skips parcel marshalling.
        IInterface iin = obj.queryLocalInterface("ai.protectt.app.security.IDeviceStateService");
        if (iin instanceof DeviceStateService) return (DeviceStateService) iin;
        return new DeviceStateServiceProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            // enforceInterface throws SecurityException if the caller's token does not match this
            // descriptor.
            data.enforceInterface("ai.protectt.app.security.IDeviceStateService");
        }
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString("ai.protectt.app.security.IDeviceStateService");
            return true;
        }
        switch (code) {
            case 1: {
                String result = getDeviceState();
                // Writes no-exception first, then the string, the same order the proxy reads them.
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

}
