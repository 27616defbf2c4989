/* Stand-in for a Google Play services string helper (not served here), as the app's billing and discovery code call it: o joins three parts into a builder. */
package com.google.android.gms.common.api.internal;

public final class f_2 {
    private f_2() {
    }

    public static StringBuilder o(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
