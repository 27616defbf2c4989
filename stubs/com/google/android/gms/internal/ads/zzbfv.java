/* Stand-in for the Google Mobile Ads native-options parcel as LanguageScreen inlines it (the SDK is not served here). */
package com.google.android.gms.internal.ads;

import adclient.VideoOptionsWrapper;

public final class zzbfv {
    public zzbfv(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
                 int adChoicesPlacement, VideoOptionsWrapper videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
                 int swipeGestureDirection, boolean enableCustomClickGesture, int swipeToClickAssetIndex) {
    }
}
