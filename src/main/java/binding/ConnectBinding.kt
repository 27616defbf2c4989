package binding

/**
 * The connect screen's binding as its Java coroutines read it (CollectAndHideCoroutine,
 * HideLayoutCoroutine, HideLoaderCoroutine, ShowConnectingTextCoroutine): the connecting overlay
 * include as the field layout. bindings.DeviceConnectScreenBinding is the one subclass.
 */
abstract class ConnectBinding(@JvmField val layout: binding.ConnectingOverlay)
