/* Stand-in for the billing wrapper bundled with the app (not served here): the kinds of products. */
package products;

public enum ProductType {
    INAPP, SUBS, COMBINED
}
