/* Stand-in for Glide's static entry (Glide.getRetriever) under its shrunk name (not served here), as app.tv's dialogs call it. */
package com.bumptech.glide

import android.content.Context
import com.bumptech.glide.manager.RequestManagerRetriever

object b_2 {
    /** Glide.getRetriever(context); `.c(context)` on it is RequestManagerRetriever.get (app.tv GlideCalls.kt). */
    @JvmStatic fun b(context: Context): RequestManagerRetriever = Glide.get(context).requestManagerRetriever
}
