/*
 * Builds one dependency per call, chosen by the integer id the provider was made with, so one
 * class serves as thirteen different injection providers. Each branch takes its own dependencies
 * from the shared AppComponent's providers at call time, so the build order follows the chain
 * those providers form. Nothing is cached here except the database, which is reused through a
 * lock-guarded static field on RemoteDatabase.
 */
package app.di

import com.zalnovex.universal.tv.remote.R
import javax.inject.Provider
import di.AppComponent
import android.bluetooth.BluetoothHidDeviceAppSdpSettings
import android.bluetooth.BluetoothManager
import android.content.Context
import analytics.AnalyticsLogger
import app.bluetooth.BluetoothConnector
import app.bluetooth.BluetoothInteractions
import app.data.BluetoothRepository
import app.data.DeviceStore
import app.data.UserRemoteRepository
import app.dialog.DialogUtils
import app.repository.BluetoothRepositoryHolder
import app.repository.RepositoryHolder
import app.repository.RepositoryHolderAlt
import buffers.InjectionContainer
import com.zalnovex.universal.tv.remote.data.db.RemoteDatabase
import androidx.room.Room

class ModuleProvider(private val container: AppComponent, private val providerId: Int) :
    Provider<Any?> {
    /**
     * Any id outside 0 to 12 throws an AssertionError carrying that id, so a provider made with a
     * wrong id fails on first use rather than at construction.
     */
    override fun get(): Any? {
        return when (providerId) {
            0 -> InjectionContainer()
            1 -> RepositoryHolderAlt(container.deviceStoreProvider.get())
            2 -> DeviceStore(container.bluetoothConnectorProvider.get())
            3 -> {
                val appModule = container.appModule
                val context = appModule.context
                DialogUtils.checkProvisionNotNull(context)
                BluetoothConnector(
                    context,
                    container.bluetoothAdapterProvider.get(),
                    container.sdpSettingsProvider.get()
                )
            }

            4 -> {
                val appModule = container.appModule
                val context = appModule.context
                DialogUtils.checkProvisionNotNull(context)
                // The cast throws if the system service is null or is not a BluetoothManager. The
                // adapter it yields can be null on devices without Bluetooth, which is why it is
                // checked next.
                val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                val adapter = manager.adapter
                DialogUtils.checkProvisionNotNull(adapter)
                adapter
            }

            5 -> {
                val appModule = container.appModule
                val context = appModule.context
                DialogUtils.checkProvisionNotNull(context)

                HidCompat.noop()
                // The cast assumes createSdpSettings returns a BluetoothHidDeviceAppSdpSettings,
                // and any other type throws ClassCastException here.
                val settings = HidCompat.createSdpSettings(
                    context.getString(R.string.hid_sdp_name),
                    AnalyticsLogger.sdpDescriptor,
                ) as BluetoothHidDeviceAppSdpSettings

                settings
            }

            6 -> BluetoothRepositoryHolder(container.bluetoothRepositoryProvider.get())
            7 -> BluetoothRepository(container.bluetoothInteractionsProvider.get())
            8 -> {
                val appModule = container.appModule
                val context = appModule.context
                DialogUtils.checkProvisionNotNull(context)
                BluetoothInteractions(context, container.bluetoothAdapterProvider.get())
            }

            9 -> UserRemoteRepository(container.melleTraDaoProvider.get())
            10 -> {
                val database = container.remoteDatabaseProvider.get()
                val dao = database.remoteDao()
                DialogUtils.checkProvisionNotNull(dao)
                dao
            }

            11 -> {
                val appModule = container.appModule
                val context = appModule.context
                DialogUtils.checkProvisionNotNull(context)
                // Double-checked creation of the shared database instance
                val current = RemoteDatabase.instance
                // This is the fast path: once the instance is set, later calls return it without
                // taking the lock.
                if (current == null) {
                    synchronized(RemoteDatabase.lock) {
                        var database = RemoteDatabase.instance
                        // The instance is checked again under the lock so that two threads which
                        // both saw null above build only one database, and the second thread gets
                        // the first one's instance.
                        if (database == null) {
                            val builder = Room.databaseBuilder(context, RemoteDatabase::class.java, "Tv_Remote_App.db")
                            // Room normally rejects queries on the main thread, and this setting
                            // lets them run there.
                            builder.allowMainThreadQueries()
                            // If the schema version changes and no migration is supplied, Room
                            // drops and recreates the tables, and the stored rows are lost.
                            builder.fallbackToDestructiveMigration()
                            database = builder.build() as RemoteDatabase
                            RemoteDatabase.instance = database
                        }
                        database
                    }
                } else {
                    current
                }
            }

            12 -> RepositoryHolder(container.deviceStoreProvider.get())
            else -> throw AssertionError(providerId)
        }
    }
}
