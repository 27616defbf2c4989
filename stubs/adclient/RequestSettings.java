/* Stand-in for the Google Mobile Ads request builder as LanguageScreen inlines it (the SDK is not served here): its test devices. */
package adclient;

import java.util.HashSet;
import java.util.Set;

public final class RequestSettings {
    public final Set<String> testDevices = new HashSet<>();
}
