package app.delivery

import listener.ResultListener

/** Hands [error] to [listener] when run. */
class ReportExceptionTask(private val listener: ResultListener, private val error: Exception) : Runnable {
    override fun run() = listener.onError(error)
}

/** Hands [result] to [listener] when run. */
class SendResultTask(private val listener: ResultListener, private val result: Any?) : Runnable {
    override fun run() = listener.onResult(result)
}
