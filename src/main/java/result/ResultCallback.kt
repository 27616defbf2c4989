package result

/** The activity-result callback, under the name the permission result callback implements. */
typealias ResultCallback<O> = androidx.activity.result.ActivityResultCallback<O>
