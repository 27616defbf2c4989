package app.tvremote

import com.sdk.remote.remote.Remotemessage
import kotlin.coroutines.Continuation

/** TvAndroidManager's name for the key-sending block: the same as KeyCodeSendCoroutine. */
class SendKeyCommand(key: Remotemessage.RemoteKeyCode?, completion: Continuation<*>?) :
    KeyCodeSendCoroutine(key, completion)
