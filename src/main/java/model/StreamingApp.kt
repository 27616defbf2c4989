package model

/**
 * A tile of the TV's streaming-apps grid: the app's name (a string resource), its icon (a
 * drawable) and the deep link that opens it on the TV. The grid's adapter reads them as labelRes,
 * iconRes and packageName.
 */
data class StreamingApp(val name: Int, val icon: Int, val link: String) {
    val labelRes: Int get() = name
    val iconRes: Int get() = icon
    val packageName: String get() = link
}
