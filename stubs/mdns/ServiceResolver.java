/* Stand-in for the WhisperLink SDK's JmDNS resolver under a shrunk name (the WhisperLink SDK is not served here), as app.task.TaskRunnable kind 6 asks it to resolve a service. Nothing is resolved here. */
package mdns;

public class ServiceResolver {
    public void start() {
    }

    public void watchType(String serviceType) {
    }

    public Request buildRequest(String serviceType, String serviceName, String subtype) {
        return new Request(serviceType, serviceName, subtype);
    }

    public void resolve(Request request) {
    }

    /** One resolve request. */
    public static class Request {
        public final String serviceType;
        public final String serviceName;
        public final String subtype;

        public Request(String serviceType, String serviceName, String subtype) {
            this.serviceType = serviceType;
            this.serviceName = serviceName;
            this.subtype = subtype;
        }
    }
}
