/*
 * Wraps a byte array by reference, so changes to either are shared.
 */
package util;

public final class ByteArrayData {
    public final byte[] data;

    public ByteArrayData(byte[] data) {
        this.data = data;
    }
}
