package app.lifecycle

import androidx.lifecycle.ViewModel

/**
 * Declares no members of its own; all behaviour comes from ViewModel.
 */
class AppViewModel : ViewModel()
