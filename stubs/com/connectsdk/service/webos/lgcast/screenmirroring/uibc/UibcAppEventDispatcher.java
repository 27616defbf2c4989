/* Stand-in for the Connect SDK's LG cast UibcAppEventDispatcher (the Connect SDK LG cast module is not served here), as app.dispatch.DispatchTask kind 11 calls its shrunk static d with a key event. */
package com.connectsdk.service.webos.lgcast.screenmirroring.uibc;

import android.view.KeyEvent;

public class UibcAppEventDispatcher {
    public static void d(UibcAppEventDispatcher dispatcher, KeyEvent event) {
    }
}
