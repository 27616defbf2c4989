/* Stand-in for Firebase measurement's deferred deep link state (not served here) under a shrunk name, as app.billing.CompositeCallback reads it. */
package p5;

import java.util.concurrent.atomic.AtomicBoolean;

public class DeepLinkState {
    public final AtomicBoolean reported = new AtomicBoolean();
}
