package model

/** A row of the settings list: its icon (a drawable) and its title (a string resource, which also tells which action the row runs). */
class SettingItem(val iconRes: Int, val titleRes: Int) {
    val labelRes: Int get() = titleRes
}
