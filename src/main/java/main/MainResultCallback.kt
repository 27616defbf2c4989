package main

/** The main activity's permission-result callback (kind 0 overlay, else notification permission). */
typealias MainResultCallback<O> = app.ui.main.ActivityResultCallback<O>
