/* Stand-in for the Google Play Billing Library's internal immutable list (not served whole here), as the app's billing code calls it: l copies a list, b is the empty-list marker. */
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class S_2 {
    public static final Object b = Collections.emptyList();

    private S_2() {
    }

    public static List<Object> l(List<?> items) {
        return Collections.unmodifiableList(new ArrayList<Object>(items));
    }
}
