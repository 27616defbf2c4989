/* Stand-in for a Firebase executors' future holder under its shrunk name (not served here), as app.dispatch.DispatchTask kind 19 reads its result. */
package B1;

public class ResultHolder<T> {
    public Object result;
}
