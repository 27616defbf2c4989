/* Stand-in for the Google Play Billing Library's internal list construction (not served whole here), as the app's billing code calls it. */
package Z5;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ProductCatalog {
    public static final Object cache = new Object();

    private ProductCatalog() {
    }

    public static List<Object> buildParams(int count, Object[] items) {
        return Collections.unmodifiableList(Arrays.asList(items).subList(0, count));
    }
}
