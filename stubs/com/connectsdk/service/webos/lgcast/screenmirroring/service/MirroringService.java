/* Stand-in for the Connect SDK's LG cast MirroringService (the Connect SDK LG cast module is not served here): a service (app.tasks.TaskDispatcher kind 23 stops it) with the shrunk static b that app.remote.tasks.DispatchTask kind 23 calls. */
package com.connectsdk.service.webos.lgcast.screenmirroring.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MirroringService extends Service {
    public static void b(MirroringService service, String type, Intent data) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
