package helpers

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** The fragment helpers the Hilt screens call: fragment-ktx's view-model lazy. */
object FragmentHelpers {

    /** `by viewModels()` spelled out: the store, the creation extras and the factory come from the three producers. */
    @Suppress("UNCHECKED_CAST")
    fun <VM : ViewModel> viewModelLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> Any?,
        extrasProducer: () -> Any?,
        factoryProducer: () -> Any?,
    ): Lazy<VM> = fragment.createViewModelLazy(
        viewModelClass,
        { storeProducer() as ViewModelStore },
        { extrasProducer() as CreationExtras },
        { factoryProducer() as ViewModelProvider.Factory },
    )
}
