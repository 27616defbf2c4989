/*
 * Callbacks a discovery component invokes as services are found, lost, registered or resolved, and
 * when discovery stops or fails.
 */
package app.discovery;

public interface DiscoveryListener {
    void onServiceFound(DiscoveredService discoveredService);

    void onServiceLost(DiscoveredService discoveredService);

    void onServiceRegistered(DiscoveredService discoveredService);

    void onServiceResolved(DiscoveredService discoveredService);

    void onDiscoveryStopped();

    void onDiscoveryFailed(String message);
}
