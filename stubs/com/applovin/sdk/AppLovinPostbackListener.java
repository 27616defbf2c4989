/* Stand-in for the AppLovin SDK's AppLovinPostbackListener (the AppLovin SDK is not served here), as app.remote.tasks.DispatchTask kinds 12 and 15 pass it. */
package com.applovin.sdk;

public interface AppLovinPostbackListener {
    void onPostbackSuccess(String url);

    void onPostbackFailure(String url, int errorCode);
}
