package app.delivery

/** Failure with an arbitrary message. */
class FailureResult(message: String) : UseCaseResult(null, message)
