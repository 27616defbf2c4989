package app.callback

import androidx.activity.result.ActivityResultCallback

/** An activity-result callback's delivery under the name CallbackRunnable calls it by. */
internal fun <O> ActivityResultCallback<O>.onResult(result: O) = onActivityResult(result)
