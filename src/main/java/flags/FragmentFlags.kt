package flags

import android.content.Context
import dagger.hilt.android.flags.FragmentGetContextFix

/** Hilt's fragment getContext-fix flag under the name the Bluetooth remote asks it by. */
object FragmentFlags {
    @JvmStatic
    fun isContextFixDisabled(context: Context?): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)
}
