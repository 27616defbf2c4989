/* The Cast request data (stand-in O5.e_2) under the name app.ads.bridge.DelegateWrapper gives it. */
package requestinfo

typealias ActionKeyProvider = O5.e_2
