/* Stand-in for AppLovin SDK's internal creative-debugger dialog under its shrunk name (the AppLovin SDK is not served here), as app.tv.DialogActionClickListener's else kind calls it. */
package com.applovin.impl;

import android.app.Activity;
import android.view.View;

public class s1_2 {
    public static void T(s1_2 dialog, Activity activity, com.applovin.impl.sdk.j sdk, View view) {}
}
