/*
 * Runnable that reports a billing fetch result to the BillingViewModel reached through
 * owner.billingEvents.delegate. Mode 0 posts PURCHASE_FETCH and stores under "tv-pro-user" whether
 * any purchase was found; every other mode posts PRODUCT_FETCH and publishes the product list.
 */
package app.remote.tasks

import L7.BillingClient2
import android.content.SharedPreferences
import app.billing.BillingViewModel
import app.billing.BillingState as FetchState
import com.zalnovex.universal.tv.remote.RemoteApp
import java.util.ArrayList

class BillingFetchTask(
    val owner: BillingClient2,
    val purchases: ArrayList<*>,
    val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val listener = owner
                val foundPurchases = purchases
                val viewModel = listener.billingEvents.delegate as BillingViewModel
                viewModel.purchaseState.postValue(FetchState.PURCHASE_FETCH)
                // The pro flag is true exactly when the list has at least one entry; with a null
                // preferences holder the safe-call chain writes nothing.
                if (foundPurchases.isEmpty()) {
                    (RemoteApp.preferences?.sharedPreferences as SharedPreferences?)?.edit()?.putBoolean("tv-pro-user", false)?.apply()
                }
                else{
                    (RemoteApp.preferences?.sharedPreferences as SharedPreferences?)?.edit()?.putBoolean("tv-pro-user", true)?.apply()
                }
            }
            else -> {
                val listener = owner
                val pList = purchases
                val viewModel = listener.billingEvents.delegate as BillingViewModel

                viewModel.purchaseState.postValue(FetchState.PRODUCT_FETCH)

                // An empty input still publishes a fresh empty ArrayList, so observers receive a
                // list value in both branches.
                if(pList.isEmpty()){
                    viewModel.purchasesList.postValue(ArrayList<Any?>())
                }
                else{
                    viewModel.purchasesList.postValue(pList as ArrayList<Any?>)
                }
            }
        }
    }
}
