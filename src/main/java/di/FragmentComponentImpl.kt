/*
 * Each fragment gets one instance that implements every fragment injector interface at once, so
 * any of those fragments can cast the component it receives to its own injector type. It holds no
 * bindings of its own. appComponent and singletonComponent lead to the shared singleton graph, and
 * the view-model factory comes from the owning activity component.
 */
package di

import androidx.fragment.app.Fragment
import app.connect.lambdas.DeviceConnectFragment_GeneratedInjector
import app.di.ReceiverComponent
import app.remote.actions.RemoteControlComponent
import app.tv.StreamingAppsFragmentInjector
import app.tv.TvHomeInjector
import app.tv.TvRemoteFragmentInjector
import brands.TvBrandsComponent
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.home.HomeScreenInjector
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent

/**
 * One fragment's component, built by Hilt's FragmentComponentManager. The fragments cast it to
 * their own injector name and take what they need from the singleton component.
 */
class FragmentComponentImpl(@JvmField val activityComponent: ActivityComponentImpl, @JvmField val fragment: Fragment) :
    FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, ReceiverComponent,
    TvBrandsComponent, HomeScreenInjector, TvHomeInjector, TvRemoteFragmentInjector, StreamingAppsFragmentInjector,
    DeviceConnectFragment_GeneratedInjector, RemoteControlComponent {

    /**
     * Read once at construction, from the activity component that built this fragment component.
     */
    @JvmField val singletonComponent: AppComponent = activityComponent.singletonComponent

    override val appComponent: AppComponent get() = singletonComponent

    /**
     * Delegates to the activity, so fragment view models use the same class-name set as the
     * activity's.
     */
    override fun getHiltInternalFactoryFactory() = activityComponent.hiltInternalFactoryFactory
}
