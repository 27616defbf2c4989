/*
 * Wraps an input connection so content that an input method commits is offered to a callback
 * first. It falls through to the wrapped connection only when the callback returns false.
 */
package inputcontent;

import callback.CommitCallback;
import app.ads.bridge.ActionDispatcher;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class CommitContentInputConnection extends InputConnectionWrapper {
    public final CommitCallback commitListener;

    public CommitContentInputConnection(InputConnection inputConnection, CommitCallback commitCallback) {
        // false makes the wrapper immutable, so its target connection cannot be swapped later.
        super(inputConnection, false);
        this.commitListener = commitCallback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        // Below API 25, or when the info is null, the callback receives null instead of a wrapped
        // descriptor. The flags and bundle go through unchanged.
        ActionDispatcher dispatcher = (inputContentInfo == null || Build.VERSION.SDK_INT < 25) ? null : new ActionDispatcher(new InputContentInfoWrapper(inputContentInfo), 17);
        if (this.commitListener.onCommitContent(dispatcher, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
