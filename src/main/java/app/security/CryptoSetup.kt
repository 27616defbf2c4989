package app.security

import java.security.Security

/** Security set-up that runs before the TV remote client's identity KeyStore is opened. */
object CryptoSetup {
    @Volatile
    private var initialized = false

    /** Loads the platform security providers once, so KeyStore and key generation find them. */
    @JvmStatic
    fun initialize() {
        if (!initialized) {
            Security.getProviders()
            initialized = true
        }
    }
}
