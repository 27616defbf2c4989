package app.hid

/** The report that releases every key (BluetoothTouchListener sends it after a press). */
object HidReports {
    @JvmStatic
    fun defaultReport(): ByteArray = KeyReports.releaseReport()
}
