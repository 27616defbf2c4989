package app.ui.callbacks

import billing.PricingPhase
import billing.PricingPhaseList
import billing.ProductInfo

/** The product id of a billing product. */
fun ProductInfo.getProductId(): String? = productId

/** The subscription offers of a billing product, each with its pricing phases. */
@Suppress("UNCHECKED_CAST")
fun ProductInfo.getOfferDetails(): List<PricingPhaseList> = offerDetails as List<PricingPhaseList>

/** The pricing phases of one offer, in order (a trial first). */
@Suppress("UNCHECKED_CAST")
fun PricingPhaseList.getPricingPhases(): List<PricingPhase> = pricingPhases as List<PricingPhase>
