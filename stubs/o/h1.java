/* Stand-in for AppCompat's ViewUtils (API 29+) under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package o;

import android.graphics.Rect;
import android.view.View;

public final class h1 {
    private h1() {
    }

    /** Local insets of the view: none are computed here, so [outLocalInsets] is cleared. */
    public static void a(View view, Rect inoutInsets, Rect outLocalInsets) {
        outLocalInsets.setEmpty();
    }
}
