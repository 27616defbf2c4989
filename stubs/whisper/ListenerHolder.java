/* Stand-in for the WhisperLink platform's listener set under a shrunk name (the WhisperLink SDK is not served here), as app.dispatch.DispatchRunnable kind 8 walks it. */
package whisper;

import java.util.concurrent.CopyOnWriteArraySet;

public class ListenerHolder {
    public Object listeners = new CopyOnWriteArraySet<Object>();
}
