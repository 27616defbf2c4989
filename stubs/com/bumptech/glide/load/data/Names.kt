/* The shrunk names of Glide's data fetcher and its local-URI fetcher (Glide is served), as app.ads.bridge.DelegateWrapper calls them. */
package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.net.Uri

typealias e_2 = DataFetcher<*>

/** A fetcher for a content URI's stream (the kind is not told apart here). */
fun m_2(kind: Int, uri: Uri?, resolver: ContentResolver): DataFetcher<*> = StreamLocalUriFetcher(resolver, uri)
