package app.ui.main

import android.app.Activity

/** Hands the main activity to the update controller, which shows its install dialog on it. */
class ActivityHolder(@JvmField val activity: Activity?)
