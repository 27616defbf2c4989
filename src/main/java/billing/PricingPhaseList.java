/*
 * Converts a billing-library list of pricing phases into this package's PricingPhase values,
 * keeping their order. A null input list gives an empty pricingPhases list rather than a null
 * field.
 */
package billing;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.Iterator;

public final class PricingPhaseList {
    public final ArrayList pricingPhases;

    public PricingPhaseList(ArrayList phaseList, ArrayList extras) {
        ArrayList phases = new ArrayList();
        this.pricingPhases = phases;
        if (phaseList != null) {
            Iterator it = phaseList.iterator();
            while (it.hasNext()) {
                ProductDetails.PricingPhase pricingPhase = (ProductDetails.PricingPhase) it.next();
                phases.add(new PricingPhase(pricingPhase.e, pricingPhase.a, pricingPhase.c, pricingPhase.b, pricingPhase.d, pricingPhase.f));
            }
        }
    }
}
