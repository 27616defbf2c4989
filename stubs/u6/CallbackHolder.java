/* Stand-in for a merged callback-and-name holder under its shrunk name (not served here), as app.dispatch.DispatchTask kind 24 reads it. */
package u6;

public class CallbackHolder {
    public Object callback;
    public Object name;
}
