/*
 * Builds a JSON object in insertion order from values put with the value first; putting a key
 * again replaces its value but keeps its first position. JsonValues wraps numbers, strings and
 * booleans as JSON primitives, and a null string gives JSON null.
 */
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** kotlinx.serialization's JSON object builder, with the value before the key as the code calls it. */
class JsonBundle {
    private val entries = LinkedHashMap<String, JsonElement>()

    fun put(value: JsonElement, key: String) {
        entries[key] = value
    }

    fun build() = JsonObject(entries)
}

/** JSON values under the names the code calls them by. */
object JsonValues {
    @JvmStatic
    fun number(n: Number) = JsonPrimitive(n)

    @JvmStatic
    fun string(s: String?) = JsonPrimitive(s)

    @JvmStatic
    fun of(s: String) = JsonPrimitive(s)

    @JvmStatic
    fun of(b: Boolean) = JsonPrimitive(b)
}
