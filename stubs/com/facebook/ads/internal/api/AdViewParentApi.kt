/* Stand-in for Facebook Audience Network's AdView parent API (not served here), as app.ads.bridge.DelegateWrapper calls it. */
package com.facebook.ads.internal.api

import android.content.res.Configuration

interface AdViewParentApi {
    fun onConfigurationChanged(newConfig: Configuration)
}
