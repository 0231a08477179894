package binary;

import java.security.SecureRandom;

/** Byte helpers for crypto/EncryptedPayload. */
public class CryptoUtils {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A one-byte field holding tag. */
    public static byte[] tagBytes(byte tag) {
        return new byte[]{tag};
    }

    public static SecureRandom secureRandom() {
        return RANDOM;
    }
}
