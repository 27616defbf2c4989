/* Stand-in for the Google Play Billing Library (not served whole here): the check that a purchase flow's product list holds no null entry. */
package com.android.billingclient.api;

import java.util.function.Consumer;

public final class zzce implements Consumer<Object> {
    @Override
    public void accept(Object item) {
        if (item == null) throw new NullPointerException("ProductDetailsParams cannot be null.");
    }
}
