package com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote

import app.hid.KeyReports
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity

/**
 * One key press of the Bluetooth remote: the key's report, then the release report, to the TV the
 * app's HID connector is connected to (nothing is sent without one).
 */
internal fun MainActivity.sendKeyEvent(report: ByteArray) {
    viewModel.sendReport(report)
    viewModel.sendReport(KeyReports.releaseReport())
}
