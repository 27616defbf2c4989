/* Stand-in for the AppLovin SDK's MaxError (the AppLovin SDK is not served here), as app.remote.tasks.DispatchTask kind 9 passes it. */
package com.applovin.mediation;

public interface MaxError {
}
