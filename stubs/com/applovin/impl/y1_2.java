/* Stand-in for an AppLovin SDK class under its shrunk name (the AppLovin SDK is not served here), as app.remote.tasks.DispatchTask kind 16 passes it. */
package com.applovin.impl;

public class y1_2 {
}
