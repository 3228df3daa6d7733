/*
 * Stand-in for the operator's back end (not the operator's code): the time-based one-time codes
 * (RFC 6238: HMAC-SHA1, 30-second steps, 6 digits) of the authenticator that the accounts area
 * turns on, from a base32 key that it issues.
 */
package operator;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.Instant;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Totp {

    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private Totp() {
    }

    /** A new random key of 16 base32 characters (80 bits). */
    static String newKey() {
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) key.append(BASE32.charAt(random.nextInt(32)));
        return key.toString();
    }

    /**
     * Whether the code is the key's code for this step or the one before or after it. The steps
     * count from the wall clock (Instant), which Robolectric's paused clock doesn't replace, as an
     * authenticator's clock isn't the app's.
     */
    static boolean matches(String key, String code) {
        long step = Instant.now().toEpochMilli() / 30_000;
        for (long s = step - 1; s <= step + 1; s++) {
            if (code(key, s).equals(code)) return true;
        }
        return false;
    }

    /** The key's code at this moment, as an authenticator app shows it. */
    public static String code(String key) {
        return code(key, Instant.now().toEpochMilli() / 30_000);
    }

    private static String code(String key, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(decode(key), "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int offset = hash[hash.length - 1] & 0xf;
            int value = (ByteBuffer.wrap(hash, offset, 4).getInt() & 0x7fffffff) % 1_000_000;
            return String.format("%06d", value);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] decode(String key) {
        ByteBuffer bytes = ByteBuffer.allocate(key.length() * 5 / 8);
        int buffer = 0;
        int bits = 0;
        for (char c : key.toUpperCase().toCharArray()) {
            buffer = (buffer << 5) | BASE32.indexOf(c);
            bits += 5;
            if (bits >= 8) {
                bytes.put((byte) (buffer >> (bits - 8)));
                bits -= 8;
            }
        }
        return bytes.array();
    }
}
