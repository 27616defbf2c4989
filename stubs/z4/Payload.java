/* Stand-in for a library constant holder (not served here) under a shrunk name, as app.billing.CompositeCallback.writeBody touches it. */
package z4;

public final class Payload {
    public static final Payload DEFAULT = new Payload();

    private Payload() {}
}
