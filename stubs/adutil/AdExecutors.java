/* Stand-in for the Google Mobile Ads background executor as LanguageScreen inlines it (the SDK is not served here). */
package adutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();

    private AdExecutors() {
    }
}
