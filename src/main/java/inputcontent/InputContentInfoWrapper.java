/*
 * Implements the content descriptor interface by forwarding each call to a platform
 * InputContentInfo. That object is either passed in ready-made or built from a content URI, a
 * description and a link URI.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentInfoProvider {
    public final InputContentInfo inputContentInfo;

    public InputContentInfoWrapper(Object obj) {
        // Any argument that is not an InputContentInfo fails here with ClassCastException.
        this.inputContentInfo = (InputContentInfo) obj;
    }

    @Override // inputcontent.InputContentInfoProvider
    public final Uri getContentUri() {
        return this.inputContentInfo.getContentUri();
    }

    @Override // inputcontent.InputContentInfoProvider
    public final ClipDescription getDescription() {
        return this.inputContentInfo.getDescription();
    }

    @Override // inputcontent.InputContentInfoProvider
    public final Uri getLinkUri() {
        return this.inputContentInfo.getLinkUri();
    }

    @Override // inputcontent.InputContentInfoProvider
    public final Object getWrappedInfo() {
        // Returns the platform object itself, not a copy, so it can be passed back to platform
        // APIs.
        return this.inputContentInfo;
    }

    @Override // inputcontent.InputContentInfoProvider
    public final void requestPermission() {
        // Delegates to the platform call, which grants temporary read access to the content URI.
        this.inputContentInfo.requestPermission();
    }

    /**
     * Builds a new platform object from the three parts. The platform accepts a null link URI.
     */
    public InputContentInfoWrapper(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.inputContentInfo = new InputContentInfo(uri, clipDescription, linkUri);
    }
}
