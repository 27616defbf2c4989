/*
 * Stand-in for the Google Play Billing Library (not served whole here), with the shapes the app's
 * bundled billing code reads: a result's code (a) and debug message (b).
 */
package com.android.billingclient.api;

public final class BillingResult {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    public int a;
    public String b;

    public BillingResult(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }
}
