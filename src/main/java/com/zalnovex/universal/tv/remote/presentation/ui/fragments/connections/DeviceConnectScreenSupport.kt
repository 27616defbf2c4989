package com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections

import android.content.Context
import app.connect.lambdas.DeviceConnectScreenArgs
import app.list.AppListAdapter
import com.zalnovex.universal.tv.remote.RemoteApp

/** The brand the screen was opened for (android_tv, roku_tv, bluetooth_tv), as the screen reads it. */
val DeviceConnectScreenArgs.tvType: String? get() = brandName

/** The purchase state: whether the user has the pro version (preferences' tv-pro-user). */
class PurchaseState {
    fun isPurchased(): Boolean = RemoteApp.preferences?.isTvProUser() == true
}

/** The app's purchase state as the connect screen reads it; null before the app has its preferences. */
val RemoteApp.Companion.appInstance: PurchaseState?
    get() = if (RemoteApp.preferences != null) PurchaseState() else null

/** The list adapter's context, as the connect screen names it. */
var AppListAdapter.mCtx: Context
    get() = context
    set(value) {
        context = value
    }

/** The list adapter's row click, as the connect screen names it. */
var AppListAdapter.onItemClick: Function1<Any, Any?>
    get() = listener
    set(value) {
        listener = value
    }
