package di

import app.di.UseCaseProvider
import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import di.ActivityComponentImpl
import di.AppComponent
import javax.inject.Provider

/**
 * The view-model component: Hilt's view-model factory reads its map of view-model class names to
 * the UseCaseProvider that builds each one.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelComponentImpl(@JvmField val component: AppComponent) : ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
        ActivityComponentImpl.viewModelClasses.withIndex().associate { (id, cls) ->
            cls.name to (UseCaseProvider(component, this, id) as Provider<ViewModel>)
        }

    override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()
}
