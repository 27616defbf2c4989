/* Stand-in for the WhisperLink SDK's JmDNS service event (the WhisperLink SDK is not served here), as mdns.JmdnsServiceListener reads it: the name, type and subtype of a jmdns ServiceEvent. */
package dnssd;

import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;

public class ServiceEventInfo {
    public final String name;
    public final String type;
    public final Info info;

    public ServiceEventInfo(ServiceEvent event) {
        this.name = event.getName();
        this.type = event.getType();
        this.info = new Info(event.getInfo());
    }

    /** The event's service info; getDescription is its subtype. */
    public static final class Info {
        public final ServiceInfo serviceInfo;

        public Info(ServiceInfo serviceInfo) {
            this.serviceInfo = serviceInfo;
        }

        public String getDescription() {
            return serviceInfo == null ? null : serviceInfo.getSubtype();
        }
    }
}
