package main

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import app.ui.main.ActivityHolder
import app.update.UpdateController
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity

/**
 * The main activity's small actions: kind 0 asks for the notification permission (the permission dialog's
 * Continue), kind 1 creates the update controller, kind 2 the holder the update controller shows its dialog on.
 */
class MainActivityAction(private val activity: MainActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                @Suppress("UNCHECKED_CAST")
                (activity.resultLauncher as ActivityResultLauncher<String>).launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            Unit
        }
        1 -> UpdateController(activity)
        else -> ActivityHolder(activity)
    }
}
