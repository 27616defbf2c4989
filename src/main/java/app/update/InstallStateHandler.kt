/*
 * Listens for Play Core install-state changes on behalf of an UpdateController. A downloaded
 * update shows an Install/Cancel dialog on the host's current activity, and an installed update
 * unregisters this listener from the host's update manager. The dialog appears only while the
 * host's activityHolder supplies an activity.
 */
package app.update

import app.ui.main.AlertDialogBuilder
import app.ui.main.DialogClickListener
import app.ui.main.DismissClickListener
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

class InstallStateHandler(private val host: UpdateController) : InstallStateUpdatedListener {

    override fun onStateUpdate(installState: InstallState) {
        // 11: update downloaded
        if (installState.installStatus() == 11) {
            // Nothing is shown if no holder or activity is available.
            host.activityHolder?.activity?.let {safeActivity ->
                val alertDialog = AlertDialogBuilder(safeActivity)
                    .setMessage("An update has just been downloaded")
                    .setPositiveButton("Install", DialogClickListener(safeActivity))
                    .setNegativeButton("Cancel", DismissClickListener())
                    .create()

                // Skips showing the dialog on an activity that is finishing or destroyed, where it
                // could not attach a window.
                if (!safeActivity.isFinishing && !safeActivity.isDestroyed) {
                    alertDialog.show()
                }
            }
        // 4: update installed
        } else if (installState.installStatus() == 4) {
            // Stops further state updates from reaching this handler once installation is done.
            host.updateManager.value.unregisterListener(this) // remove this as an update - listener
        } else {
            host.activityHolder?.activity?.let { safeActivity -> }
        }
    }
}
