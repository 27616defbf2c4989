/* Stand-in for the Connect SDK's LG cast CameraService (the Connect SDK LG cast module is not served here): a service (app.tasks.TaskDispatcher kind 22 stops it) with the shrunk static a that app.remote.tasks.DispatchTask kind 22 calls. */
package com.connectsdk.service.webos.lgcast.remotecamera.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CameraService extends Service {
    public static void a(CameraService service, String type, Intent data) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
