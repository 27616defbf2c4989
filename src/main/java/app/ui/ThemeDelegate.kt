package app.ui

import android.content.Context

/** The AppCompat delegate a night-mode receiver binding registers on: its [context] receives the broadcasts. */
open class ThemeDelegate(@JvmField val context: Context)
