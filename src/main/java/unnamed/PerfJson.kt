/*
 * Converts PerfSettings to a JsonObject and back by reflection over its non-static declared
 * fields. The fields are read once into perfFields, so both directions use the same fields in the
 * same order. perfToJson writes each field under its own name. mergePerf reads the same names and
 * falls back to the current value for any member that is missing or of the wrong kind.
 */
package unnamed

import java.lang.reflect.Modifier
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

// The performance settings as the backup keeps them: one JSON member per field, named as the field.

private val perfFields = PerfSettings::class.java.declaredFields.filter { !Modifier.isStatic(it.modifiers) }

/**
 * Boolean and Int values become JSON booleans and numbers. Every other field is cast to String?,
 * so a null is written as JSON null and a field of any other type throws ClassCastException.
 */
internal fun perfToJson(perf: PerfSettings) = JsonObject(perfFields.associate { f ->
    f.name to when (val v = f.get(perf)) {
        is Boolean -> JsonPrimitive(v)
        is Int -> JsonPrimitive(v)
        else -> JsonPrimitive(v as String?)
    }
})

/** [current] with each field that [json] holds (of the field's type) taken from it. */
fun mergePerf(json: JsonObject, current: PerfSettings): PerfSettings {
    val args = perfFields.map { f ->
        val p = json[f.name]?.jsonPrimitive
        when (f.type) {
            // booleanOrNull and intOrNull return null for content that doesn't parse, for example
            // 1.5 for an Int field, and then the current value is kept.
            Boolean::class.javaPrimitiveType -> p?.booleanOrNull ?: f.get(current)
            Int::class.javaPrimitiveType -> p?.intOrNull ?: f.get(current)
            else -> if (p != null && p.isString) p.content else f.get(current)
        }
    }
    val ctor = PerfSettings::class.java.constructors.first { it.parameterCount == perfFields.size }
    val left = perfFields.toMutableList()
    // Builds throwaway constructor arguments. Each parameter takes the current value of the first
    // unused field of exactly its type, so the call always receives correctly typed values; first
    // throws NoSuchElementException when no such field is left.
    val seed = ctor.parameterTypes.map { t -> left.first { it.type == t }.also { left.remove(it) }.get(current) }
    val merged = ctor.newInstance(*seed.toTypedArray()) as PerfSettings
    // Every field is then overwritten with args in perfFields order, so none of the seed values
    // survive. isAccessible is set so that private backing fields can be written.
    perfFields.forEachIndexed { i, f -> f.isAccessible = true; f.set(merged, args[i]) }
    return merged
}
