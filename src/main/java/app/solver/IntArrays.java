package app.solver;

public abstract class IntArrays {
  public static final int[] sequence = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
    18, 19, 20, 21};

  /**
   * take must lie in 0..21. copyPrefix(3) returns {1, 2, 3}, and a larger or negative take throws.
   */
  public static int[] copyPrefix(int take) {
    int[] dst = new int[take];

    System.arraycopy(sequence, 0, dst, 0, take);

    return dst;
  }

  public static StringBuilder newBuilder(String message) {
    return new StringBuilder().append(message);
  }

  public static int decrement(int binding) {
    // Zero is not a valid value and fails with a NullPointerException
    if (binding == 0) {
      throw null;
    }

    // decrement(5) returns 4; the value is never zero at this point.
    return --binding;
  }

  public static StringBuilder concat(String find, String textLower) {
    return new StringBuilder().append(find).append(textLower);
  }

  public static boolean sameValue(int permId, int id) {
    // Zero is not a valid value and fails with a NullPointerException
    if (permId == 0) {
      throw null;
    }

    return permId == id;
  }
}
