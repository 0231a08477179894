/*
 * Builds a byte payload by joining, in a fixed order, tag bytes, two characters of a hex string, a
 * 64-bit value, key fields, flags and several runs of secure random bytes. The result is wrapped
 * in this BytesBase subclass. Along the way it also resets the caller's nonce holder.
 */
package crypto;

import java.util.Arrays;

import binary.BytesBase;
import binary.CryptoUtils;

public class EncryptedPayload extends BytesBase {
    public EncryptedPayload(byte[] bytes) {
        super(bytes, 0);
    }

    public static EncryptedPayload create(String hashHex, long extra, KeyMaterial key, short flags, BytesRef nonceRef) throws Exception {
        byte[] magic = CryptoUtils.tagBytes((byte) 1);
        // Takes only the first two characters, each cut to its low 8 bits. A string shorter than
        // two characters throws StringIndexOutOfBoundsException.
        byte[] hashBytes = new byte[]{(byte) (hashHex.charAt(0) & 255), (byte) (hashHex.charAt(1) & 255)};
        // Little-endian encoding of the 64-bit value
        byte[] extraBytes = new byte[]{(byte) ((int) extra), (byte) ((int) (extra >> 8)), (byte) ((int) (extra >> 16)), (byte) ((int) (extra >> 24)), (byte) ((int) (extra >> 32)), (byte) ((int) (extra >> 40)), (byte) ((int) (extra >> 48)), (byte) ((int) (extra >> 56))};
        byte[] noise = new byte[2];
        CryptoUtils.secureRandom().nextBytes(noise);
        // Runs before kind, mode and value are read below.
        key.prepare();
        byte[] kindBytes = CryptoUtils.tagBytes(key.kind);
        byte[] modeBytes = CryptoUtils.tagBytes(key.mode);
        byte[] shortValue = (byte[]) key.value.clone();
        // Low byte first, so flags 0x1234 gives 0x34, 0x12.
        byte[] flagBytes = new byte[]{(byte) flags, (byte) (flags >> 8)};
        byte[] randomBytes = new byte[2];
        CryptoUtils.secureRandom().nextBytes(randomBytes);
        // Overwrites the caller's holder with an empty array, so the nonce part below adds no
        // bytes.
        nonceRef.bytes = new byte[0];
        byte[] zeroPad = CryptoUtils.tagBytes((byte) 0);
        byte[] nonceBytes = (byte[]) nonceRef.bytes.clone();
        byte[] tail = new byte[4];
        CryptoUtils.secureRandom().nextBytes(tail);
        byte[][] parts = new byte[][]{magic, hashBytes, extraBytes, noise, kindBytes, modeBytes, shortValue, flagBytes, randomBytes, zeroPad, nonceBytes, tail};
        int total = 0;
        for (byte[] part : parts) {
            total += part.length;
        }
        // Concatenate all parts into one buffer
        byte[] combined = null;
        int offset = 0;
        for (byte[] part2 : parts) {
            // The first part seeds a zero-filled buffer that is already sized to the total. Later
            // parts are copied in at the running offset.
            if (combined == null) {
                combined = Arrays.copyOf(part2, total);
                offset = part2.length;
            } else {
                System.arraycopy(part2, 0, combined, offset, part2.length);
                offset += part2.length;
            }
        }
        return new EncryptedPayload(combined);
    }
}
