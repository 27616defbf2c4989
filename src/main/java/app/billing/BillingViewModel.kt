/*
 * Holds billing state for the UI in LiveData and drives purchases through a BillingClient2.
 * initBillingConnector, reached directly or through setupBilling, builds and connects the
 * connector and stores it in billingConnector. launchBillingFlow reads that field, so it may only
 * run after a connector has been set up. It finds the requested product among the connector's
 * ProductInfo entries, wraps that entry's ProductDetails in BillingFlowParams and hands them to
 * the connector's billingClient. CompositeCallback.handleBillingResponse posts into purchaseState
 * and purchaseEvents from outside this class.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Lifecycle
import L7.BillingClient2
import L7.ErrorTask
import L7.ProductLookupTask
import billing.ProductInfo
import b9.Verifier
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.zzce
import com.google.android.gms.common.api.internal.f_2
import com.google.android.gms.internal.play_billing.S_2
import com.google.android.gms.internal.play_billing.h0_2
import Z5.ProductCatalog

/**
 * ViewModel that owns a [BillingClient2] and exposes the billing state and purchase updates.
 */
class BillingViewModel(
    @JvmField val context: Context,
    @JvmField val subscriptionIds: List<String>
) : ViewModel() {

    /**
     * Fields come in pairs where the second name holds the same LiveData object as the first
     * (productDetails for productDetailsLiveData, the View names for the others), not a copy, so a
     * value posted through either name reaches observers of both.
     */
    @JvmField
    val productDetailsLiveData : MutableLiveData<Any?> =  MutableLiveData<Any?>()
    @JvmField
    val productDetails : MutableLiveData<Any?> = productDetailsLiveData
    @JvmField
    val purchaseEvents : MutableLiveData<Any?> =MutableLiveData<Any?>()
    @JvmField
    val purchaseEventsView : MutableLiveData<Any?> = purchaseEvents
    /**
     * Starts at BillingState.NONE; CompositeCallback.handleBillingResponse posts ERROR here.
     */
    @JvmField
    val purchaseState : MutableLiveData<BillingState> = MutableLiveData<BillingState>(BillingState.NONE)
    @JvmField
    val purchaseStateView : MutableLiveData<BillingState> = purchaseState
    /**
     * Starts as an empty ArrayList rather than null, so the first value an observer reads is an
     * empty list.
     */
    @JvmField
    val purchasesList : MutableLiveData<ArrayList<Any?>> = MutableLiveData<ArrayList<Any?>>(ArrayList<Any?>())
    @JvmField
    val purchasesListView : MutableLiveData<ArrayList<Any?>> = purchasesList
    /**
     * Set only by initBillingConnector; reading it earlier, as launchBillingFlow does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingConnector: BillingClient2

    /** The splash's form: connects billing for the activity's lifecycle. */
    fun setupBilling(activity: androidx.activity.ComponentActivity) = initBillingConnector(activity.lifecycle)

    /**
     * Creates the billing connector for the given lifecycle, configures it and connects it.
     */
    fun initBillingConnector(lifecycle: Lifecycle) {
        // Built from this view model's context, a string read from that context's resources, and
        // the lifecycle passed in.
        val connector = BillingClient2(context, context.getString(2132017641), lifecycle)
        // The connector receives the same id list given to this view model's constructor.
        connector.productIds = subscriptionIds
        connector.enablePendingPurchases = true
        connector.enableAutoReconnect = true
        connector.enableLogging = true
        // All flags are assigned before connect(), and the field is assigned only after connect()
        // returns, so if connect() throws, billingConnector stays unset.
        connector.connect()
        billingConnector = connector
    }

    /**
     * Launches the purchase flow for a given product ID.
     */
    fun launchBillingFlow(activity: Activity, ids: String) {
        val connector = billingConnector
        // Only attempt to launch if the product is known to the billing connector
        if (!connector.hasProduct(ids)) return

        // Linear search: each entry is cast to ProductInfo, and the first whose productId equals
        // ids wins, so any later duplicates are ignored; an entry of another type throws
        // ClassCastException.
        var info: ProductInfo? = null
        for (candidate in connector.productInfoList) {
            if ((candidate as ProductInfo).productId.equals(ids)) {
                info = candidate
                break
            }
        }
        // hasProduct passed but no entry matched, so the method logs the error, posts a
        // ProductLookupTask for the id to the main handler and returns without launching on this
        // call.
        if (info == null) {
            connector.logError("Billing client can not launch billing flow because product details are missing for product: " + ids)
            BillingClient2.mainHandler().post(ProductLookupTask(connector, ids, 0))
            return
        }

        val details = info.productDetails
        // The branch is chosen by comparing details.d with the literal "subs"; any other value,
        // including null, takes the in-app branch.
        if (details.d == "subs") {
            // For a subscription, pick an offer (the first available by default)
            val offerDetailsList = details.h
            // Only index 0 is ever used, so the offer list needs at least one entry; a null or
            // empty list goes to the error branch below.
            val selectedOfferIndex = 0

            if (offerDetailsList != null && offerDetailsList.size > 0) {
                val builder = BillingFlowParams.ProductDetailsParams.Builder(0)
                builder.a = details

                if (details.a() != null) {
                    val offerToken = details.a().d
                    if (offerToken != null) {
                        builder.b = offerToken
                    }
                }

                // The token from the chosen offer replaces whatever was set above; a null or empty
                // token throws IllegalArgumentException out of launchBillingFlow.
                val selectedOfferToken = (offerDetailsList[selectedOfferIndex] as ProductDetails.SubscriptionOfferDetails).c
                if (TextUtils.isEmpty(selectedOfferToken)) {
                    throw java.lang.IllegalArgumentException("offerToken can not be empty")
                }
                builder.b = selectedOfferToken
                val paramsDetails = builder.a
                    ?: throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
                if (paramsDetails.h != null && selectedOfferToken == null) {
                    throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
                }
                val paramsArray = arrayOf<Any?>(BillingFlowParams.ProductDetailsParams(builder))
                ProductCatalog.cache
                Verifier.checkNotNull(1, paramsArray)
                val productDetailsParamsList = ProductCatalog.buildParams(1, paramsArray)
                val paramsbuilder = BillingFlowParams.Builder(0)
                val subbuilder = BillingFlowParams.SubscriptionUpdateParams.Builder(0)
                subbuilder.a = true

                // The built list is copied into a new ArrayList; if it is empty,
                // IllegalArgumentException is thrown before any flow starts.
                paramsbuilder.a = ArrayList(productDetailsParamsList)
                val empty = paramsbuilder.a.isEmpty()
                if (empty) {
                    throw java.lang.IllegalArgumentException("Details of the products must be provided.")
                }
                paramsbuilder.a.forEach(zzce())
                val billingFlowParams = BillingFlowParams(0)

                // True only when the list is non-empty and optString("packageName") on the first
                // entry's JSON gives a non-empty string; optString returns "" for a missing key,
                // which gives false.
                billingFlowParams.a = !empty && !(paramsbuilder.a[0] as BillingFlowParams.ProductDetailsParams).a.b
                    .optString("packageName").isEmpty()

                // TextUtils.isEmpty(null) is true, so hasOldPurchase is false and
                // noExternalTransactionId is true; with subbuilder.a set to true, neither check
                // below throws.
                val hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)

                val noExternalTransactionId = TextUtils.isEmpty(null)
                if (hasOldPurchase && !noExternalTransactionId) {
                    throw java.lang.IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                }
                if (!subbuilder.a && !hasOldPurchase && noExternalTransactionId) {
                    throw java.lang.IllegalArgumentException(
                        "Old SKU purchase information(token/id) or original external transaction id must be provided."
                    )
                }
                billingFlowParams.b = BillingFlowParams.SubscriptionUpdateParams(0)

                billingFlowParams.d = ArrayList()

                billingFlowParams.c = if (paramsbuilder.a != null)
                    S_2.l(paramsbuilder.a) else { S_2.b; h0_2.e }
                connector.billingClient.launchBillingFlow(activity, billingFlowParams)
            } else {
                // The message ends with the offer list's size, or with the text "null" when the
                // list itself is null.
                val errorMessage = f_2.o("Invalid selectedOfferIndex: 0 for product: ", ids, ". Offer details size: ")
                    .append(if (offerDetailsList != null) offerDetailsList.size as Any else "null").toString()
                connector.logError(errorMessage)
                val handler = BillingClient2.mainHandler()
                // Instead of throwing, the method posts an ErrorTask for the connector to the main
                // handler and returns without launching.
                handler.post(ErrorTask(connector, 0))
            }
        } else {
            // For in-app products
            val builder = BillingFlowParams.ProductDetailsParams.Builder(0)
            builder.a = details

            if (details.a() != null) {
                val offerToken = details.a().d
                if (offerToken != null) {
                    builder.b = offerToken
                }
            }
            val paramsDetails = builder.a
                ?: throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
            // Throws when details.h is non-null but no token was found above.
            if (paramsDetails.h != null && builder.b == null) {
                throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
            }
            val paramsArray = arrayOf<Any?>(BillingFlowParams.ProductDetailsParams(builder))
            ProductCatalog.cache
            Verifier.checkNotNull(1, paramsArray)
            val productDetailsParamsList = ProductCatalog.buildParams(1, paramsArray)
            val paramsbuilder = BillingFlowParams.Builder(0)
            val subbuilder = BillingFlowParams.SubscriptionUpdateParams.Builder(0)
            subbuilder.a = true

            paramsbuilder.a = ArrayList(productDetailsParamsList)
            val empty = paramsbuilder.a.isEmpty()
            if (empty) {
                throw java.lang.IllegalArgumentException("Details of the products must be provided.")
            }
            paramsbuilder.a.forEach(zzce())
            val billingFlowParams = BillingFlowParams(0)

            billingFlowParams.a = !empty && !(paramsbuilder.a[0] as BillingFlowParams.ProductDetailsParams).a.b
                .optString("packageName").isEmpty()

            val hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)

            val noExternalTransactionId = TextUtils.isEmpty(null)
            if (hasOldPurchase && !noExternalTransactionId) {
                throw java.lang.IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            }
            if (!subbuilder.a && !hasOldPurchase && noExternalTransactionId) {
                throw java.lang.IllegalArgumentException(
                    "Old SKU purchase information(token/id) or original external transaction id must be provided."
                )
            }
            billingFlowParams.b = BillingFlowParams.SubscriptionUpdateParams(0)

            billingFlowParams.d = ArrayList()

            billingFlowParams.c = if (paramsbuilder.a != null)
                S_2.l(paramsbuilder.a) else { S_2.b; h0_2.e }
            connector.billingClient.launchBillingFlow(activity, billingFlowParams)
        }
    }
}
