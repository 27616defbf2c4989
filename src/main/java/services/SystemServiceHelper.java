package services;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat.getSystemService under the name the recovered code calls it by. */
public final class SystemServiceHelper {
    private SystemServiceHelper() {}

    public static <T> T getService(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
