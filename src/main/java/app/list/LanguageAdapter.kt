/*
 * Lists selectable languages, one card per LocaleItem, showing the language name and an icon, with
 * optional animation and a highlighted style for the selected row. onCreateViewHolder checks the
 * card layout's five required children and stores them in an ItemBinding on a LanguageViewHolder,
 * which onBindViewHolder then reads. selectedPosition and isAnimationRunning are read only at bind
 * time, so a change shows only after the affected rows are rebound. Each row's click goes to an
 * ItemClickListener carrying this adapter and the row's position.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.language.LanguageScreenCallback
import app.language.LocaleItem
import app.ui.binding.ItemBinding
import app.util.Utils
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.activity.language.LanguageScreen
import com.airbnb.lottie.LottieAnimationView
import app.ui.ViewHelpers
import androidx.viewbinding.ViewBindings

class LanguageAdapter(
    val context: LanguageScreen,
    var isAnimationRunning: Boolean,
    val locale: List<LocaleItem>,
    val onCategorySelected: LanguageScreenCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * -1 means no row is selected, since no position matches it.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int {
        return locale.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LanguageViewHolder
        val binding = viewHolder.binding
        // The binding's first view is cast to LottieAnimationView in every branch below.
        val lottieAnimationView = binding.first

        // The pointing animation is only shown on the first row while it is enabled
        if (isAnimationRunning) {
            if (position == 0) {
                lottieAnimationView as LottieAnimationView
                ViewHelpers.visible(lottieAnimationView)
            } else {
                lottieAnimationView as LottieAnimationView
                ViewHelpers.gone(lottieAnimationView)
            }
        } else {
            lottieAnimationView as LottieAnimationView
            ViewHelpers.gone(lottieAnimationView)
        }
        val localeItem = locale[position]
        val textView = binding.fifth as TextView

        // With a translated name the row shows the native name followed by the translated one in
        // parentheses, e.g. nativeName "A" and translatedName "B" give "A (B)"; otherwise only the
        // native name is shown.
        val textToSet: String = if (localeItem.translatedNameResId != null) {
            val nativeName = context.getString(localeItem.nameResId)
            val translatedName =
                context.getString(localeItem.translatedNameResId ?: R.string.lang_name)
            Utils.concatFour(nativeName, " (", translatedName, ")")
        } else {
            context.getString(localeItem.nameResId)
        }
        textView.text = textToSet
        (binding.second as ImageView).setBackgroundResource(localeItem.drawableIconResId)
        // The listener keeps the position this row had when it was bound.
        viewHolder.itemView.setOnClickListener(ItemClickListener(this, position))
        val constraintLayout = binding.fourth as ConstraintLayout
        // Every row is first reset to the unselected backgrounds because holders are reused, so a
        // row that was highlighted before loses that look unless it matches below.
        constraintLayout.setBackgroundResource(R.drawable.light_text_button_bg)
        (binding.third as ImageView).setBackgroundResource(R.drawable.padding)
        // Only the row at selectedPosition gets the selected backgrounds; with -1, no row does.
        if (selectedPosition == position) {
            val selectedBinding = viewHolder.binding
            val constraintLayout1 = selectedBinding.fourth as ConstraintLayout
            constraintLayout1.setBackgroundResource(R.drawable.text_button_bg)
            (selectedBinding.third as ImageView).setBackgroundResource(R.drawable.close_padding)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_layout, parent, false)
        // i holds the id of the child being looked up, so each failure names the missing view;
        // e.g. if animView and containerLayout exist but icon does not, the message names icon.
        var i = R.id.animView
        val lottieAnimationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animView)
        return if (lottieAnimationView != null) {
            i = R.id.containerLayout
            val constraintLayout = ViewBindings.findChildViewById(view, R.id.containerLayout) as ConstraintLayout?
            if (constraintLayout != null) {
                i = R.id.icon
                val imageView = ViewBindings.findChildViewById(view, R.id.icon) as ImageView?
                if (imageView != null) {
                    i = R.id.languageNameTextView
                    val textView = ViewBindings.findChildViewById(view, R.id.languageNameTextView) as TextView?
                    if (textView != null) {
                        i = R.id.selectedIcon
                        val imageView1 = ViewBindings.findChildViewById(view, R.id.selectedIcon) as ImageView?
                        if (imageView1 != null) {
                            // All five children exist here; the root must be a ConstraintLayout or
                            // the cast throws.
                            val binding = ItemBinding(
                                view as ConstraintLayout,
                                lottieAnimationView as LottieAnimationView,
                                constraintLayout,
                                imageView,
                                textView,
                                imageView1
                            )
                            // The binding is assigned after construction, because the holder is
                            // built from the plain view.
                            LanguageViewHolder(view).apply {
                                this.binding = binding
                            }
                        } else {
                            throw NullPointerException(
                                "Missing required view with ID: " +
                                    view.resources.getResourceName(
                                        i
                                    )
                            )
                        }
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: " +
                                view.resources.getResourceName(
                                    i
                                )
                        )
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(
                                i
                            )
                    )
                }
            } else {
                throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(
                            i
                        )
                )
            }
        } else {
            // Reached when the first lookup, animView, fails.
            throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(
                        i
                    )
            )
        }
    }
}
