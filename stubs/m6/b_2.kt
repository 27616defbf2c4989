/* Stand-in for Firebase Crashlytics' BreadcrumbSource under its shrunk name (not served here), as
   app.callbacks.CompositeCallback implements it: k = registerBreadcrumbHandler. */
package m6

interface b_2 {
    fun k(handler: o6.o_2?)
}
