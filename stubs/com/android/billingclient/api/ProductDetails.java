/*
 * Stand-in for the Google Play Billing Library (not served whole here): a product's details, read
 * from the product's JSON, in the shapes the app's bundled billing code reads: b the JSON, c the
 * product id, d the product type ("subs" or "inapp"), h the subscription offers, a() the one-time
 * offer.
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final List<SubscriptionOfferDetails> h;
    private final OneTimePurchaseOfferDetails oneTimeOffer;

    public ProductDetails(String json) throws JSONException {
        b = new JSONObject(json);
        c = b.getString("productId");
        d = b.getString("type");
        JSONArray offers = b.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            h = null;
        } else {
            h = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) h.add(new SubscriptionOfferDetails(offers.getJSONObject(i)));
        }
        JSONObject oneTime = b.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimeOffer = oneTime == null ? null : new OneTimePurchaseOfferDetails(oneTime);
    }

    public OneTimePurchaseOfferDetails a() {
        return oneTimeOffer;
    }

    public String getProductId() {
        return c;
    }

    /** A one-time product's offer: d its offer token. */
    public static final class OneTimePurchaseOfferDetails {
        public final String d;
        public final String formattedPrice;

        OneTimePurchaseOfferDetails(JSONObject json) {
            d = json.optString("offerIdToken");
            formattedPrice = json.optString("formattedPrice");
        }
    }

    /** A subscription offer: b its offer id, c its token, d its pricing phases, e its tags. */
    public static final class SubscriptionOfferDetails {
        public final String b;
        public final String c;
        public final PricingPhases d;
        public final ArrayList<String> e;

        SubscriptionOfferDetails(JSONObject json) throws JSONException {
            b = json.optString("offerId", null);
            c = json.getString("offerIdToken");
            d = new PricingPhases(json.getJSONArray("pricingPhases"));
            e = new ArrayList<>();
            JSONArray tags = json.optJSONArray("offerTags");
            if (tags != null) for (int i = 0; i < tags.length(); i++) e.add(tags.getString(i));
        }
    }

    /** The phases of an offer, in order (a trial phase first, then the recurring price). */
    public static final class PricingPhases {
        public final ArrayList<PricingPhase> a = new ArrayList<>();

        PricingPhases(JSONArray phases) throws JSONException {
            for (int i = 0; i < phases.length(); i++) a.add(new PricingPhase(phases.getJSONObject(i)));
        }
    }

    /** One phase: a formatted price, b micros, c currency, d billing period, e cycle count, f recurrence mode. */
    public static final class PricingPhase {
        public final String a;
        public final long b;
        public final String c;
        public final String d;
        public final int e;
        public final int f;

        PricingPhase(JSONObject json) {
            a = json.optString("formattedPrice");
            b = json.optLong("priceAmountMicros");
            c = json.optString("priceCurrencyCode");
            d = json.optString("billingPeriod");
            e = json.optInt("billingCycleCount");
            f = json.optInt("recurrenceMode");
        }
    }
}
