/*
 * Stand-in for the Google Play Billing Library (not served whole here): a purchase flow's
 * parameters in the shapes the app's billing code builds inline: a (package name set),
 * b (subscription update), c (the products and offers), d (legacy details).
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    public boolean a;
    public SubscriptionUpdateParams b;
    public List<?> c;
    public ArrayList<Object> d;

    public BillingFlowParams(int marker) {
    }

    public static final class Builder {
        public ArrayList a;

        public Builder(int marker) {
        }
    }

    /** One product and the offer chosen for it. */
    public static final class ProductDetailsParams {
        public final ProductDetails a;
        public final String b;

        public ProductDetailsParams(Builder builder) {
            a = builder.a;
            b = builder.b;
        }

        public static final class Builder {
            public ProductDetails a;
            public String b;

            public Builder(int marker) {
            }
        }
    }

    public static final class SubscriptionUpdateParams {
        public SubscriptionUpdateParams(int marker) {
        }

        public static final class Builder {
            public boolean a;

            public Builder(int marker) {
            }
        }
    }
}
