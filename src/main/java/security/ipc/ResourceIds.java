/*
 * Holds two resource ids in mutable static int fields.
 */
package security.ipc;

public final class ResourceIds {
    public static int resourceIdOne = 0x7f120007;
    public static int resourceIdTwo = 0x7f120008;
}
