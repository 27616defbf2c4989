/* Stand-in for the AppLovin SDK's core object under its shrunk name (the AppLovin SDK is not served here), as app.remote.tasks.DispatchTask kind 13 and app.tv.DialogActionClickListener pass it. */
package com.applovin.impl.sdk;

public class j {
}
