package app.tv

/** The TV-remote dialog's injector: the fragment component (di.FragmentComponentImpl) is one. */
interface TvRemoteFragmentInjector
