/*
 * Immutable state holder whose list defaults to empty; equality compares the list contents.
 */
package app.language

data class LanguageState(val randomFiles: List<Any?> = emptyList())
