package app.language

import app.language.Locale
/** A language as the language list's adapter names it. */
typealias LocaleItem = Locale
