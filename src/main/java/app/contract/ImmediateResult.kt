package app.contract

import androidx.activity.result.contract.ActivityResultContract

/** An activity-result contract's synchronous result, under the name the recovered code uses. */
typealias ImmediateResult = ActivityResultContract.SynchronousResult<*>
