package app.delivery

/**
 * What the recent-remotes use cases emit: StartResult while working, SuccessResult with the
 * number of rows changed, or a failure with its message (FailureResult).
 */
open class UseCaseResult(@JvmField val data: Any?, @JvmField val message: String?)

class StartResult : UseCaseResult(null, null)

class SuccessResult(data: Any?, message: String? = null) : UseCaseResult(data, message)
