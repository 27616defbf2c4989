package app.tv

/** The TV-home dialog's injector: the fragment component (di.FragmentComponentImpl) is one. */
interface TvHomeInjector
