/*
 * Abstract IInterface base whose constructor always passes null, null and 0 to its superclass.
 */
package sessions;

import android.os.IInterface;

import com.google.android.gms.internal.measurement.E_2;

public abstract class SessionStub extends E_2 implements IInterface {
    protected SessionStub() {
        super(null, null, 0);
    }
}
