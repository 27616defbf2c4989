/* Stand-in for OkHttp's TlsVersion under its shrunk name (okhttp is not served here), as app.util.CoreHelpers
   names it. */
package H8

enum class z_2(val javaName: String) {
    TLS_1_3("TLSv1.3"),
    TLS_1_2("TLSv1.2"),
    TLS_1_1("TLSv1.1"),
    TLS_1_0("TLSv1"),
    SSL_3_0("SSLv3")
}
