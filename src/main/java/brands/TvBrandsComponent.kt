package brands

/** The TV-brands screen's injector: the fragment component (di.FragmentComponentImpl) is one. */
interface TvBrandsComponent
