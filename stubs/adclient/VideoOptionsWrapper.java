/* Stand-in for the Google Mobile Ads video-options parcel as LanguageScreen inlines it (the SDK is not served here). */
package adclient;

import adloader.VideoConfig;

public final class VideoOptionsWrapper {
    public VideoOptionsWrapper(VideoConfig config) {
    }
}
