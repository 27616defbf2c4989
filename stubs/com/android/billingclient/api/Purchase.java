/*
 * Stand-in for the Google Play Billing Library (not served whole here): a purchase, read from its
 * JSON, with its signature; c the JSON, a() the products, b() the purchase state, c() the token.
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    public final JSONObject c;
    private final String originalJson;
    private final String signature;

    public Purchase(String json, String signature) throws JSONException {
        originalJson = json;
        this.signature = signature;
        c = new JSONObject(json);
    }

    public List<String> a() {
        List<String> products = new ArrayList<>();
        JSONArray array = c.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) products.add(array.optString(i));
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    /** 1 purchased, 2 pending. */
    public int b() {
        return c.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    public String c() {
        return c.optString("purchaseToken", c.optString("token"));
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
