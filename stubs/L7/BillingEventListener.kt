/* Stand-in for the billing wrapper bundled with the app (not served here): what it tells the app. */
package L7

import billing.BillingError
import billing.ProductInfo
import billing.PurchaseInfo
import products.ProductType

interface BillingEventListener {
    fun onProductsFetched(connector: BillingClient2, products: List<ProductInfo>)

    fun onPurchasedProductsFetched(connector: BillingClient2, type: ProductType, purchases: List<PurchaseInfo>)

    fun onProductsPurchased(connector: BillingClient2, purchases: List<PurchaseInfo>)

    fun onPurchaseAcknowledged(connector: BillingClient2, purchase: PurchaseInfo)

    fun onError(connector: BillingClient2, error: BillingError)
}
