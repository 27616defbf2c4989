/* Stand-in for androidx.core's FontsContractCompat.FontInfo under its shrunk name (core internals as copied here), as app.font.FontFamilyTypefaceCreator reads it. */
package app.dispatch2;

import android.net.Uri;

public class FontFetchResult {
    public Uri uri;
    public int ttcIndex;
    public int weight;
    public boolean italic;
    public int resultCode;
}
