/*
 * Stand-in for the Google Mobile Ads client flags as LanguageScreen inlines them (the SDK is not served
 * here): no flag is set, so requests load on the calling thread.
 */
package adclient;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object zzb(Object key) {
            return Boolean.FALSE;
        }
    }
}
