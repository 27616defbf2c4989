/*
 * Wires one activity into the dependency graph: Hilt's ActivityComponentManager takes a Builder
 * from the retained component, sets the activity and builds this component. The component then
 * answers two kinds of request. For view models, it pairs the fixed set of view-model class names
 * with a builder whose components all read the same singleton component. For fragments, it returns
 * a builder that makes a FragmentComponentImpl bound to this activity component. On either
 * builder, the activity or fragment must be set before build(), or the null assertion throws.
 */
package di

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import app.action.ActionHandler
import app.billing.BillingViewModel
import app.connection.BluetoothRemoteViewModel
import app.connection.DeviceStateHolder
import app.lifecycle.AppViewModel
import app.melletra.MelleTraViewModel
import app.tv.TvHomeViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent

/**
 * One activity's component, built by Hilt's ActivityComponentManager. It gives the activity the
 * Hilt view-model factory (the classes UseCaseProvider builds, by class name) and builds the
 * components of the activity's fragments.
 */
class ActivityComponentImpl(@JvmField val singletonComponent: AppComponent, @JvmField val activity: Activity) :
    ActivityComponent, GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint {

    class Builder(private val singletonComponent: AppComponent) : ActivityComponentBuilder {
        private var activity: Activity? = null
        override fun activity(activity: Activity) = apply { this.activity = activity }
        /**
         * The singleton component comes from the RetainedComponent that created this builder, so
         * every activity component shares one graph.
         */
        override fun build(): ActivityComponent = ActivityComponentImpl(singletonComponent, activity!!)
    }

    /**
     * The name set tells Hilt's default factory which view-model classes go to the Hilt map; each
     * such request builds a fresh ViewModelComponentImpl over the same singleton component.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelClassNames, viewModelComponentBuilder(singletonComponent))

    /**
     * Each call returns a new builder, so concurrent fragment injections do not share the stored
     * fragment.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        private var fragment: Fragment? = null
        override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
        override fun build(): FragmentComponent = FragmentComponentImpl(this@ActivityComponentImpl, fragment!!)
    }

    companion object {
        /** The view models in the Hilt map, in UseCaseProvider's id order. */
        @JvmField val viewModelClasses: List<Class<*>> = listOf(
            TvHomeViewModel::class.java, BluetoothRemoteViewModel::class.java, DeviceStateHolder::class.java,
            ActionHandler::class.java, MelleTraViewModel::class.java, AppViewModel::class.java, BillingViewModel::class.java
        )
        /**
         * This is derived once from viewModelClasses, so adding a class to the list also adds its
         * name. Being a Set, it loses the order, but ViewModelComponentImpl reads ids from the
         * list, not from here.
         */
        @JvmField val viewModelClassNames: Set<String> = viewModelClasses.map { it.name }.toSet()

        /**
         * The saved-state handle and lifecycle are accepted and dropped, so every view-model
         * component built here depends only on the singleton component.
         */
        fun viewModelComponentBuilder(singletonComponent: AppComponent): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: SavedStateHandle) = this
            override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = ViewModelComponentImpl(singletonComponent)
        }
    }
}
