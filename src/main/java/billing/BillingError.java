/*
 * Immutable error value that pairs a caller-chosen error type with a billing response code and
 * message. toString prints all three on one line, naming the type through StringFormatter.nameOf.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import text.StringFormatter;

public final class BillingError {
    public final int errorType;
    public final String message;
    public final int responseCode;

    /**
     * Delegates to the three-argument constructor, passing the result's a and then b into the
     * responseCode and message slots.
     */
    public BillingError(int errorType, BillingResult billingResult) {
        this(errorType, billingResult.a, billingResult.b);
    }

    @Override
    public final String toString() {
        String errorTypeName = StringFormatter.nameOf(this.errorType);
        int i = this.responseCode;
        String str = this.message;
        return "BillingResponse: Error type: " + errorTypeName + " Response code: " + i + " Message: " + str;
    }

    public BillingError(int errorType, int responseCode, String message) {
        this.errorType = errorType;
        this.message = message;
        this.responseCode = responseCode;
    }
}
