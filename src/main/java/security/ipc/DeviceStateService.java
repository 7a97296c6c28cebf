/*
 * Binder interface with one remote call that returns the device state as a string.
 */
package security.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface DeviceStateService extends IInterface {

    String getDeviceState() throws RemoteException;


}
