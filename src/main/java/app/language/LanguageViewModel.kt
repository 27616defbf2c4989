/*
 * Builds a fixed list of language-picker entries and, on construction, marks the one matching the
 * language code saved under "Language" in RemoteApp.preferences, exposing it as selectedLanguage.
 * Each entry carries resource IDs plus a literal next-button label. Selection state lives in the
 * entries' own mutable isSelected flags, so screens reading this list see the same flags.
 */
package app.language

import androidx.lifecycle.ViewModel
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.RemoteApp

class LanguageViewModel : ViewModel() {

    /**
     * English sits at index 0 and is the fallback default in init; it is the only entry with no
     * translated name.
     */
    val languages = listOf(
        Locale(
            R.string.english, null,
            R.drawable.ic_english,
            nextBtnText = "Next"
        ),
        Locale(
            R.string.arabic, R.string.arabic_en,
            R.drawable.ic_arabic,
            nextBtnText = "التالي"
        ),
        Locale(
            R.string.portuguese, R.string.portuguese_en,
            R.drawable.ic_portuguese,
            nextBtnText = "Próximo"
        ),
        Locale(
            R.string.germany, R.string.germany_en,
            R.drawable.ic_germany,
            nextBtnText = "Nächste"
        ),
        Locale(
            R.string.hindi, R.string.hindi_en,
            R.drawable.ic_hindi,
            nextBtnText = "अगला"
        ),
        Locale(
            R.string.franch, R.string.franch_en,
            R.drawable.ic_franch,
            nextBtnText = "Suivant"
        ),
        Locale(
            R.string.italian, R.string.italian_en,
            R.drawable.ic_italian,
            nextBtnText = "Prossimo"
        ),
        Locale(
            R.string.indonesian, R.string.indonesian_en,
            R.drawable.ic_indonesian,
            nextBtnText = "Berikutnya"
        ),
        Locale(
            R.string.spanish, R.string.spanish_en,
            R.drawable.ic_spanish,
            nextBtnText = "Próximo"
        ),
        Locale(
            R.string.turkish, R.string.turkish_en,
            R.drawable.ic_turkish,
            nextBtnText = "Sonraki"
        ),
        Locale(
            R.string.vietnamese, R.string.vietnamese_en,
            R.drawable.ic_vietnames,
            nextBtnText = "Kế tiếp"
        )

    )

    /**
     * Declared without an initializer, so init must assign it before construction ends.
     */
    var selectedLanguage: Locale

    init {
        languages[0].isSelected = false
        // Gives selectedLanguage a value before the lookup, so it is set whichever branch below
        // runs.
        selectedLanguage = languages[0]
        // Select the entry matching the saved language code, falling back to English
        languages.find {

            // A null preferences object or an unknown code falls to the else branch, so both pick
            // English; for example "tr" matches the Turkish entry at index 9, while "ja" matches
            // English.
            when(RemoteApp.preferences?.getString("Language", "en")){
                "ar" -> it.name == R.string.arabic
                "de" -> it.name == R.string.germany
                "es" -> it.name == R.string.spanish
                "fr" -> it.name == R.string.franch
                "hi" -> it.name == R.string.hindi
                "in" -> it.name == R.string.indonesian
                "it" -> it.name == R.string.italian
                "pt" -> it.name == R.string.portuguese
                "tr" -> it.name == R.string.turkish
                "vi" -> it.name == R.string.vietnamese
                else -> it.name == R.string.english
            }


        }?.also {
            // Only the matched entry is flagged; every other entry keeps its default false.
            it.isSelected = true
            selectedLanguage = it
        } ?: run {
            // Runs only when find returns null, re-selecting the first entry.
            languages[0].isSelected = true
            selectedLanguage = languages[0]
        }
    }


}
