/* Stand-in for AppCompat's ViewUtils reflective lookup state under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package o;

import java.lang.reflect.Method;

public final class i1_2 {
    public static boolean a;
    public static Method b;

    private i1_2() {
    }
}
