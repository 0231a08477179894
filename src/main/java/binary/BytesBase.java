package binary;

/** A byte buffer read from a start offset. */
public class BytesBase {
    public final byte[] bytes;
    public final int offset;

    public BytesBase(byte[] bytes, int offset) {
        this.bytes = bytes;
        this.offset = offset;
    }
}
