package compat

/** androidx ContextCompat under the name the Bluetooth remote reads its tab drawables with (ResourceCompat.getDrawable). */
typealias ResourceCompat = androidx.core.content.ContextCompat
