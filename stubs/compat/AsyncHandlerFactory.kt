/* androidx.core's HandlerCompat (served) under the name app.ads.bridge.DelegateWrapper gives it. */
package compat

typealias AsyncHandlerFactory = androidx.core.os.HandlerCompat
