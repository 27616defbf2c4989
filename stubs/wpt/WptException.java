/* Stand-in for the WhisperLink SDK's WPTException under a shrunk name (the WhisperLink SDK is not served here), as app.task.TaskRunnable kinds 7 and 8 read its type. */
package wpt;

import transport.TransportException;

public class WptException extends TransportException {
    public WptException(int type, String message) {
        super(type, message);
    }
}
