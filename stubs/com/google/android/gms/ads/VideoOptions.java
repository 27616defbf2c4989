/* Stand-in for Google Mobile Ads (not served here): video options of a native ad; the blank ads have no video. */
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
