/* Glide RequestOptions under its shrunk name, as app.tv's dialogs call it; `.r(t, true)` is in app.tv GlideCalls.kt. */
package Q3

typealias e_2 = com.bumptech.glide.request.RequestOptions
