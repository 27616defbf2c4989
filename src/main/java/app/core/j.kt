package app.core

/** A navigation argument as the argument check reads it: b = nullable, c = has a default value. */
class j(@JvmField val b: Boolean, @JvmField val c: Boolean)
