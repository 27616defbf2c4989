package app.receiver

import android.content.Context
import app.loader.DataLoader
import java.io.File

/** Glide's media-store file loader: loads a file through the file and uri loaders it is given. */
class MediaStoreLoader(
    @JvmField val context: Context,
    @JvmField val fileLoader: DataLoader<*>,
    @JvmField val uriLoader: DataLoader<*>,
    @JvmField val dataClass: Class<*>,
) : DataLoader<File>
