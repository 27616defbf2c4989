/*
 * One class serves both screens: the private no-argument constructor leaves every lateinit field
 * unset, and each public constructor fills only its own screen's eleven fields, so reading the
 * other screen's fields on an instance throws UninitializedPropertyAccessException.
 */
package bindings

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import io.supercharge.shimmerlayout.ShimmerLayout

/**
 * View binding of two screens: the language picker (activity_language: the list, its header and
 * the native ad area) and the paywall (activity_subscription_screen: close icon, continue button,
 * privacy link, the monthly and yearly plan cards with their icons and prices, and the trial texts).
 */
class LanguageBinding private constructor() {
    lateinit var adAppIcon: View
    lateinit var adBody: View
    lateinit var adCallToAction: View
    lateinit var adHeadline: View
    lateinit var adSkeletonView: View
    lateinit var recyclerView: RecyclerView
    lateinit var actionButtons: ActionButtonsBinding
    /**
     * Built by ControlPanelBinding.bind, so its nativeAdView is the included ad layout's root and,
     * being kind 0, both its callbacks do nothing.
     */
    lateinit var controlPanel: ControlPanelBinding
    lateinit var layout: RelativeLayout
    lateinit var shimmerLayout: ShimmerLayout
    lateinit var nativeAdPlaceholder: View

    /** The language list's ad slot, as its adapter callback names it. */
    val adLayout: ControlPanelBinding get() = controlPanel

    lateinit var closeIcon: ImageView
    lateinit var continueButton: TextView
    lateinit var privacyPolicy: TextView
    lateinit var monthlyCard: ConstraintLayout
    lateinit var monthlyIcon: ImageView
    lateinit var monthlyPrice: TextView
    lateinit var yearlyCard: ConstraintLayout
    /**
     * Holds the yearly price text, which the paywall constructor receives as yearlyPrice; no field
     * carries that name.
     */
    lateinit var secondaryView: TextView
    lateinit var yearlyIcon: ImageView
    lateinit var trialDescription: TextView
    lateinit var trialLabel: TextView

    /**
     * Alias of monthlyCard; on a language-picker instance it throws, because that constructor
     * never sets the card.
     */
    val subscribePriceButton1: ConstraintLayout get() = monthlyCard
    /**
     * Alias of yearlyCard, with the same rule.
     */
    val subscribePriceButton2: ConstraintLayout get() = yearlyCard

    /**
     * Language-picker constructor: fills the ad views, list, header, ad slot, area layout, shimmer
     * and placeholder, leaving the paywall fields unset.
     */
    constructor(
        adAppIcon: View, adBody: View, adCallToAction: View, adHeadline: View, adSkeletonView: View,
        recyclerView: RecyclerView, actionButtons: ActionButtonsBinding, controlPanel: ControlPanelBinding,
        layout: RelativeLayout, shimmerLayout: ShimmerLayout, nativeAdPlaceholder: View,
    ) : this() {
        this.adAppIcon = adAppIcon
        this.adBody = adBody
        this.adCallToAction = adCallToAction
        this.adHeadline = adHeadline
        this.adSkeletonView = adSkeletonView
        this.recyclerView = recyclerView
        this.actionButtons = actionButtons
        // adLayout returns this same object, so both names read one slot.
        this.controlPanel = controlPanel
        this.layout = layout
        this.shimmerLayout = shimmerLayout
        this.nativeAdPlaceholder = nativeAdPlaceholder
    }

    /**
     * Paywall constructor: fills the close icon, continue button, privacy link, both plan cards
     * with icons and prices, and the trial texts.
     */
    constructor(
        closeIcon: ImageView, continueButton: TextView, privacyPolicy: TextView,
        monthlyCard: ConstraintLayout, monthlyIcon: ImageView, monthlyPrice: TextView,
        yearlyCard: ConstraintLayout, yearlyPrice: TextView, yearlyIcon: ImageView,
        trialDescription: TextView, trialLabel: TextView,
    ) : this() {
        this.closeIcon = closeIcon
        this.continueButton = continueButton
        this.privacyPolicy = privacyPolicy
        this.monthlyCard = monthlyCard
        this.monthlyIcon = monthlyIcon
        this.monthlyPrice = monthlyPrice
        this.yearlyCard = yearlyCard
        this.secondaryView = yearlyPrice
        this.yearlyIcon = yearlyIcon
        this.trialDescription = trialDescription
        this.trialLabel = trialLabel
    }
}
