/* Stand-in for a registry-observed state under a shrunk name (library not identified, not served here), as app.dispatch.DispatchTask kind 12 passes it. */
package d;

public class ViewState {
}
