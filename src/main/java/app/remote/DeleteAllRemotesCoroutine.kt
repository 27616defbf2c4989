/*
 * Runs a database write as a flow and reports its progress to the collector as a start, a success
 * carrying the write's integer result, or a failure with a message.
 */
package app.remote

import app.ads.bridge.DelegateWrapper
import app.data.UserRemoteRepository
import app.delivery.FailureResult
import app.delivery.StartResult
import app.delivery.SuccessResult
import app.dispatch.DispatchLambda
import app.persistence.FlowUtils
import app.text.StringFormatter
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

class DeleteAllRemotesCoroutine(
    private val repository: DelegateWrapper
) {
    suspend fun invoke(collector: FlowCollector<Any?>) {

        try {

            // StartResult is emitted before any database work begins.
            collector.emit(StartResult())

            // This cast and the Number cast below throw outside the catch, which handles only
            // IOException.
            val remoteRepository = repository.target as UserRemoteRepository

            // Runs DispatchLambda(11) on a writable connection inside a transaction, off the main
            // thread.
            val id = FlowUtils.perform(
                remoteRepository.dao.database,
                DispatchLambda(11),
                false,
                true
            )

            collector.emit(SuccessResult((id as Number).toInt()))

        } catch (e: IOException) {

            // The message joins a fixed prefix with the exception's localized message.
            val msg = StringFormatter.concat(
                "Couldn't delete remote from database: ",
                e.localizedMessage
            )

            collector.emit(FailureResult(msg))
        }
    }
}
