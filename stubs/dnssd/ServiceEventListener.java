/* Stand-in for the WhisperLink SDK's JmDNS listener under a shrunk name (the WhisperLink SDK is not served here), as mdns.JmdnsServiceListener implements it: it is a real jmdns ServiceListener whose events reach the RoomHolder methods. */
package dnssd;

import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceListener;

import app.util.RoomHolder;

public interface ServiceEventListener extends ServiceListener {
    void serviceAdded(RoomHolder event);

    void serviceRemoved(RoomHolder event);

    void serviceResolved(RoomHolder event);

    @Override
    default void serviceAdded(ServiceEvent event) {
        serviceAdded(new RoomHolder(event));
    }

    @Override
    default void serviceRemoved(ServiceEvent event) {
        serviceRemoved(new RoomHolder(event));
    }

    @Override
    default void serviceResolved(ServiceEvent event) {
        serviceResolved(new RoomHolder(event));
    }
}
