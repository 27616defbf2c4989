package app.loader

/* Glide's model-loader factory pieces (ModelLoader, ModelLoaderFactory, MultiModelLoaderFactory) under the
   names app/receiver/ReceiverBinding.kt uses. */

/** Loads data of type [T] for a model. */
interface DataLoader<T>

/** The registry a factory builds its inner loaders from. */
fun interface LoaderRegistry {
    fun build(modelClass: Class<*>, dataClass: Class<*>): DataLoader<*>
}

/** Builds the file loader. */
interface LoaderFactory {
    fun createFileFactory(registry: LoaderRegistry): DataLoader<java.io.File>
}
