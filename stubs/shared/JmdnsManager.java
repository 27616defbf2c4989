/* Stand-in for the WhisperLink SDK's JmDNS manager under a shrunk name (the WhisperLink SDK is not served here), as mdns/* drive it: whether it runs (JmdnsHolder, as app.task.TaskRunnable kind 6 reads it) and its session (target). */
package shared;

import discovery.JmdnsHolder;

public class JmdnsManager extends JmdnsHolder {
    public Object target;

    public JmdnsManager(int kind) {
    }
}
