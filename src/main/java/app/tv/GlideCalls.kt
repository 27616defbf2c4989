package app.tv

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import dagger.hilt.internal.GeneratedComponentManager

// Glide's shrunk member names as the three dialogs chain them:
// b_2.b(ctx).c(ctx).k(bitmap).a(RequestOptions().r(blur, true)).y(imageView)
/** RequestManagerRetriever.get(Context) */
fun RequestManagerRetriever.c(context: Context): RequestManager = get(context)
/** RequestManager.load(Bitmap) */
fun RequestManager.k(bitmap: Bitmap?): RequestBuilder<Drawable> = load(bitmap)
/** RequestBuilder.apply */
fun <T> RequestBuilder<T>.a(options: BaseRequestOptions<*>): RequestBuilder<T> = apply(options)
/** RequestBuilder.into(ImageView) */
fun <T> RequestBuilder<T>.y(view: ImageView): ViewTarget<ImageView, T> = into(view)
/** BaseRequestOptions.transform(transformation, isRequired); the public form is transform(t). */
fun RequestOptions.r(transformation: Transformation<Bitmap>, isRequired: Boolean): RequestOptions = transform(transformation)

/** The Hilt component manager's shrunk generatedComponent(). */
fun GeneratedComponentManager<*>.c(): Any = generatedComponent()!!
