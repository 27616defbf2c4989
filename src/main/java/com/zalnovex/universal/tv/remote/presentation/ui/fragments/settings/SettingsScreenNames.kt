package com.zalnovex.universal.tv.remote.presentation.ui.fragments.settings

import dagger.hilt.android.internal.managers.FragmentComponentManager
import ui.UiHelpers

/** Hilt's fragment component manager's one method, under the name the settings screen calls. */
fun FragmentComponentManager.component(): Any = generatedComponent()

/** Hilt's Preconditions.checkState, where the Hilt screens call it on UiHelpers. */
fun UiHelpers.checkState(condition: Boolean, message: String) =
    dagger.hilt.internal.Preconditions.checkState(condition, message)
