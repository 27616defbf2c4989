package zalvador.clicks

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.zalvador.ZalvaDorScreen

/** The brand clicks' "go on after the interstitial": the screen's companion step, called on the screen. */
fun ZalvaDorScreen.proceedAfterAd() = ZalvaDorScreen.proceedAfterAd(this)

/*
 * The screen builds each click as (screen, null): the second value is the continuation slot of the
 * compiled suspend lambda. These factories take it and build the one-argument click.
 */
fun TvBrandBackClick(screen: ZalvaDorScreen, @Suppress("UNUSED_PARAMETER") continuation: Any?) = TvBrandBackClick(screen)
fun AndroidTvBrandClick(screen: ZalvaDorScreen, @Suppress("UNUSED_PARAMETER") continuation: Any?) = AndroidTvBrandClick(screen)
fun SamsungTvBrandClick(screen: ZalvaDorScreen, @Suppress("UNUSED_PARAMETER") continuation: Any?) = SamsungTvBrandClick(screen)
fun LGTvBrandClick(screen: ZalvaDorScreen, @Suppress("UNUSED_PARAMETER") continuation: Any?) = LGTvBrandClick(screen)
fun TCLTvBrandClick(screen: ZalvaDorScreen, @Suppress("UNUSED_PARAMETER") continuation: Any?) = TCLTvBrandClick(screen)
fun SonyTvBrandClick(screen: ZalvaDorScreen, @Suppress("UNUSED_PARAMETER") continuation: Any?) = SonyTvBrandClick(screen)
fun VizioTvBrandClick(screen: ZalvaDorScreen, @Suppress("UNUSED_PARAMETER") continuation: Any?) = VizioTvBrandClick(screen)
fun RokuTvBrandClick(screen: ZalvaDorScreen, @Suppress("UNUSED_PARAMETER") continuation: Any?) = RokuTvBrandClick(screen)
