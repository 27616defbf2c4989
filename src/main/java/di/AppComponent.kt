/*
 * Holds one Provider per ModuleProvider id and is the root that RetainedComponent,
 * ActivityComponentImpl and FragmentComponentImpl reach back to. Scoped providers wrap
 * ModuleProvider in DoubleCheck, which builds the product on the first get() and returns that same
 * instance afterwards. Activity-level state lives in RetainedComponent, which comes from
 * retainedComponentBuilder and hands out ActivityComponentImpl builders.
 */
package di

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHidDeviceAppSdpSettings
import android.content.Context
import app.bluetooth.BluetoothConnector
import app.bluetooth.BluetoothInteractions
import app.data.BluetoothRepository
import app.data.DeviceStore
import app.data.UserRemoteRepository
import app.di.ModuleProvider
import app.recent.MelleTraDao
import app.repository.BluetoothRepositoryHolder
import app.repository.RepositoryHolder
import buffers.InjectionContainer
import com.zalnovex.universal.tv.remote.RemoteApp
import com.zalnovex.universal.tv.remote.data.db.RemoteDatabase
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The app's singleton component, written by hand where Hilt's processor would generate it.
 * RemoteApp's component manager builds it once; the Hilt runtime managers reach the activity,
 * fragment and view-model components through it. Every ModuleProvider product but the
 * repository (9) is a singleton, so the screens share one ad container and one Bluetooth stack.
 */
@Suppress("UNCHECKED_CAST")
class AppComponent(@JvmField val appModule: AppModule) : SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /** Hilt's application-context module: the Application itself. */
    class AppModule(@JvmField val context: Context)

    /**
     * DoubleCheck gives lazy, thread-safe single creation. The unchecked cast relies on the given
     * id making ModuleProvider produce a T.
     */
    private fun <T> scoped(id: Int): Provider<T> = DoubleCheck.provider(ModuleProvider(this, id)) as Provider<T>

    @JvmField val dependencyProvider: Provider<InjectionContainer> = scoped(0)
    /**
     * This is an alias of dependencyProvider, so both names return the same container instance.
     */
    @JvmField val injectionContainerProvider: Provider<InjectionContainer> = dependencyProvider
    @JvmField val deviceStoreProvider: Provider<DeviceStore> = scoped(2)
    @JvmField val bluetoothConnectorProvider: Provider<BluetoothConnector> = scoped(3)
    @JvmField val bluetoothAdapterProvider: Provider<BluetoothAdapter> = scoped(4)
    @JvmField val sdpSettingsProvider: Provider<BluetoothHidDeviceAppSdpSettings> = scoped(5)
    @JvmField val bluetoothRepositoryHolderProvider: Provider<BluetoothRepositoryHolder> = scoped(6)
    @JvmField val bluetoothRepositoryProvider: Provider<BluetoothRepository> = scoped(7)
    @JvmField val bluetoothInteractionsProvider: Provider<BluetoothInteractions> = scoped(8)
    /**
     * This provider has no DoubleCheck wrapper, so every get() asks ModuleProvider again and two
     * callers do not share one repository.
     */
    @JvmField val userRemoteRepositoryProvider: Provider<UserRemoteRepository> = ModuleProvider(this, 9) as Provider<UserRemoteRepository>
    @JvmField val melleTraDaoProvider: Provider<MelleTraDao> = scoped(10)
    @JvmField val remoteDatabaseProvider: Provider<RemoteDatabase> = scoped(11)
    @JvmField val repositoryHolderProvider: Provider<RepositoryHolder> = scoped(12)

    /** RemoteApp has no injected field. */
    fun inject(app: RemoteApp) {}

    /**
     * An empty set means no module asks to change this flag, so Hilt keeps its default for
     * Fragment.getContext after detach.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * The SavedStateHandleHolder is ignored; each build() makes a new RetainedComponent on the
     * same singleton.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
        override fun build(): ActivityRetainedComponent = RetainedComponent(this@AppComponent)
    }

    /** Lives as long as an activity's retained view-model store; builds the activity components. */
    class RetainedComponent(@JvmField val singletonComponent: AppComponent) : ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * One lifecycle per retained component; Hilt's retained component manager holds it and
         * clears it when the activity's retained scope ends.
         */
        private val lifecycle = RetainedLifecycleImpl()

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

        /**
         * Returns a new Builder on each call, so activities in this retained scope share the
         * singleton component but each gets its own ActivityComponentImpl.
         */
        override fun activityComponentBuilder() = ActivityComponentImpl.Builder(singletonComponent)
    }
}
