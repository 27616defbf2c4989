/* Stand-in for firebase-components' Provider under its shrunk name (not served here), as app.dispatch.DispatchTask kinds 14 and 15 call get(). */
package H6;

public interface Provider<T> {
    T get();
}
