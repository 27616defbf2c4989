/*
 * Runs one deferred action per instance: run picks a branch by the integer type code and casts
 * data and extra to whatever that branch expects. SerialExecutor builds codes 0 and 13, which run
 * a runnable and then advance its queue. The other branches pass values to callbacks, cancel or
 * stop work, fill provider slots, finish a job, set thread settings, open a screen, connect a
 * Bluetooth device or raise a priority. Nothing is stored beyond the three constructor values, so
 * each run depends only on them.
 */
package app.dispatch

import androidx.room.RoomSQLiteQuery
import android.app.job.JobParameters
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.bluetooth.BluetoothDevice
import android.os.Build
import android.os.StrictMode
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.ImageView
import androidx.work.impl.WorkDatabase
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.activity.overlaypermissiontotorial.OverlayTutorialScreen
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.adview.a_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.nativeAd.b_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.connectsdk.service.webos.lgcast.screenmirroring.uibc.UibcAppEventDispatcher
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import support.BluetoothSupport
import d.ViewModelHolder
import d.ViewState
import d.ViewStateCommand
import i6.ProviderList
import i6.ProviderSlot
import H6.Provider
import j1.WorkerHolder
import j1.WorkManagerImpl
import r1.WorkControl
import j6.ThreadConfig
import j6.TaskResult
import B1.ResultHolder
import androidx.fragment.app.strictmode.Violation
import o6.PreferenceStore
import o1.Listener
import p1.ChangeEvent
import u6.CallbackHolder
import q6.WorkDbCallback
import w9.FlowUtils
import v6.SchedulerTask
import a4.Priority
import d4.TransportContext
import d4.TransportRuntime

/**
 * Runs one of several small deferred actions, chosen by [type], on [data] and [extra].
 */
class DispatchTask(
    val type: Int,
    val data: Any?,
    val extra: Any?
) : Runnable {

    /**
     * Reorders its arguments, so the runnable becomes data and the first argument becomes extra.
     * For example, DispatchTask(exe, r, 0) equals DispatchTask(0, r, exe).
     */
    constructor(extra: Any?, runnable: Runnable, type: Int) : this(type, runnable, extra)

    /**
     * Each branch casts without checking. If data or extra has the wrong type for the code, a
     * ClassCastException is thrown. Any code that is not listed, including values above 26, falls
     * to the final else branch.
     */
    override fun run() {
        when (type) {
            // Calls scheduleNext in finally, so the executor's queue keeps moving even when the
            // runnable throws. Without this call the next queued task would never be handed to the
            // delegate.
            13 -> {
                val work = data as Runnable
                val exe = extra as SerialExecutor
                try {
                    work.run()
                } finally {
                    exe.scheduleNext()
                }
            }

            1 -> {
                val cb = data as ResourcesCompat.FontCallback
                val typeface = extra as Typeface

                cb.onFontRetrieved(typeface)
            }

            // The work id is passed to the cancel call as its UUID string form.
            25 -> {
                val manager = data as WorkManagerImpl
                val wId = extra as UUID
                FlowUtils.cancelWork(manager, wId.toString())
            }

            // Looks up ids of work that carries the bound tag and whose state is not in the listed
            // set, then cancels each one by id.
            26 -> {
                val wdb = data as WorkDatabase
                val manager = extra as WorkManagerImpl
                val pDao = wdb.z()
                val sql = RoomSQLiteQuery.acquire(
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)", 1)
                sql.bindString(1, "offline_ping_sender_work")
                val db = pDao.database
                db.assertNotSuspendingTransaction()
                val c = FlowUtils.query(db, sql)
                // The list is sized from the cursor's row count. The cursor is closed and the
                // pooled query released in finally, so both are freed before any cancellation
                // starts. If no rows match, the loop cancels nothing.
                val list = try { val ids = ArrayList<String>(c.count)
                    while (c.moveToNext()) ids.add(c.getString(0))
                    ids
                }
                finally { c.close(); sql.release() }
                for (id in list) FlowUtils.cancelWork(manager, id)
            }

            11 -> {
                val dispatcher = data as UibcAppEventDispatcher
                val event = extra as KeyEvent
                UibcAppEventDispatcher.d(dispatcher, event)
            }

            // A slot can take a provider only once. A second call throws before it takes the lock.
            14 -> {
                val slot = data as ProviderSlot
                val provider = extra as Provider<Any>
                if (slot.delegate !== ProviderSlot.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Under the slot's monitor it takes the waiting handler, clears it and installs
                // the provider as delegate. The handler is then called after the monitor is
                // released.
                val handler = synchronized(slot) {
                    val current = slot.handler
                    slot.handler = null
                    slot.delegate = provider
                    current
                }
                handler!!.handle(provider)
            }

            15 -> {
                val list = data as ProviderList
                val provider = extra as Provider<Any>
                synchronized(list) {
                    // Before values exist, the provider waits in pending. After that,
                    // provider.get() is called inside the lock and its result is appended.
                    if (list.values == null) {
                        list.pending.add(provider)
                    } else {
                        list.values!!.add(provider.get())
                    }
                }
            }

            16 -> {
                val holder = data as WorkerHolder
                val spec = extra as r1.j
                // Every listener hears that the spec was executed with false, in list order, while
                // the holder's lock is held.
                synchronized(holder.lock) {
                    for (listener in holder.listeners) {
                        listener.onExecuted(spec, false)
                    }
                }
            }

            17 -> {
                val marker = JobInfoSchedulerService.a
                val service = data as JobInfoSchedulerService
                val params = extra as JobParameters
                service.jobFinished(params, false)
            }

            // Thread priority and any StrictMode policy are applied to the current thread before
            // the runnable runs. They stay set after it returns.
            18 -> {
                val work = data as Runnable
                val config = extra as ThreadConfig
                android.os.Process.setThreadPriority(config.priority)
                val policy = config.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                work.run()
            }

            // The callable's return value completes the result. Any Exception goes to setException
            // instead. Throwables that are not Exceptions propagate out of run.
            19 -> {
                val callable = data as Callable<*>
                val future = (extra as ResultHolder<*>).result as TaskResult
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }

            20 -> {
                val wrapper = data as C3.c_2
                val request = extra as j1.i_2
                (wrapper.c as WorkControl).stopWork(request, 3)
            }

            // The intent is built with the activity as its context but is started through the
            // remote control screen.
            3 -> {
                val act = data as AppCompatActivity
                val control = extra as RemoteControlScreen
                val nav = Intent(act, OverlayTutorialScreen::class.java)
                nav.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                nav.addFlags(0x10810000)
                nav.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                control.startActivity(nav)
            }

            // Codes 4 through 11 only pass data and extra to a static helper of the data's class
            // or a utility. Their effect lies entirely in those helpers.
            4 -> {
                val activity = data as AppLovinFullscreenActivity
                val timeout = extra as Long
                AppLovinFullscreenActivity.b(activity, timeout)
            }

            5 -> {
                val adView = data as a_2
                val event = extra as MotionEvent
                a_2.a(adView, event)
            }

            6 -> {
                val adView = data as a_2
                val webView = extra as WebView
                a_2.t(adView, webView)
            }

            7 -> {
                val adView = data as a_2
                val ad = extra as AppLovinAd
                a_2.n(adView, ad)
            }

            8 -> {
                val loader = data as b_2
                val ad = extra as AppLovinNativeAdImpl
                b_2.e(loader, ad)
            }

            9 -> {
                val imageView = data as ImageView
                val bitmap = extra as Bitmap
                ImageViewUtils.b(imageView, bitmap)
            }

            10 -> {
                val listener = data as AppLovinAdapterAdViewListener
                val ad = extra as AppLovinAd
                AppLovinAdapterAdViewListener.a(listener, ad)
            }

            // Attempts an HID connection to the device's address through the view model's
            // connection repository.
            2 -> {
                val act = data as MainActivity
                val device = extra as BluetoothDevice
                val viewModel = act.viewModel
                val deviceAddress = device.getAddress()
                val type = MainActivity.Companion.connectedFromNotification
                val useCase = viewModel.connectionUseCase
                try {
                    val hidManager = useCase.repository.connector
                    val sdk = Build.VERSION.SDK_INT
                    // The connection path needs API level 28 or higher and the connect permission.
                    // targetDevice is set to whatever the adapter returns, even null, but connect
                    // is only called for a resolved device. Any Exception is swallowed, so a
                    // failure leaves no trace.
                    if (sdk >= 28 && BluetoothSupport.hasConnectPermission(hidManager.context)) {
                        val hidDevice = hidManager.hidDevice
                        if (hidDevice != null && sdk >= 28) {
                            val remote = hidManager.adapter?.getRemoteDevice(deviceAddress)
                            hidManager.targetDevice = remote
                            if (remote != null) {
                                hidDevice.connect(remote)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }

            // Logs the fragment name, then rethrows the violation, so this branch always ends in
            // an exception.
            21 -> {
                val name = data as String
                val violation = extra as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $name", violation)
                throw violation
            }

            // Stores false under the given key.
            22 -> {
                val store = data as PreferenceStore
                val key = extra as String
                store.put(key, false)
            }

            // Every listener receives the event's state, in list order.
            23 -> {
                val listeners = data as List<Listener>
                val event = extra as ChangeEvent
                for (listener in listeners) {
                    listener.onChanged(event.state)
                }
            }

            // Passes the holder's name as the table and the list as payload to the stored
            // callback.
            24 -> {
                val wrapper = data as CallbackHolder
                val observers = wrapper.callback as WorkDbCallback
                val table = wrapper.name as String
                val payload = extra as List<*>
                observers.onResult(table, payload)
            }

            // Does the same as code 13, for executors in mode 0.
            0 -> {
                val work = data as Runnable
                val exe = extra as SerialExecutor
                try {
                    work.run()
                } finally {
                    exe.scheduleNext()
                }
            }

            // Registers a fresh command built from the state and the holder as an observer on the
            // holder's registry.
            12 -> {
                val holder = data as ViewModelHolder
                val state = extra as ViewState
                val type = ViewModelHolder.sequence
                holder.registry.addObserver(ViewStateCommand(0, state, holder))
            }

            else -> {
                // Takes the task's transport context, makes a copy at HIGHEST priority and passes
                // it with 1 to the runtime member. Exceptions are swallowed.
                val scheduler = data as SchedulerTask
                val latch = extra as CountDownLatch
                try {
                    val helper = scheduler.transport
                    val prio = Priority.HIGHEST
                    val helper_ref = helper.transportContext as TransportContext
                    val context = helper_ref.withPriority(prio)
                    TransportRuntime.getInstance().d.a(context, 1)
                } catch (e: Exception) {
                }
                // Counted down after the try block, so a thread waiting on the latch is released
                // whether or not the call failed.
                latch.countDown()
            }
        }
    }
}
