/*
 * Holds one resource id in a mutable static int.
 */
package security.ipc;

public final class DimenIds {
    public static int resourceIdOne = 0x7f130065;

}
