/* Stand-in for a library digest helper (not served here) under a shrunk name, as app.billing.CompositeCallback.writeBody calls it: the hex digest of the text, or null if the algorithm is missing. */
package z4;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class Digests {
    private Digests() {}

    public static String digest(String text, String algorithm) {
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : hash) out.append(String.format("%02x", b));
            return out.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
