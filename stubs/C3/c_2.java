/* Stand-in for WorkManager's StopWorkRunnable holder under its shrunk name (not served here), as app.dispatch.DispatchTask kind 20 reads its launcher c. */
package C3;

public class c_2 {
    public Object c;
}
