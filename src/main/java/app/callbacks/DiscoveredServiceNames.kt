package app.callbacks

import app.discovery.DiscoveredService

/** The service name of a discovered service, as the discovery callbacks log it. */
val DiscoveredService.name: String?
    get() = serviceName
