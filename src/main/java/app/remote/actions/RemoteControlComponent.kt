package app.remote.actions

/** The remote-control screen's injector: the fragment component (di.FragmentComponentImpl) is one. */
interface RemoteControlComponent
