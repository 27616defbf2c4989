/* Stand-in for the WhisperLink SDK's JmDNS listener under a shrunk name (the WhisperLink SDK is not served here), as mdns.JmdnsServiceListener implements it: it is a real jmdns ServiceListener whose events reach the ServiceEventInfo methods. */
package dnssd;

import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceListener;

public interface ServiceEventListener extends ServiceListener {
    void serviceAdded(ServiceEventInfo event);

    void serviceRemoved(ServiceEventInfo event);

    void serviceResolved(ServiceEventInfo event);

    @Override
    default void serviceAdded(ServiceEvent event) {
        serviceAdded(new ServiceEventInfo(event));
    }

    @Override
    default void serviceRemoved(ServiceEvent event) {
        serviceRemoved(new ServiceEventInfo(event));
    }

    @Override
    default void serviceResolved(ServiceEvent event) {
        serviceResolved(new ServiceEventInfo(event));
    }
}
