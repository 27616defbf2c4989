/* Stand-in for androidx.core's FontResourcesParserCompat.FontFamilyFilesResourceEntry under its shrunk name (core internals as copied here), as app.font.FontFamilyTypefaceCreator reads it. */
package app.fontresources;

public class FontFamilyInfo {
    public FontFileInfo[] entries = new FontFileInfo[0];
}
