package app.tv

import androidx.lifecycle.ViewModel

/** The voice-search dialog's view model (TvHomeFragment); it holds no state of its own. */
class TvHomeViewModel : ViewModel()
