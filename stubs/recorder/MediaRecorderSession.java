/* Stand-in for the Connect SDK LG cast media recorder session (not served here) under its shrunk name, as app.tasks.TaskDispatcher kind 28 stops it. */
package recorder;

import android.media.MediaRecorder;

public class MediaRecorderSession {
    public String tag = "MediaRecorderSession: ";
    public MediaRecorder mediaRecorder;
}
