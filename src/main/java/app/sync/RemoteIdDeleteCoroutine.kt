/*
 * Emits the progress of deleting one remote by id into a flow collector. It emits StartResult
 * first, then a SuccessResult with the value from FlowUtils.perform as an Int.
 */
package app.sync

import app.delivery.FailureResult
import app.delivery.StartResult
import app.delivery.SuccessResult
import app.persistence.FlowUtils
import app.recent.DeleteMelleTraById
import app.text.StringFormatter
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

class RemoteIdDeleteCoroutine(
    private val holder: RecentRemoteUseCase,
    private val id: Int
) {

    suspend fun invoke(collector: FlowCollector<Any?>) {
        try {
            collector.emit(StartResult())

            val result = FlowUtils.perform(
                holder.repository.dao.database,
                DeleteMelleTraById(id),
                false,
                true
            )

            // The result is read as any Number, so a Long 1 becomes 1.
            collector.emit(SuccessResult((result as Number).toInt()))

        } catch (e: IOException) {

            val message = StringFormatter.concat(
                "Couldn't delete remote from database: ",
                e.localizedMessage
            )

            collector.emit(FailureResult(message))
        }
    }
}
