/*
 * Holds static integer arrays of attribute identifiers, grouped by the feature each array is named
 * for. Each array lists its values in ascending order. Several arrays share entries: for example,
 * 16842994 is in both cardAttrs and elevationAttrs.
 */
package app.attrs;

public abstract class AttrIds {
  public static final int[] cardAttrs = {
    16842994,
    16843062,
    2130968630,
    2130969516,
    2130969701,
    2130969738,
    2130970010
};

public static final int[] elevationAttrs = {
    16842754,
    16842765,
    16842766,
    16842994,
    16843233,
    16843238,
    16843240,
    16843241,
    16843242,
    16843243,
    16843244,
    16843245,
    16843246,
    16843491,
    16844124,
    16844129,
    2130968635,
    2130968637,
    2130969023,
    2130969026,
    2130969078,
    2130969080,
    2130969194,
    2130969234,
    2130969239,
    2130969268,
    2130969299,
    2130969311,
    2130969597,
    2130969625,
    2130969704,
    2130969729,
    2130969750,
    2130969816,
    2130969957,
    2130970033
};

public static final int[] fixedAttrs = {
    16843239,
    2130969262,
    2130969598
};

/**
 * These six entries also appear, in the same order, within both swipe arrays.
 */
public static final int[] layoutAttrs = {
    16843247,
    16843248,
    16843249,
    2130969037,
    2130969817,
    2130969818
};

public static final int[] paddingAttrs = {
    16843250,
    16843251,
    16843252,
    16843253,
    16843254,
    16843255,
    2130969030,
    2130969031,
    2130969032,
    2130969036,
    2130969582,
    2130969642
};

public static final int[] pressedAttrs = {
    16842930,
    16843256,
    2130969093,
    2130969094
};

public static final int[] shapeAttrs = {
    16843039,
    16843040,
    2130969487,
    2130969492
};

public static final int[] strokeAttrs = {
    2130970015
};

/**
 * Same ten entries in the same order as swipeAttrs.
 */
public static final int[] swipeAttrsAlt = {
    16843247,
    16843248,
    16843249,
    16843627,
    16843628,
    2130969037,
    2130969817,
    2130969818,
    2130969826,
    2130969827
};

public static final int[] swipeAttrs = {
    16843247,
    16843248,
    16843249,
    16843627,
    16843628,
    2130969037,
    2130969817,
    2130969818,
    2130969826,
    2130969827
};

/**
 * The four entries of pressedAttrs followed by the single entry of strokeAttrs.
 */
public static final int[] tintAttrs = {
    16842930,
    16843256,
    2130969093,
    2130969094,
    2130970015
};
}
