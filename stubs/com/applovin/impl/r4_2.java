/* Stand-in for an AppLovin SDK class under its shrunk name (the AppLovin SDK is not served here), as app.remote.tasks.DispatchTask kind 5 passes it. */
package com.applovin.impl;

public class r4_2 {
}
