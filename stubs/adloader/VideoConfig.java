/* Stand-in for the Google Mobile Ads video options as LanguageScreen inlines them (the SDK is not served here). */
package adloader;

import config.OptionsBuilder;

public final class VideoConfig {
    public VideoConfig(OptionsBuilder builder) {
    }
}
