/* Stand-in for the Google Mobile Ads request as LanguageScreen inlines it (the SDK is not served here). */
package adclient;

import com.google.android.gms.ads.AdRequest;

public final class AdRequestData {
    public AdRequestData(RequestSettings settings) {
    }

    public AdRequest toAdRequest() {
        return new AdRequest.Builder().build();
    }
}
