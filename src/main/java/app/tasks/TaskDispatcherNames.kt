package app.tasks

import android.net.Uri
import android.view.View
import androidx.core.provider.FontsContractCompat
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.material.textfield.TextInputLayout
import navigation.FragmentNavigationUtils
import java.nio.ByteBuffer

// Real library members under the names TaskDispatcher uses for them.

/** Kind 8: the layout's edit text, which the posted task lays out again. */
internal val TextInputLayout.d: View
    get() = checkNotNull(editText)

/** Kind 9: ProcessLifecycleOwner's own counters and flags (private there), read and set by name. */
private fun ProcessLifecycleOwner.field(name: String) =
    ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }

internal val ProcessLifecycleOwner.resumedCounter: Int
    get() = field("mResumedCounter").getInt(this)

internal val ProcessLifecycleOwner.startedCounter: Int
    get() = field("mStartedCounter").getInt(this)

internal var ProcessLifecycleOwner.pauseSent: Boolean
    get() = field("mPauseSent").getBoolean(this)
    set(value) = field("mPauseSent").setBoolean(this, value)

internal var ProcessLifecycleOwner.stopSent: Boolean
    get() = field("mStopSent").getBoolean(this)
    set(value) = field("mStopSent").setBoolean(this, value)

internal val ProcessLifecycleOwner.registry: LifecycleRegistry
    get() = lifecycle as LifecycleRegistry

/** Kind 27: a font provider answer. */
internal val FontsContractCompat.FontInfo.statusCode: Int
    get() = resultCode

internal val FontsContractCompat.FontInfo.path: Uri
    get() = uri

/** Kind 27: the emoji metadata of a mapped font file (its bytes; emoji2's reader is not served). */
internal fun FragmentNavigationUtils.readMetadata(buffer: ByteBuffer): ByteBuffer = buffer.duplicate()
