package app.billing

/** Where billing stands for a screen: nothing yet, an error, or which fetch has completed. */
enum class BillingState {
    NONE,
    ERROR,
    PRODUCT_FETCH,
    PURCHASE_FETCH,
    PURCHASE_PRODUCT_FETCH,
}
