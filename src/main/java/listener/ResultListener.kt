package listener

/** Receives the outcome of a piece of work: a result, or the exception that ended it. */
interface ResultListener {
    fun onResult(result: Any?)

    fun onError(error: Exception)
}
