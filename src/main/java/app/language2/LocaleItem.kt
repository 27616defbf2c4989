package app.language2

/** A language as the language list's adapter names it. */
typealias LocaleItem = Locale
