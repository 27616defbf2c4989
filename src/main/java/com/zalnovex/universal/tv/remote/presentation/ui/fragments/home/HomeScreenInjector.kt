package com.zalnovex.universal.tv.remote.presentation.ui.fragments.home

/** The home screen's injector: the fragment component (di.FragmentComponentImpl) is one. */
interface HomeScreenInjector
