/* Stand-in for firebase-components' OptionalProvider under its shrunk name (not served here), as app.dispatch.DispatchTask kind 14 fills it: the pending handler and the delegate, EMPTY until provided. */
package i6;

import H6.Provider;

public class ProviderSlot {
    public static final Provider<Object> EMPTY = () -> null;

    public Handler handler;
    public Provider<?> delegate = EMPTY;

    /** Told once the provider is there. */
    public interface Handler {
        void handle(Provider<?> provider);
    }
}
