/* Stand-in for the Connect SDK's LG cast ConnectionManagerError (the Connect SDK LG cast module is not served here), as app.remote.tasks.DispatchTask kind 21 passes it. */
package com.connectsdk.service.webos.lgcast.common.connection;

public enum ConnectionManagerError {
    CONNECTION_CLOSED,
    DEVICE_SHUTDOWN,
    RENDERER_TERMINATED
}
