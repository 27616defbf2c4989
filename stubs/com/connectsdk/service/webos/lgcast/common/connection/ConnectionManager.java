/* Stand-in for the Connect SDK's LG cast ConnectionManager (the Connect SDK LG cast module is not served here), with the shrunk statics app.remote.tasks.DispatchTask kinds 20 (b) and 21 (e) call. */
package com.connectsdk.service.webos.lgcast.common.connection;

import org.json.JSONObject;

public class ConnectionManager {
    public static void b(ConnectionManager manager, JSONObject first, JSONObject second) {
    }

    public static void e(ConnectionManager manager, ConnectionManagerError error, String message) {
    }
}
