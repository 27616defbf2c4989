/*
 * Creates a Typeface from one font family object by calling Typeface's non-public
 * createFromFamiliesWithDefault through reflection: getCreateMethod finds and opens that method
 * for a given family class, and createTypeface wraps the object in a one-element array of
 * familyClass and invokes the stored createMethod.
 */
package app.font;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveTypefaceCreator extends LifecycleEvent {
    @Override
    public final Typeface createTypeface(Object obj) {
        Object newInstance;
        try {
            newInstance = Array.newInstance(this.familyClass, 1);
            Array.set(newInstance, 0, obj);
            return (Typeface) this.createMethod.invoke(null, newInstance, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Method getCreateMethod(Class cls) throws NoSuchMethodException {
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
