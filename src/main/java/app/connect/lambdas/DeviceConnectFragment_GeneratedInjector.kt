package app.connect.lambdas

/** The device-connect screen's injector: the fragment component (di.FragmentComponentImpl) is one. */
interface DeviceConnectFragment_GeneratedInjector
