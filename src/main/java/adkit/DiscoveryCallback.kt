package adkit

/** The connect screen's NSD listener: DelegateWrapper kind 19 (its DiscoveryListener methods act on the screen). */
typealias DiscoveryCallback = app.ads.bridge.DelegateWrapper
