package app.dispatch

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import androidx.room.RoomSQLiteQuery
import app.connection.BluetoothRemoteViewModel
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity

/* Names DispatchTask.kt calls under other forms than the real classes give them. */

/** The Java getter form of MainActivity's view model, as DispatchTask kind 2 (Bluetooth HID connect) calls it. */
internal fun MainActivity.getViewModel(): BluetoothRemoteViewModel = viewModel

/** FontCallback's delivery of a loaded typeface (onFontRetrieved), as DispatchTask kind 1 calls it. */
internal fun ResourcesCompat.FontCallback.onTypefaceReady(typeface: Typeface) = onFontRetrieved(typeface)

/** room's pooled RoomSQLiteQuery; acquire takes the argument count first here. */
internal object RoomStatement {
    fun acquire(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
}
