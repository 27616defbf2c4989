package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

/**
 * A list row's views by position, for two rows:
 * - a recent remote (item_last_remote): first the card, second the delete icon, third the TV/Wi-Fi
 *   icon, fourth the name, fifth the open icon;
 * - a language (card_layout): first the pointing animation, second the flag, third the selected
 *   mark, fourth the row's container, fifth the label.
 * Each constructor takes the views in the order of its layout.
 */
class ItemBinding private constructor(
    val root: View,
    val first: View,
    val second: View,
    val third: View,
    val fourth: View,
    val fifth: View,
) {
    /** A recent-remote row (kind 1). */
    constructor(
        card: MaterialCardView,
        tvImage: ImageView,
        deleteIcon: ImageView,
        name: MaterialTextView,
        detailsIcon: ImageView,
        @Suppress("UNUSED_PARAMETER") kind: Int,
    ) : this(card, card, deleteIcon, tvImage, name, detailsIcon)

    /** A language row. */
    constructor(
        root: ConstraintLayout,
        pointer: LottieAnimationView,
        container: ConstraintLayout,
        icon: ImageView,
        label: TextView,
        selectedIcon: ImageView,
    ) : this(root, pointer, icon, selectedIcon, container, label)
}
