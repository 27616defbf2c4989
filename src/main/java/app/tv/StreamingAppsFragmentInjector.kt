package app.tv

/** The streaming-apps dialog's injector: the fragment component (di.FragmentComponentImpl) is one. */
interface StreamingAppsFragmentInjector
