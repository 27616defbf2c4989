/* Stand-in for Facebook Audience Network's AdView (not served here), as app.ads.bridge.DelegateWrapper calls it. */
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /** The view's own onConfigurationChanged, as its parent API reaches it. */
    public static void access$001(AdView view, Configuration newConfig) {
        view.onConfigurationChanged(newConfig);
    }
}
