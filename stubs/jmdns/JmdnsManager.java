/* Stand-in for the WhisperLink SDK's JmDNS service manager under a shrunk name (the WhisperLink SDK is not served here), as app.task.TaskRunnable kind 6 reads its resolver. */
package jmdns;

import mdns.ServiceResolver;

public class JmdnsManager {
    public ServiceResolver resolver = new ServiceResolver();
}
