/* Stand-in for AppsFlyer's AppsFlyerRequestListener (the AppsFlyer SDK is not served here), as app.di.LaunchRequestListener implements it. */
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String description);
}
