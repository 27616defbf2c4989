/* Stand-in for androidx.core's TypefaceCompatApi26Impl (its reflective family fields) under its shrunk name (core internals as copied here), as app.font.ReflectiveTypefaceCreator extends it. */
package app.font;

import android.graphics.Typeface;

import java.lang.reflect.Method;

import app.support.BluetoothSupport;

public class LifecycleEvent extends BluetoothSupport {
    public Class familyClass;
    public Method createMethod;

    public Typeface createTypeface(Object family) {
        return null;
    }

    public Method getCreateMethod(Class familyClass) throws NoSuchMethodException {
        return null;
    }
}
