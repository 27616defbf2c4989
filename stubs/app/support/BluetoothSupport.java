/* Stand-in for androidx.core's TypefaceCompatBaseImpl under its shrunk name (core internals as copied here), as app.font.FontFamilyTypefaceCreator overrides it. */
package app.support;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.InputStream;

import app.dispatch2.FontFetchResult;
import app.fontresources.FontFamilyInfo;

/**
 * Create methods return null, unlike androidx.core, which builds typefaces; matchFont picks the
 * first font, not the closest style.
 */
public class BluetoothSupport {
    public Typeface createFromFontInfo(Context context, FontFamilyInfo fontFamilyInfo, Resources resources, int style) {
        return null;
    }

    public Typeface createFromFontFiles(Context context, FontFetchResult[] fonts, int style) {
        return null;
    }

    public Typeface createFromStream(Context context, InputStream inputStream) {
        return null;
    }

    public Typeface createFromResource(Context context, Resources resources, int id, String path, int style) {
        return null;
    }

    public FontFetchResult matchFont(FontFetchResult[] fonts, int style) {
        return fonts.length == 0 ? null : fonts[0];
    }
}
