/* Stand-in for Gson's ReflectionHelper.constructorToString under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package c7;

import java.lang.reflect.Constructor;

public final class c_2 {
    private c_2() {
    }

    public static String b(Constructor<?> constructor) {
        StringBuilder builder = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            if (i > 0) builder.append(", ");
            builder.append(types[i].getSimpleName());
        }
        return builder.append(')').toString();
    }
}
