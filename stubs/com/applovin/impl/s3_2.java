/* Stand-in for an AppLovin SDK class under its shrunk name (the AppLovin SDK is not served here), as app.remote.tasks.DispatchTask kinds 10 and 11 call d and g. */
package com.applovin.impl;

import android.view.View;
import java.util.List;

public class s3_2 {
    public static void d(s3_2 target, String text, Runnable action) {
    }

    public static void g(s3_2 target, View view, List<?> items) {
    }
}
