package dialog;

import android.content.Context;
import android.net.Uri;

import androidx.core.graphics.TypefaceCompatUtil;

import java.nio.ByteBuffer;

/** TypefaceCompatUtil.mmap under the name the recovered code calls it by: maps a font file, or null. */
public final class DialogUtils {
    private DialogUtils() {}

    public static ByteBuffer mapFile(Context context, Uri uri) {
        return TypefaceCompatUtil.mmap(context, null, uri);
    }
}
