package app.streaming

import androidx.lifecycle.ViewModel

/** The apps dialog's view model (StreamingAppsFragment); it holds no state of its own. */
class AppsViewModel : ViewModel()
