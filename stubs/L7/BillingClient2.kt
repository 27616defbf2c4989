/*
 * Stand-in for the billing wrapper bundled with the app (not served here), over the stand-in Play
 * Billing client. connect() reports, on the main thread and after it returns, the app's products
 * (their details come from the product settings file, stubs/play-billing-products.json, or the file
 * the system property billing.products.file names) and the user's purchases. There are none unless a
 * test's own call sets one, and a purchase only counts when its signature checks against the app's
 * licence key; with no key, none does.
 */
package L7

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import androidx.lifecycle.Lifecycle
import billing.BillingError
import billing.ProductInfo
import billing.PurchaseInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import org.json.JSONArray
import products.ProductType
import java.io.File
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

class BillingClient2(@Suppress("UNUSED_PARAMETER") context: Context, private val licenceKey: String, @Suppress("UNUSED_PARAMETER") lifecycle: Lifecycle) {
    var productIds: List<String> = emptyList()
    var enablePendingPurchases = false
    var enableAutoReconnect = false
    var enableLogging = false

    /** The app's listener; the screens name it billingListener or listener. */
    var listener: BillingEventListener? = null
    var billingListener: BillingEventListener?
        get() = listener
        set(value) {
            listener = value
        }

    val productInfoList = ArrayList<ProductInfo>()
    val billingClient = BillingClient { result -> onPurchaseFlowEnded(result) }

    fun connect(): BillingClient2 {
        mainHandler().post {
            billingClient.startConnection()
            productInfoList.clear()
            productInfoList.addAll(loadProducts())
            listener?.onProductsFetched(this, ArrayList(productInfoList))
            listener?.onPurchasedProductsFetched(this, ProductType.SUBS, verified(testPurchases))
        }
        return this
    }

    /** Whether the product can be bought now; if not, the listener is told why. */
    fun hasProduct(productId: String): Boolean {
        val error = when {
            !billingClient.isReady -> BillingError(1, 99, "Billing client is not ready yet")
            productInfoList.none { it.productId == productId } -> BillingError(3, 99, "The product id: $productId doesn't seem to exist on Play Console")
            else -> return true
        }
        mainHandler().post { listener?.onError(this, error) }
        return false
    }

    fun log(message: String) {
        if (enableLogging) Log.d(TAG, message)
    }

    fun logError(message: String) {
        if (enableLogging) Log.e(TAG, message)
    }

    private fun onPurchaseFlowEnded(result: BillingResult) {
        mainHandler().post {
            if (result.a == BillingResult.OK) {
                val purchases = verified(testPurchases)
                if (purchases.isNotEmpty()) listener?.onProductsPurchased(this, purchases)
            } else {
                listener?.onError(this, BillingError(if (result.a == BillingResult.USER_CANCELED) 4 else 6, result))
            }
        }
    }

    private fun loadProducts(): List<ProductInfo> {
        val file = File(System.getProperty("billing.products.file", "stubs/play-billing-products.json"))
        if (!file.exists()) {
            logError("No product settings file at $file")
            return emptyList()
        }
        val all = JSONArray(file.readText())
        return (0 until all.length()).map { ProductDetails(all.getJSONObject(it).toString()) }
            .filter { it.c in productIds }
            .map { ProductInfo(if (it.d == "subs") SUBS else INAPP, it) }
    }

    /** The purchases whose signature checks against the licence key. */
    private fun verified(purchases: List<Purchase>): List<PurchaseInfo> = purchases
        .filter { isSignatureValid(it) }
        .mapNotNull { purchase ->
            productInfoList.firstOrNull { it.productId in purchase.a() }?.let { PurchaseInfo(it, purchase) }
        }

    private fun isSignatureValid(purchase: Purchase): Boolean {
        if (licenceKey.isEmpty() || purchase.signature.isNullOrEmpty()) return false
        return try {
            val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(licenceKey, Base64.DEFAULT)))
            Signature.getInstance("SHA1withRSA").run {
                initVerify(key)
                update(purchase.originalJson.toByteArray())
                verify(Base64.decode(purchase.signature, Base64.DEFAULT))
            }
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        private const val TAG = "BillingConnector"
        private const val INAPP = 1
        private const val SUBS = 2

        /** Purchases a test's own call sets; none otherwise. */
        @JvmStatic
        val testPurchases = ArrayList<Purchase>()

        @JvmStatic
        fun mainHandler(): Handler = Handler(Looper.getMainLooper())
    }
}
