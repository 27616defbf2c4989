/*
 * Stand-in for the Google Mobile Ads native-ad loader builder as LanguageScreen inlines it (the SDK
 * is not served here): it gathers the listeners and options, and its loader's service loads through
 * the stand-in AdLoader, so the screen's listeners get a blank native ad.
 */
package adloader;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbfv;

import adclient.AdRequestData;

public final class NativeLoaderBuilder {
    public final Service service;
    private final AdLoader.Builder builder;

    public NativeLoaderBuilder(Context context, String adUnitId) {
        builder = new AdLoader.Builder(context, adUnitId);
        service = new Service(context, builder);
    }

    public NativeLoaderBuilder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
        builder.forNativeAd(listener);
        return this;
    }

    public NativeLoaderBuilder withAdListener(AdListener listener) {
        builder.withAdListener(listener);
        return this;
    }

    public Loader build() {
        return new Loader(service);
    }

    /** The loader's link to the ad service: zzo sets the native options, zzg loads a request. */
    public static final class Service {
        private final Context context;
        private final AdLoader.Builder builder;

        Service(Context context, AdLoader.Builder builder) {
            this.context = context;
            this.builder = builder;
        }

        public void zzo(zzbfv options) {
        }

        public void zzg(AdRequestData request) {
            builder.build().loadAd(request.toAdRequest());
        }
    }

    public static final class Loader {
        public final Context context;
        public final Service service;

        Loader(Service service) {
            this.service = service;
            this.context = service.context;
        }
    }
}
