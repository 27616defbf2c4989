/* Stand-in for the Google Mobile Ads flag holder as LanguageScreen inlines it (the SDK is not served here): the background-load flag is off. */
package com.google.android.gms.internal.ads;

public final class zzbet {
    public static final Flag zzc = new Flag();

    private zzbet() {
    }

    public static final class Flag {
        public Object zze() {
            return Boolean.FALSE;
        }
    }
}
