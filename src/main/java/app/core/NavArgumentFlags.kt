package app.core

/** A navigation argument as the argument check reads it: whether it is nullable and whether it has a default value. */
class NavArgumentFlags(@JvmField val isNullable: Boolean, @JvmField val hasDefaultValue: Boolean)
