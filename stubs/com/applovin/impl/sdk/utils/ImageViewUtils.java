/* Stand-in for the AppLovin SDK's ImageViewUtils (the AppLovin SDK is not served here), with the shrunk statics app.dispatch.DispatchTask kind 9 (b) and app.remote.tasks.DispatchTask kind 13 (g) call: both show the bitmap. */
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageViewUtils {
    private ImageViewUtils() {
    }

    public static void b(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    public static void g(com.applovin.impl.sdk.j sdk, Bitmap bitmap, ImageView view) {
        view.setImageBitmap(bitmap);
    }
}
