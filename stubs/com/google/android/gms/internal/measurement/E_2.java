/* Stand-in for play-services-measurement's binder base class (not served here) under its shrunk name, as
   sessions/SessionStub.java extends it. */
package com.google.android.gms.internal.measurement;

import android.os.Binder;

public abstract class E_2 extends Binder {
    protected E_2(Object descriptor, Object owner, int flags) {
        super();
    }
}
