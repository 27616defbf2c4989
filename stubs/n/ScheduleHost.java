/* Stand-in for androidx.appcompat CascadingMenuPopup (package-private there) under a shrunk name, as app.billing.CompositeCallback reads its handler and showing menus. */
package n;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class ScheduleHost {
    public Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<Object> entries = new ArrayList<>();
}
