/* Stand-in for the Google Mobile Ads video-options builder as LanguageScreen inlines it (the SDK is not served here). */
package config;

public final class OptionsBuilder {
    public OptionsBuilder(int kind) {
    }
}
