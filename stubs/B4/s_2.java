/* Stand-in for Google Mobile Ads' mediation interstitial listener under its shrunk name (not served here), as AdFullScreenCallback's adapter role calls it. */
package B4;

import com.google.ads.mediation.AbstractAdViewAdapter;

public interface s_2 {
    void onAdClosed(AbstractAdViewAdapter adapter);

    void onAdOpened(AbstractAdViewAdapter adapter);
}
