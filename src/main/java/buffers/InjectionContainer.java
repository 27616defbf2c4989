/*
 * Gathers the app's ad holders: every field is built by its own initializer when the container is
 * constructed, so fields with identical arguments are still distinct objects, and a consumer tells
 * them apart only by field name.
 */
package buffers;

import app.ads.bridge.ActionDispatcher;

import binding.BannerAdHolder;

import ads.InterstitialAdHolder;

/**
 * All nineteen fields are final, created with the object and never replaced. Callers share these
 * instances.
 */
public final class InjectionContainer {
    /**
     * All twelve InterstitialAdHolders take the same arguments, 8 and false.
     */
    public final InterstitialAdHolder splashInterAd = new InterstitialAdHolder(8, false);
    public final InterstitialAdHolder subscriptionInterAd = new InterstitialAdHolder(8, false);
    public final InterstitialAdHolder interOnbording = new InterstitialAdHolder(8, false);
    public final InterstitialAdHolder adsHelper = new InterstitialAdHolder(8, false);
    public final InterstitialAdHolder adManager = new InterstitialAdHolder(8, false);
    public final InterstitialAdHolder bufferF = new InterstitialAdHolder(8, false);
    public final InterstitialAdHolder bufferG = new InterstitialAdHolder(8, false);
    public final InterstitialAdHolder adHelper = new InterstitialAdHolder(8, false);
    public final InterstitialAdHolder interstitialAdManager = new InterstitialAdHolder(8, false);
    public final InterstitialAdHolder interstitialAd = new InterstitialAdHolder(8, false);
    public final InterstitialAdHolder recentInterAd = new InterstitialAdHolder(8, false);
    public final InterstitialAdHolder settingsInterAd = new InterstitialAdHolder(8, false);
    /**
     * The six dispatchers each take 10 and the null character.
     */
    public final ActionDispatcher languageNativeAd = new ActionDispatcher(10, '\0');
    /**
     * When an AdCallback of kind 3 is built with one of these dispatchers, each native ad it
     * receives is stored as that dispatcher's target, replacing any earlier one.
     */
    public final ActionDispatcher nativeOnbording = new ActionDispatcher(10, '\0');
    public final ActionDispatcher nativeAdManager = new ActionDispatcher(10, '\0');
    public final ActionDispatcher nativeAdDispatcher = new ActionDispatcher(10, '\0');
    public final ActionDispatcher recentNativeAd = new ActionDispatcher(10, '\0');
    public final ActionDispatcher settingsNativeAd = new ActionDispatcher(10, '\0');
    /**
     * BannerAdHolder ignores its kind argument; its adView stays null until a loaded banner is
     * assigned to it.
     */
    public final BannerAdHolder splashBanner = new BannerAdHolder(15);
}
