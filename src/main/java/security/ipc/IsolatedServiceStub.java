/*
 * Server side: subclasses implement isIsolated. asInterface gives the local object or a proxy.
 * onTransact checks the token, replies to descriptor queries, handles code 1 and passes other
 * codes to Binder.
 */
package security.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IsolatedServiceStub extends Binder implements IsolatedService {

    public IsolatedServiceStub() {
        attachInterface(this, "ai.protectt.app.security.IIsolatedService");
    }

    public static IsolatedService asInterface(IBinder obj) {
        // A null binder gives null instead of a proxy.
        if (obj == null) return null;
        // In the same process this returns the object attached in the constructor, so no parcel
        // round trip occurs.
        IInterface iin = obj.queryLocalInterface("ai.protectt.app.security.IIsolatedService");
        if (iin instanceof IsolatedService) return (IsolatedService) iin;
        return new IsolatedServiceProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            // Throws SecurityException when the incoming token differs from this descriptor.
            data.enforceInterface("ai.protectt.app.security.IIsolatedService");
        }
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString("ai.protectt.app.security.IIsolatedService");
            return true;
        }
        switch (code) {
            case 1: {
                boolean result = isIsolated();
                reply.writeNoException();
                // Parcels carry the boolean as an int, 1 for true and 0 for false; the proxy
                // treats any nonzero value as true.
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

}
