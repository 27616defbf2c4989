package app.dispatch

import buffers.InjectionContainer
import com.zalnovex.universal.tv.remote.presentation.ui.activity.splash.InitialScreen

/** The splash screen's injection container, under the getter name UiActionLambda kind 4 calls. */
fun InitialScreen.getInjectionContainer(): InjectionContainer = injectionContainer
