package json

import com.google.gson.Gson

/** JSON of an object, for logs (Gson). */
class ObjectSerializer {
    fun serialize(value: Any?): String = Gson().toJson(value)
}
