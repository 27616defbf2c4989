/* The shrunk names of Lottie's network cache and its file format: the cache role is DelegateWrapper's, the format Lottie's own. */
package H2

typealias b_2 = com.airbnb.lottie.network.FileExtension
typealias c_2 = app.ads.bridge.DelegateWrapper
