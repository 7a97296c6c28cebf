/*
 * Binder interface with one remote call that returns a boolean.
 */
package security.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface IsolatedService extends IInterface {

    boolean isIsolated() throws RemoteException;

}
