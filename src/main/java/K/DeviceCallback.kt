package K

/** core's ResourcesCompat.FontCallback under its shrunk name (DispatchTask kind 1 delivers a loaded typeface to it). */
typealias DeviceCallback = androidx.core.content.res.ResourcesCompat.FontCallback
