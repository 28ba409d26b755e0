/*
 * Collects helpers that always throw a specific exception type, plus text-field and remember
 * helpers for composable callers.
 */
package unnamed

/** Kotlin's require()/check()/index failures under the names the code calls them by. */
object CoroutineErrors {
    /**
     * failArgument and failRange both throw IllegalArgumentException, so callers cannot tell them
     * apart by type.
     */
    @JvmStatic fun failArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun failRange(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun failState(message: String): Nothing = throw IllegalStateException(message)
    /**
     * Declared to return Unit, yet it always throws IllegalArgumentException.
     */
    @JvmStatic fun throwIllegalArgument(message: String): Unit = throw IllegalArgumentException(message) // s5d (TaggedAction)

    // The outlined text field and rememberSaveable (UI toolkit stand-in) under the names the TV screens (TvScreensKt) call them by.
    @JvmStatic fun outlinedTextField(
        value: String, onValueChange: Action2, modifier: UiModifier?, enabled: Boolean, textStyle: Any?, label: ComposableLambda?,
        transform: Any?, keyboard: KeyboardOptionsSpec?, actions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        source: Any?, colors: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextFields.textField(value, ContentSlot { onValueChange.invoke(it) }, modifier, enabled, textStyle, label, transform, keyboard,
        actions, singleLine, maxLines, minLines, source, colors, composer, changed, changed1, defaults)

    /** Remembered (this stand-in keeps no saved state across recreation). */
    @JvmStatic fun rememberSaveable(inputs: Array<Any?>, init: ClickAction, composer: Composer): Any? {
        // The first composition finds Marker.EMPTY, runs init once and stores the result, and
        // later recompositions return that stored value.
        var value = composer.rememberedValue()
        if (value === Marker.EMPTY) {
            value = init.invoke()
            composer.updateRememberedValue(value)
        }
        return value
    }
    // s5c (ByteTypedHolder): a failed state check under this name.
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}

/**
 * Keeps the index failure separate, throwing IndexOutOfBoundsException with the given message.
 */
object IndexErrors {
    @JvmStatic fun failOutOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)
}
