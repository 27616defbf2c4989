/* Stand-in for firebase-components' LazySet under its shrunk name (not served here), as app.dispatch.DispatchTask kind 15 adds to it: providers wait in pending until values is built. */
package i6;

import H6.Provider;
import java.util.HashSet;
import java.util.Set;

public class ProviderList {
    public Set<Object> values;
    public final Set<Provider<?>> pending = new HashSet<>();
}
