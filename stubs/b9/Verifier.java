/* Stand-in for the Google Play Billing Library's internal element check (not served whole here): the first count items must not be null. */
package b9;

public final class Verifier {
    private Verifier() {
    }

    public static void checkNotNull(int count, Object[] items) {
        for (int i = 0; i < count; i++) {
            if (items[i] == null) throw new NullPointerException("at index " + i);
        }
    }
}
