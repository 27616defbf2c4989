package buffers;

import app.ads.bridge.ActionDispatcher;

import binding.ViewBindingHelper;

import shared.GrowableBuffer;

/**
 * All nineteen fields are final, created with the object and never replaced. Callers share these
 * instances.
 */
public final class InjectionContainer {
    /**
     * All twelve GrowableBuffers take the same arguments, 8 and false.
     */
    public final GrowableBuffer bufferA = new GrowableBuffer(8, false);
    public final GrowableBuffer bufferB = new GrowableBuffer(8, false);
    public final GrowableBuffer interOnbording = new GrowableBuffer(8, false);
    public final GrowableBuffer adsHelper = new GrowableBuffer(8, false);
    public final GrowableBuffer adManager = new GrowableBuffer(8, false);
    public final GrowableBuffer bufferF = new GrowableBuffer(8, false);
    public final GrowableBuffer bufferG = new GrowableBuffer(8, false);
    public final GrowableBuffer adHelper = new GrowableBuffer(8, false);
    public final GrowableBuffer interstitialAdManager = new GrowableBuffer(8, false);
    public final GrowableBuffer interstitialAd = new GrowableBuffer(8, false);
    public final GrowableBuffer recentInterAd = new GrowableBuffer(8, false);
    public final GrowableBuffer settingsInterAd = new GrowableBuffer(8, false);
    /**
     * The six dispatchers each take 10 and the null character.
     */
    public final ActionDispatcher bufferM = new ActionDispatcher(10, '\0');
    public final ActionDispatcher nativeOnbording = new ActionDispatcher(10, '\0');
    public final ActionDispatcher nativeAdManager = new ActionDispatcher(10, '\0');
    public final ActionDispatcher nativeAdDispatcher = new ActionDispatcher(10, '\0');
    public final ActionDispatcher recentNativeAd = new ActionDispatcher(10, '\0');
    public final ActionDispatcher settingsNativeAd = new ActionDispatcher(10, '\0');
    public final ViewBindingHelper intBuffer = new ViewBindingHelper(15);
}
