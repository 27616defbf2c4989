/*
 * Builds view models and one state holder per call, selected by the integer id given at
 * construction, in the same id-switch pattern as the app-level provider. Dependencies come from
 * the AppComponent or, for the MelleTraViewModel branch, from the component reached through the
 * ViewModelComponentImpl. No result is cached, so each get() returns a new object.
 */
package app.di

import di.ViewModelComponentImpl
import javax.inject.Provider
import di.AppComponent
import app.action.ActionHandler
import app.ads.bridge.DelegateWrapper
import app.billing.BillingViewModel
import app.connection.BluetoothRemoteViewModel
import app.connection.DeviceStateHolder
import app.dialog.DialogUtils
import app.input.ActionKeyProvider
import app.lifecycle.AppViewModel
import app.melletra.MelleTraViewModel
import app.sync.RecentRemoteUseCase
import app.sync.GetAllRemotesUseCase
import app.tv.TvHomeViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class UseCaseProvider(
    private val container: AppComponent,
    private val module: ViewModelComponentImpl,
    private val providerId: Int
) : Provider<Any?> {
    override fun get(): Any? {
        // Ids outside 0 to 6 throw an AssertionError carrying the id.
        return when (providerId) {
            0 -> TvHomeViewModel()
            1 -> BluetoothRemoteViewModel(container.repositoryHolderProvider.get())

            2 -> {
                val useCase = container.bluetoothRepositoryHolderProvider.get()
                useCase.bluetoothRepository.interactions.adapter
                MutableStateFlow(emptyList<Any?>())
                MutableStateFlow(false)
                DeviceStateHolder()
            }

            3 -> ActionHandler()
            4 -> {
                // Each use case here calls get() separately on the same repository provider, so
                // whether they share one repository depends on that provider's scoping.
                val delegateWrapper = DelegateWrapper(module.component.userRemoteRepositoryProvider.get())
                val component = module.component
                val firstHolder = RecentRemoteUseCase(component.userRemoteRepositoryProvider.get(), 0)
                // Resolved without keeping the result
                component.userRemoteRepositoryProvider.get()
                // The view model constructor receives the pairs in this order, 0 with 12 and 1
                // with 13. Swapping either pair changes which use case goes with which key
                // provider.
                val firstKeys = ActionKeyProvider(12)
                val secondHolder = RecentRemoteUseCase(component.userRemoteRepositoryProvider.get(), 1)
                // Resolved without keeping the result
                component.userRemoteRepositoryProvider.get()
                val secondKeys = ActionKeyProvider(13)
                val panelBinding = GetAllRemotesUseCase(component.userRemoteRepositoryProvider.get())
                MelleTraViewModel(
                    delegateWrapper,
                    firstHolder,
                    firstKeys,
                    secondHolder,
                    secondKeys,
                    panelBinding
                )
            }

            5 -> AppViewModel()
            6 -> {
                val appModule = container.appModule
                val context = appModule.context
                DialogUtils.checkProvisionNotNull(context)
                val resourceContext = container.appModule.context
                DialogUtils.checkProvisionNotNull(resourceContext)
                // Both strings are looked up by raw resource id, and BillingViewModel receives
                // them in the order of this list.
                val resourceStrings = listOf(
                    resourceContext.getString(2132017683),
                    resourceContext.getString(2132017682)
                )
                DialogUtils.checkProvisionNotNull(resourceStrings)
                BillingViewModel(context, resourceStrings)
            }

            else -> throw AssertionError(providerId)
        }
    }
}
