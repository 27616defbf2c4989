/* Stand-in for a table-result observer under a shrunk name (not served here), as app.dispatch.DispatchTask kind 24 calls it. */
package q6;

import java.util.List;

public interface WorkDbCallback {
    void onResult(String table, List<?> payload);
}
