/* Stand-in for an R8-outlined string helper that the shrunk build placed in kotlin.collections, as
   app/receiver/ReceiverBinding.kt calls it: g(value, prefix) = prefix + value. */
package kotlin.collections;

public final class c_2 {
    private c_2() {}

    public static String g(int value, String prefix) {
        return prefix + value;
    }
}
