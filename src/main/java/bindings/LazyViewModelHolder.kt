package bindings

/** The screens' lazily created view model (what `by viewModels()` hands out), under the name they declare it with. */
typealias LazyViewModelHolder = Lazy<androidx.lifecycle.ViewModel>
