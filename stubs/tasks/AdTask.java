/* Stand-in for the Google Mobile Ads load task as LanguageScreen inlines it (the SDK is not served here): kind 20 loads the request. */
package tasks;

import adclient.AdRequestData;
import adloader.NativeLoaderBuilder;

public final class AdTask implements Runnable {
    private final int kind;
    private final NativeLoaderBuilder.Loader loader;
    private final AdRequestData request;

    public AdTask(int kind, NativeLoaderBuilder.Loader loader, AdRequestData request) {
        this.kind = kind;
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        if (kind == 20) {
            loader.service.zzg(request);
        }
    }
}
