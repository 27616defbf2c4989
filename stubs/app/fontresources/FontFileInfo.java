/* Stand-in for androidx.core's FontResourcesParserCompat.FontFileResourceEntry under its shrunk name (core internals as copied here), as app.font.FontFamilyTypefaceCreator reads it. */
package app.fontresources;

public class FontFileInfo {
    public String fileName;
    public int weight;
    public boolean italic;
    public String variationSettings;
    public int ttcIndex;
    public int resourceId;
}
