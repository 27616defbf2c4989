package app.remote.tasks

import L7.BillingClient2
import app.billing.CompositeCallback

/** The billing listener the app gave the connector: its billing callback (app.billing.CompositeCallback kind 0) and so its view model. */
val BillingClient2.billingEvents: CompositeCallback
    get() = listener as CompositeCallback
