/*
 * Mutable holder that lets a method hand a byte array back to its caller.
 */
package crypto;

public final class BytesRef {
    public byte[] bytes;
}
