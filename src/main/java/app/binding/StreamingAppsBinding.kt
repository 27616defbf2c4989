package app.binding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** View binding of streaming_apps_views (the apps dialog, StreamingAppsFragment). */
class StreamingAppsBinding(
    @JvmField val recycler: RecyclerView,
    @JvmField val backgroundView: ImageView,
    @JvmField val closeDialogIcon: ImageView,
    @JvmField val root: ConstraintLayout
)
