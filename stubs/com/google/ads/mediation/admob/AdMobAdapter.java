/* Stand-in for Google Mobile Ads' AdMob mediation adapter (not served here), as app.callbacks.CompositeCallback
   names it: its class name keys the AdMob network extras. */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
