/*
 * Holds, in final fields, the Throwable that was raised, the payload being handled when it
 * occurred, and the MainActivity involved.
 */
package app.events;

import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity;

public final class ErrorContext
{
    public final Object    payload;
    public final Throwable error;
    public final MainActivity activity;

    public ErrorContext(Throwable error, Object payload, MainActivity activity)
    {
        this.error = error;
        this.payload = payload;
        this.activity = activity;
    }
}
