/*
 * Wraps one billing ProductDetails together with a caller-supplied index. It caches the productId
 * and builds one PricingPhaseList for each subscription offer, in the order of the offer list.
 */
package billing;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

public final class ProductInfo {
    public final int index;
    public final ArrayList offerDetails;
    public final ProductDetails productDetails;
    public final String productId;

    public ProductInfo(int index, ProductDetails productDetails) {
        this.index = index;
        this.productDetails = productDetails;
        this.productId = productDetails.c;
        productDetails.a();
        this.offerDetails = new ArrayList();
        List<ProductDetails.SubscriptionOfferDetails> list = productDetails.h;
        // A product without a subscription offer list leaves offerDetails empty. An offer whose
        // phase list is null still gets an entry, which PricingPhaseList turns into an empty list.
        if (list != null) {
            for (ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails : list) {
                String str = subscriptionOfferDetails.b;
                ArrayList pricingPhases = subscriptionOfferDetails.d.a;
                ArrayList offerExtras = subscriptionOfferDetails.e;
                this.offerDetails.add(new PricingPhaseList(pricingPhases, offerExtras));
            }
        }
    }
}
