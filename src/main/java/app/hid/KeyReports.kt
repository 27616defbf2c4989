package app.hid

import app.remote.actions.ResourceValues

/**
 * The Bluetooth remote's key reports: each is the 16-bit consumer-control usage of a key, low byte
 * first, as the HID descriptor (AnalyticsLogger.sdpDescriptor) declares them; all zeros releases
 * the key. The bytes come from ResourceValues kinds 7-26.
 */
object KeyReports {
    @JvmField val release: Lazy<Any?> = lazy(ResourceValues(7))
    @JvmField val selectReport: Lazy<Any?> = lazy(ResourceValues(9))
    @JvmField val upReport: Lazy<Any?> = lazy(ResourceValues(10))
    @JvmField val downReport: Lazy<Any?> = lazy(ResourceValues(11))
    @JvmField val leftReport: Lazy<Any?> = lazy(ResourceValues(12))
    @JvmField val rightReport: Lazy<Any?> = lazy(ResourceValues(13))
    private val playPauseReport: Lazy<Any?> = lazy(ResourceValues(14))
    private val volumeUpReport: Lazy<Any?> = lazy(ResourceValues(17))
    private val volumeDownReport: Lazy<Any?> = lazy(ResourceValues(18))
    private val muteReport: Lazy<Any?> = lazy(ResourceValues(19))
    private val channelUpReport: Lazy<Any?> = lazy(ResourceValues(22))
    private val channelDownReport: Lazy<Any?> = lazy(ResourceValues(23))
    private val homeReport: Lazy<Any?> = lazy(ResourceValues(24))
    private val backReport: Lazy<Any?> = lazy(ResourceValues(25))
    private val powerReport: Lazy<Any?> = lazy(ResourceValues(26))

    @JvmStatic
    fun releaseReport(): ByteArray = release.value as ByteArray

    val ok: ByteArray get() = selectReport.value as ByteArray
    val up: ByteArray get() = upReport.value as ByteArray
    val down: ByteArray get() = downReport.value as ByteArray
    val left: ByteArray get() = leftReport.value as ByteArray
    val right: ByteArray get() = rightReport.value as ByteArray
    val playPause: ByteArray get() = playPauseReport.value as ByteArray
    val volumeUp: ByteArray get() = volumeUpReport.value as ByteArray
    val volumeDown: ByteArray get() = volumeDownReport.value as ByteArray
    val mute: ByteArray get() = muteReport.value as ByteArray
    val channelUp: ByteArray get() = channelUpReport.value as ByteArray
    val channelDown: ByteArray get() = channelDownReport.value as ByteArray
    val home: ByteArray get() = homeReport.value as ByteArray
    val back: ByteArray get() = backReport.value as ByteArray
    val power: ByteArray get() = powerReport.value as ByteArray

    /** The menu and settings keys have no report among ResourceValues' kinds: Menu (0x0040) and AC Properties (0x0209). */
    val menu: ByteArray get() = byteArrayOf(0x40, 0)
    val settings: ByteArray get() = byteArrayOf(0x09, 0x02)
}
