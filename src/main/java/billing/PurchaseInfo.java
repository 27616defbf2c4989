/*
 * Ties a billing Purchase to the product it was bought for. The productId and index come from the
 * given ProductInfo rather than from the purchase itself.
 */
package billing;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import org.json.JSONObject;

public final class PurchaseInfo {
    public final int index;
    public final Purchase purchase;
    public final String productId;

    public PurchaseInfo(ProductInfo productInfo, Purchase purchase) {
        this.purchase = purchase;
        this.productId = productInfo.productId;
        this.index = productInfo.index;
        // The JSON fields are read with org.json opt getters. These fall back to defaults, such as
        // quantity 1 and acknowledged true, instead of throwing when a key is missing.
        JSONObject jSONObject = purchase.c;
        jSONObject.optString("obfuscatedAccountId");
        jSONObject.optString("obfuscatedProfileId");
        purchase.a();
        TextUtils.isEmpty(jSONObject.optString("orderId"));
        purchase.c();
        jSONObject.optString("developerPayload");
        jSONObject.optString("packageName");
        jSONObject.optInt("quantity", 1);
        purchase.b();
        jSONObject.optLong("purchaseTime");
        jSONObject.optBoolean("acknowledged", true);
        jSONObject.optBoolean("autoRenewing");
    }
}
