package crypto;

import binary.CryptoUtils;

/** A key's kind, mode and bytes, as EncryptedPayload writes them. */
public class KeyMaterial {
    public final byte kind;
    public final byte mode;
    public final int length;
    public byte[] value;

    public KeyMaterial(byte kind, byte mode, int length) {
        this.kind = kind;
        this.mode = mode;
        this.length = length;
    }

    /** Makes a fresh random value of the key's length when it has none yet. */
    public void prepare() {
        if (value == null) {
            value = new byte[length];
            CryptoUtils.secureRandom().nextBytes(value);
        }
    }
}
