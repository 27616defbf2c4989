/*
 * Immutable snapshot of one screen operation's flags, remote id or list, and error text.
 */
package app.melletra

data class MelleTraState(
    val isAdding: Boolean = false,
    val isLoading: Boolean = false,
    val isEditing: Boolean = false,
    val isSuccess: Boolean = false,
    val remoteId: Int? = null,
    val remoteList: List<Any>? = null,
    val error: String = ""
)
