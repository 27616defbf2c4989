/*
 * Immutable value for one pricing phase of a subscription offer. It holds the price as formatted
 * text, as micros and as a currency code, plus the billing period, cycle count and recurrence
 * mode. Equality and hashing cover all six fields, so two phases built from the same values
 * compare equal and hash alike.
 */
package billing;

import java.util.Objects;

public final class PricingPhase {
    public final String billingPeriod;
    public final int billingCycleCount;
    public final String formattedPrice;
    public final long priceAmountMicros;
    public final String priceCurrencyCode;
    public final int recurrenceMode;

    /**
     * The argument order differs from the field order: the cycle count comes first, and micros
     * follows the currency code. PricingPhaseList passes its values in exactly this order when it
     * copies each billing-library phase.
     */
    public PricingPhase(int billingCycleCount, String formattedPrice, String priceCurrencyCode, long priceAmountMicros, String billingPeriod, int recurrenceMode) {
        this.formattedPrice = formattedPrice;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
        this.billingPeriod = billingPeriod;
        this.billingCycleCount = billingCycleCount;
        this.recurrenceMode = recurrenceMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This requires an exact class match rather than using instanceof. Because the class is
        // final, the check only rules out null and objects of other types.
        if (obj != null && PricingPhase.class == obj.getClass()) {
            PricingPhase pricingPhase = (PricingPhase) obj;
            return this.priceAmountMicros == pricingPhase.priceAmountMicros && this.billingCycleCount == pricingPhase.billingCycleCount && this.recurrenceMode == pricingPhase.recurrenceMode && Objects.equals(this.formattedPrice, pricingPhase.formattedPrice) && Objects.equals(this.priceCurrencyCode, pricingPhase.priceCurrencyCode) && Objects.equals(this.billingPeriod, pricingPhase.billingPeriod);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.formattedPrice, Long.valueOf(this.priceAmountMicros), this.priceCurrencyCode, this.billingPeriod, Integer.valueOf(this.billingCycleCount), Integer.valueOf(this.recurrenceMode));
    }

    @Override
    public final String toString() {
        return "PricingPhases[formattedPrice='" + this.formattedPrice + "', priceAmountMicros=" + this.priceAmountMicros + ", priceCurrencyCode='" + this.priceCurrencyCode + "', billingPeriod='" + this.billingPeriod + "', billingCycleCount=" + this.billingCycleCount + ", recurrenceMode=" + this.recurrenceMode + "]";
    }
}
