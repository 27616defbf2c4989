/* Stand-in for datatransport's TransportContext under its shrunk package (not served here), as app.dispatch.DispatchTask's last branch calls withPriority. */
package d4;

import a4.Priority;

public class TransportContext {
    public final Priority priority;

    public TransportContext(Priority priority) {
        this.priority = priority;
    }

    public TransportContext withPriority(Priority priority) {
        return new TransportContext(priority);
    }
}
