/* Stand-in for the Google Mobile Ads request parcelling as LanguageScreen inlines it (the SDK is not served here): the request goes as it is. */
package adclient;

import android.content.Context;

public final class RequestParcels {
    private RequestParcels() {
    }

    public static AdRequestData toParcel(Context context, AdRequestData request) {
        return request;
    }
}
