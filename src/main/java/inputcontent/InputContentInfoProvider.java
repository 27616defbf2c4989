/*
 * Describes committed content: its content and link URIs, its MIME description, a permission
 * request, and the underlying platform object.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoProvider {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getWrappedInfo();

    void requestPermission();
}
