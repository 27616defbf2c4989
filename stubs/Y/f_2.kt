/* Stand-in for androidx.core's InputContentInfoCompat (API 25+) under its shrunk name (its role is not reached here), as app.ads.bridge.ActionDispatcher calls it. */
package Y

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

class f_2(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
    @JvmField
    val a = InputContentInfo(contentUri, description, linkUri)
}
