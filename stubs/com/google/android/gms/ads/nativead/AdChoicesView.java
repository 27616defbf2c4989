/* Stand-in for Google Mobile Ads (not served here): the AdChoices badge of a native ad; blank. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context) {
        super(context);
    }
}
