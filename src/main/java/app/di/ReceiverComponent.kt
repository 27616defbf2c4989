package app.di

import di.AppComponent

/** A fragment injector that hands out the singleton component; di.FragmentComponentImpl is one. */
interface ReceiverComponent {
    val appComponent: AppComponent
}
