package app.util

import androidx.datastore.preferences.protobuf.k
import com.applovin.impl.l4_2
import com.applovin.impl.sdk.n_2
import com.applovin.impl.sdk.utils.JsonUtils
import com.applovin.mediation.MaxAdListener
import com.connectsdk.core.Util
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.webos.lgcast.common.utils.Logger
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.DERSequence
import org.json.JSONArray
import org.json.JSONObject

fun sumOfThree(a: Int, b: Int, c: Int): Int = k.y(a) + b + c

fun sumOfFour(a: Int, b: Int, c: Int, d: Int): Int = k.z(a) + b + c + d

/**
 * The offset is added before multiplying. With s = "a" (hash 97), a = 1 and b = 2, the result is
 * (97 + 1) * 2 = 196. Int overflow wraps silently.
 */
fun hashTimes(a: Int, b: Int, s: String): Int = (s.hashCode() + a) * b

/**
 * Evaluates l4 + l3 * (l2 + l * l1). With 1, 2, 3, 4, 5 in order, that is 5 + 4 * (3 + 2) = 25.
 * Long overflow wraps silently.
 */
fun mixLongs(l: Long, l1: Long, l2: Long, l3: Long, l4: Long): Long = l4 + l3 * (l2 + l * l1)

fun timeoutOf(unit: TimeUnit, l: Long, s: String): l4_2 {
    // TimeUnit.toMillis saturates at Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing. For
    // example, SECONDS with 3 gives 3000.
    val millis = unit.toMillis(l)
    return l4_2.a(s, millis)
}

fun formatIntPair(i: Int, i1: Int, s: String, s1: String): String =
    StringBuilder(s).append(i).append(s1).append(i1).toString()

fun concatWithInt(i: Int, s: String, s1: String): String =
    StringBuilder(s).append(i).append(s1).toString()

/**
 * A null message is appended as the text "null". The caller's builder is modified, not copied.
 */
fun appendErrorMessage(e: Exception, sb: StringBuilder): String =
    sb.append(e.message).toString()

fun concatLong(s: String, l: Long): String =
    StringBuilder(s).append(l).toString()

/**
 * Appends e.toString(), which is the exception class name plus its message, not the message alone.
 */
fun concatIoException(s: String, e: IOException): String =
    StringBuilder(s).append(e).toString()

fun concatException(s: String, e: Exception): String =
    StringBuilder(s).append(e).toString()

// concatThree(s, s1, s2): s + s1 + s2
fun concatThree(s: String, s1: String, s2: String): String =
    StringBuilder(s).append(s1).append(s2).toString()

// concatFour(s, a, b, c): s + a + b + c
fun concatFour(s: String, s1: String, s2: String, s3: String): String = s + s1 + s2 + s3

// appendLongAndString(sb, l, s): sb.append(l).append(s)
fun appendLongAndString(sb: StringBuilder, l: Long, s: String): String =
    sb.append(l).append(s).toString()

// optStringInterned(obj, key, name): obj.optString(key.intern()), null-checked with name as the message
fun optStringInterned(obj: JSONObject, key: String, name: String): String {
    // optString gives "" for a missing key. The null check throws with name as its message.
    val value = obj.optString(key.intern())
    Intrinsics.checkNotNullExpressionValue(value, name)
    return value
}

// newBuilderWithInt(i, s, s2): StringBuilder(s).append(i).append(s2)
fun newBuilderWithInt(i: Int, s: String, s2: String): StringBuilder =
    StringBuilder(s).append(i).append(s2)

// newBuilderWithParts(i, s, s1, i1, s2): StringBuilder(s).append(i).append(s1).append(i1).append(s2)
fun newBuilderWithParts(i: Int, s: String, s1: String, i1: Int, s2: String): StringBuilder =
    StringBuilder(s).append(i).append(s1).append(i1).append(s2)

// debugAndBuild(tag, s, args): logs via Logger.debug then returns a new StringBuilder seeded with s
fun debugAndBuild(tag: String, s: String, vararg args: Any?): StringBuilder {
    Logger.debug(tag, *args)
    return StringBuilder(s)
}

// Adds v1 to v2 as a DER sequence and returns a fresh vector for the caller to continue with.
fun addSequenceAndReset(v1: ASN1EncodableVector, v2: ASN1EncodableVector): ASN1EncodableVector {
    // The returned vector is always new and empty, so callers build the next sequence in it.
    v2.add(DERSequence(v1))
    return ASN1EncodableVector()
}

// getJsonArray(key, obj): JsonUtils.getJSONArray(obj, key, new JSONArray())
fun getJsonArray(key: String, obj: JSONObject): JSONArray =
    JsonUtils.getJSONArray(obj, key, JSONArray())

// postCommandError(code, message, data, listener): Util.postError(listener, new ServiceCommandError(code, message, data))
fun postCommandError(code: Int, message: String, data: Any?, listener: ResponseListener) {
    Util.postError(listener, ServiceCommandError(code, message, data))
}

// requireNull(obj): if (obj != null) throw ClassCastException()
fun requireNull(obj: Any?) {
    // Any non-null value throws ClassCastException. Null returns normally.
    if (obj != null) throw ClassCastException()
}

// sendConcatenated(a, b, sdk, tag): sdk.a(tag, a + b)
fun sendConcatenated(a: String, b: String, sdk: n_2, tag: String) {
    sdk.a(tag, StringBuilder(a).append(b).toString())
}

// sendListenerMessage(sb, listener, sdk, tag): sb.append(listener); sdk.a(tag, sb.toString())
fun sendListenerMessage(sb: StringBuilder, listener: MaxAdListener, sdk: n_2, tag: String) {
    sb.append(listener)
    sdk.a(tag, sb.toString())
}

// addFourItems(list, a, b, c, d): list.add(a); list.add(b); list.add(c); list.add(d)
fun addFourItems(list: ArrayList<String>, a: String, b: String, c: String, d: String) {
    list.add(a); list.add(b); list.add(c); list.add(d)
}

// scaleAndOffset(a, value, b, offset): a * value / b + offset
fun scaleAndOffset(a: Int, value: Int, b: Int, offset: Int): Int = a * value / b + offset
