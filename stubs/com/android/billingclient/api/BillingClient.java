/*
 * Stand-in for the Google Play Billing Library's client (not served whole here). The Play Store is
 * not here: a purchase flow opens nothing and ends unpaid (canceled by the user) unless a test's own
 * call has set the purchase it completes with.
 */
package com.android.billingclient.api;

import android.app.Activity;

public class BillingClient {
    /** What the purchase flow answers; set by a test only. */
    public interface FlowOutcome {
        BillingResult purchase(BillingFlowParams params);
    }

    private static FlowOutcome testOutcome;

    private boolean ready;
    private final PurchasesUpdatedListener purchasesListener;

    public BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** For tests only: what the next purchase flows answer. */
    public static void setTestOutcome(FlowOutcome outcome) {
        testOutcome = outcome;
    }

    public void startConnection() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        FlowOutcome outcome = testOutcome;
        BillingResult result = outcome != null ? outcome.purchase(params) : new BillingResult(BillingResult.USER_CANCELED, "The Play Store is not available here");
        purchasesListener.onPurchasesUpdated(result);
        return result;
    }

    /** Told how a purchase flow ended. */
    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(BillingResult result);
    }
}
