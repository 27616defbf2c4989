package bindings

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View binding of the overlay-permission tutorial (activity_overlay_tutorial): the layout root, set as
 * the content view, and the view whose margins are cleared and whose tap closes the screen (the
 * screen passes the root for both).
 */
class TutorialBinding(val root: ConstraintLayout, val rootView: ConstraintLayout)
