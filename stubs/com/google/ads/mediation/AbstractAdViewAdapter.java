/* Stand-in for Google Mobile Ads' mediation adapter base (not served here); only the type that AdFullScreenCallback's adapter role names. */
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
