package callback;

import android.os.Bundle;

import app.ads.bridge.ActionDispatcher;

/** androidx.core's InputConnectionCompat.OnCommitContentListener, with the content info in its ActionDispatcher
 *  wrapper (kind 17), as inputcontent/CommitContentInputConnection.java calls it. */
public interface CommitCallback {
    boolean onCommitContent(ActionDispatcher contentInfo, int flags, Bundle opts);
}
