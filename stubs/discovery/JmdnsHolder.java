/* Stand-in for the WhisperLink SDK's JmDNS manager state under a shrunk name (the WhisperLink SDK is not served here), as app.task.TaskRunnable kind 6 reads it: whether it runs, and its JmDNS manager. mdns/JmdnsServiceListener passes a shared.JmdnsManager here, so that class should extend this one. */
package discovery;

public class JmdnsHolder {
    public boolean running;
    public Object manager;
}
