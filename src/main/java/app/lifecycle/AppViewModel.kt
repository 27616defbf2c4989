package app.lifecycle

import androidx.lifecycle.ViewModel as Z_2

/**
 * Declares no members of its own; all behaviour comes from Z_2.
 */
class AppViewModel : Z_2()
