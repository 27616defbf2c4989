package locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Puts the stored app language on a context before an activity attaches to it. */
object LocaleHelper {
    /** A null language (no preferences yet) leaves the context as it is. */
    @JvmStatic
    fun setLocale(context: Context, language: String?) {
        if (language == null) return
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
}
