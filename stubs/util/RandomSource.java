/* Stand-in for the WhisperLink SDK's shared Random under a shrunk name (the WhisperLink SDK is not served here), as mdns.AvahiRecord reads it. */
package util;

import java.util.Random;

public final class RandomSource {
    public static final Random random = new Random();

    private RandomSource() {
    }
}
