/* Stand-in for the Google Play Billing Library's internal empty immutable list (not served whole here). */
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class h0_2 {
    public static final List<Object> e = Collections.emptyList();

    private h0_2() {
    }
}
