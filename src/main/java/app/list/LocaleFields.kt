package app.list

import app.language.Locale

/** The language's own name (a string resource), as the language adapter reads it. */
val Locale.nameResId: Int get() = name

/** Its name in English (a string resource), or null for English itself. */
val Locale.translatedNameResId: Int? get() = translatedName

/** Its flag (a drawable). */
val Locale.drawableIconResId: Int get() = drawableIcon
