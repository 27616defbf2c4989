/* Stand-in for Connect SDK's command response listener (not served here), as app.util.Utils names it
   (without type argument): only its error callback. */
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

public interface ResponseListener {
    void onError(ServiceCommandError error);
}
