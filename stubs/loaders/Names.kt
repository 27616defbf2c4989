/* Stand-in for Glide's model loaders (not served here), as app.ads.bridge.DelegateWrapper calls it. */
package loaders

/** Glide's model loader. */
interface DataLoader

/** Glide's multi-model loader factory. */
class LoaderRegistry

/** Glide's model loader factory. */
interface LoaderFactory {
    fun createPresenter(config: LoaderRegistry?): DataLoader
}

/** Glide's local-URI fetcher factory. */
interface UriFetcherFactory {
    fun createUriFetcher(uri: android.net.Uri?): com.bumptech.glide.load.data.e_2
}

/** Glide's URI loader over a fetcher factory. */
class UriLoader(@JvmField val factory: UriFetcherFactory) : DataLoader

/** A loader over a holder. */
class HolderLoader(@JvmField val holder: RoomHolder, @JvmField val kind: Int) : DataLoader

/** A holder of a small model cache. */
class RoomHolder(@JvmField val size: Int)

/** Glide's LRU cache (served) under the name DelegateWrapper gives it. */
typealias SizedCache = com.bumptech.glide.util.LruCache<Any, Any>
