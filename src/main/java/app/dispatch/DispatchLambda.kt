/*
 * Bundles thirteen single-argument function bodies behind one (Any?) -> Any? type and picks one by
 * the integer fixed at construction. Each branch casts its argument to the type it expects, so
 * pairing a case number with the wrong argument throws ClassCastException. The branches cover
 * SQLite work on Room statements and connections (stepping, collecting ids, clearing and reading
 * the recent_remotes table), opening a streaming app on the connected TV, padding a string,
 * drawing a random number, coroutine-context lookups and input-event handlers. Statements prepared
 * inside a branch are closed there in finally, while statements passed in are left open for the
 * caller.
 */
package app.dispatch

import android.view.MotionEvent
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.tvremote.SendAppLinkCommand
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.launch
import model.StreamingApp
import app.entity.RecentRemote
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random

/**
 * Several single-argument lambdas merged into one class; [caseId] selects the body that runs.
 */
class DispatchLambda(@JvmField val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
// Cases 0 to 11 are matched explicitly, and any other value, negative ones included, falls through
// to the else branch that reads recent remotes.
when (this.caseId) {
            0 -> {
                val stmt = p1 as SQLiteStatement
                // Steps once and returns the Boolean from step(), which is true when a row is
                // available and false when the statement is done.
                return stmt.step()
            }
            1 -> {
                val _stmt = p1 as SQLiteStatement
                // Reads column 0 of every row as a Long narrowed to Int, so repeated values
                // collapse into one set entry and an empty result gives an empty set.
                val _result = buildSet {
                    while (_stmt.step()) {
                        add(_stmt.getLong(0).toInt())
                    }
                }
                return _result
            }
            2 -> {
                val apps = p1 as StreamingApp
                val appPackage = apps.packageName
                // The app link is sent only while MainActivity reports a connection; otherwise
                // nothing happens and Unit is still returned.
                if (MainActivity.isConnected) {
                    // Runs in a new scope on the IO dispatcher, and this branch returns without
                    // waiting for the command to finish.
                    CoroutineScope(Dispatchers.IO).launch(
                        block = SendAppLinkCommand(appPackage, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
            3 -> {
                val it = p1 as String
                // Blank strings shorter than 4 become exactly four spaces, longer blank strings
                // stay unchanged, and any other string gets four leading spaces: "" gives "    ",
                // five spaces stay five spaces, and "abc" gives "    abc".
                return if (it.isBlank()) if (it.length < 4) "    " else it else "    $it"
            }
            4 -> {
                // random value in the range [65536, Int.MAX_VALUE]
                return Random.nextInt(2147418112) + 65536
            }
            5 -> {
                // Returns a Boolean, true only for a null argument.
                return p1 == null
            }
            6 -> {
                val it = p1 as CoroutineContext.Element
                // The safe cast yields null when the context element is not a dispatcher.
                return it as? CoroutineDispatcher
            }
            7 -> {
                val it = p1 as CoroutineContext.Element
                // As in case 6, but it yields only executor-backed dispatchers, and null for
                // anything else.
                return it as? ExecutorCoroutineDispatcher
            }
            8 -> {
                p1 as Unit
                android.util.Log.d("tUiUtilsClicks", "Drop click event.")
                return Unit
            }
            9 -> {
                val event = p1 as MotionEvent
                // Always reports the motion event as not consumed.
                return false
            }
            10 -> {
                val event = p1 as MotionEvent
                return Unit
            }
            11 -> {
                val _connection = p1 as SQLiteConnection
                // Deletes every row without a WHERE clause; on an empty table the changed-row
                // count below is 0.
                val _stmt = _connection.prepare("DELETE FROM recent_remotes")
                try {
                    _stmt.step()
                    // getTotalChangedRows reads the connection's change count after the delete,
                    // which gives how many rows were removed.
                    return getTotalChangedRows(_connection)
                } finally {
                    // Closing in finally frees the statement even when step() throws.
                    _stmt.close()
                }
            }
            else -> {
                val fstmt = p1
                // Rows come back most recently used first, because lastUsed is sorted descending.
                val sql = "SELECT * FROM recent_remotes ORDER BY lastUsed DESC"
                val _stmt = (fstmt as SQLiteConnection).prepare(sql)
                try {
                    // Column positions are looked up once before the loop, and a missing column
                    // throws at this point rather than on a later read.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfRemoteName = getColumnIndexOrThrow(_stmt, "remoteName")
                    val _columnIndexOfRemoteType = getColumnIndexOrThrow(_stmt, "remoteType")
                    val _columnIndexOfRemoteIp = getColumnIndexOrThrow(_stmt, "remoteIp")
                    val _columnIndexOfBlueToothDeviceMac = getColumnIndexOrThrow(_stmt, "blueToothDeviceMac")
                    val _columnIndexOfLastUsed = getColumnIndexOrThrow(_stmt, "lastUsed")
                    val _result = mutableListOf<RecentRemote>()
                    // Each column is checked with isNull before it is read, so SQL NULL becomes a
                    // Kotlin null instead of a 0 or an empty value.
                    while (_stmt.step()) {
                        val _item: RecentRemote
                        val _tmpId: Int?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            // The id is stored as a 64-bit integer and narrowed with toInt(), so
                            // values outside the Int range wrap.
                            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        }
                        val _tmpRemoteName: String?
                        if (_stmt.isNull(_columnIndexOfRemoteName)) {
                            _tmpRemoteName = null
                        } else {
                            _tmpRemoteName = _stmt.getText(_columnIndexOfRemoteName)
                        }
                        val _tmpRemoteType: String?
                        if (_stmt.isNull(_columnIndexOfRemoteType)) {
                            _tmpRemoteType = null
                        } else {
                            _tmpRemoteType = _stmt.getText(_columnIndexOfRemoteType)
                        }
                        val _tmpRemoteIp: String?
                        if (_stmt.isNull(_columnIndexOfRemoteIp)) {
                            _tmpRemoteIp = null
                        } else {
                            _tmpRemoteIp = _stmt.getText(_columnIndexOfRemoteIp)
                        }
                        val _tmpBlueToothDeviceMac: String?
                        if (_stmt.isNull(_columnIndexOfBlueToothDeviceMac)) {
                            _tmpBlueToothDeviceMac = null
                        } else {
                            _tmpBlueToothDeviceMac = _stmt.getText(_columnIndexOfBlueToothDeviceMac)
                        }
                        val _tmpLastUsed: Long?
                        if (_stmt.isNull(_columnIndexOfLastUsed)) {
                            _tmpLastUsed = null
                        } else {
                            _tmpLastUsed = _stmt.getLong(_columnIndexOfLastUsed)
                        }
                        _item = RecentRemote(_tmpId,_tmpRemoteName,_tmpRemoteType,_tmpRemoteIp,_tmpBlueToothDeviceMac,_tmpLastUsed)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
