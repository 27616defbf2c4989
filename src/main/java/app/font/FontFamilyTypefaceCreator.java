/*
 * Builds Typefaces through the platform FontFamily and Font builders: from font resource entries,
 * from font files opened by content URI, or from a single resource. The multi-font paths collect
 * whichever entries load into one FontFamily, then pick the font closest to the requested style
 * with findBestFont and use its style for the Typeface. Failures there return null rather than
 * throwing, while the stream and match operations always throw.
 */
package app.font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

import app.dispatch2.FontFetchResult;
import app.fontresources.FontFamilyInfo;
import app.fontresources.FontFileInfo;
import app.support.BluetoothSupport;

public final class FontFamilyTypefaceCreator extends BluetoothSupport {
    public static Font findBestFont(FontFamily fontFamily, int i) {
        // Style bit 0 requests bold, bit 1 requests italic.
        FontStyle fontStyle = new FontStyle((i & 1) != 0 ? 700 : 400, (i & 2) != 0 ? 1 : 0);
        // Starts from the first font, so the family must hold at least one, which every family
        // built here does; later fonts replace it only when strictly closer, so ties keep the
        // earlier one.
        Font font = fontFamily.getFont(0);
        int styleDistance = styleDistance(fontStyle, font.getStyle());
        for (int i2 = 1; i2 < fontFamily.getSize(); i2++) {
            Font font2 = fontFamily.getFont(i2);
            int styleDistance2 = styleDistance(fontStyle, font2.getStyle());
            if (styleDistance2 < styleDistance) {
                font = font2;
                styleDistance = styleDistance2;
            }
        }
        return font;
    }

    public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        // A slant mismatch costs 2 and each full 100 of weight difference costs 1: asking for bold
        // upright (700, 0), a 400 upright font scores 3 and a 700 italic font scores 2, so the
        // italic one wins.
        return (fontStyle.getSlant() != fontStyle2.getSlant() ? 2 : 0) + (Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100);
    }

    @Override
    public final Typeface createFromFontInfo(Context context, FontFamilyInfo fontFamilyInfo, Resources resources, int i) {
        try {
            FontFamily.Builder builder = null;
            for (FontFileInfo fontFileInfo : fontFamilyInfo.entries) {
                try {
                    Font font = new Font.Builder(resources, fontFileInfo.resourceId).setWeight(fontFileInfo.weight).setSlant(fontFileInfo.italic ? 1 : 0).setTtcIndex(fontFileInfo.ttcIndex).setFontVariationSettings(fontFileInfo.variationSettings).build();
                    // The first font that loads seeds the family builder, because
                    // FontFamily.Builder must start from a font; entries that throw IOException
                    // are skipped.
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException ignored) {
                }
            }
            if (builder == null) {
                return null;
            }
            FontFamily fontFamily = builder.build();
            return new Typeface.CustomFallbackBuilder(fontFamily).setStyle(findBestFont(fontFamily, i).getStyle()).build();
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public final Typeface createFromFontFiles(Context context, FontFetchResult[] fontFetchResultArr, int i) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily.Builder builder = null;
            for (FontFetchResult fontFetchResult : fontFetchResultArr) {
                try {
                    // Opened read-only; a null descriptor skips the entry.
                    ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontFetchResult.uri, "r", null);
                    if (openFileDescriptor == null) {
                        if (openFileDescriptor == null) {
                            continue;
                        }
                    } else {
                        try {
                            Font.Builder fontBuilder = new Font.Builder(openFileDescriptor).setWeight(fontFetchResult.weight);
                            boolean italic = fontFetchResult.italic;
                            Font font = fontBuilder.setSlant(italic ? 1 : 0).setTtcIndex(fontFetchResult.ttcIndex).build();
                            if (builder == null) {
                                builder = new FontFamily.Builder(font);
                            } else {
                                builder.addFont(font);
                            }
                        } catch (Throwable throwable) {
                            // A failed build closes the descriptor before rethrowing, keeping any
                            // close failure as a suppressed exception; an IOException then only
                            // skips this entry, while other exceptions reach the outer catch and
                            // make the method return null.
                            try {
                                openFileDescriptor.close();
                            } catch (Throwable closeError) {
                                throwable.addSuppressed(closeError);
                            }
                            throw throwable;
                        }
                    }
                    // Reached only after the font has been added to the family builder, so each
                    // opened descriptor is closed on success as well as on failure.
                    openFileDescriptor.close();
                } catch (IOException ignored) {
                }
            }
            if (builder == null) {
                return null;
            }
            FontFamily fontFamily = builder.build();
            return new Typeface.CustomFallbackBuilder(fontFamily).setStyle(findBestFont(fontFamily, i).getStyle()).build();
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public final Typeface createFromStream(Context context, InputStream inputStream) {
        // Always throws; callers must go through the resource or file paths instead.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromResource(Context context, Resources resources, int i, String str, int i2) {
        try {
            // Builds a one-font family from the resource; the name and style arguments are not
            // used, and the font's own style sets the Typeface style.
            Font font = new Font.Builder(resources, i).build();
            return new Typeface.CustomFallbackBuilder(new FontFamily.Builder(font).build()).setStyle(font.getStyle()).build();
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public final FontFetchResult matchFont(FontFetchResult[] fontFetchResultArr, int i) {
        // Like createFromStream, this always throws.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
