/* Stand-in for emoji2's background font loader under a shrunk name (emoji2 is not served here), as app.remote.tasks.DispatchTask kind 24 reads its context. */
package emoji;

import android.content.Context;

public class FontConfigTask {
    public final Context context;

    public FontConfigTask(Context context) {
        this.context = context;
    }
}
