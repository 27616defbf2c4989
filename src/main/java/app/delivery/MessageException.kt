package app.delivery

/** Failure with an arbitrary message. */
class MessageException(message: String) : FailureBase(null, message)
