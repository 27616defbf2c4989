/* Stand-in for a Google Play services string helper (not served here), as the app's billing and discovery code call it: o joins three parts into a builder; n appends two parts to a builder and returns its text. */
package com.google.android.gms.common.api.internal;

public final class f_2 {
    private f_2() {
    }

    public static StringBuilder o(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static String n(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
