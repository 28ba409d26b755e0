package unnamed

/** Kotlin's equality intrinsic (Intrinsics.areEqual) under the name the code calls it by. */
object ObjectUtils {
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b

    /** account (SettingsScreenLambda2): the rectangle shape under this name. */
    @JvmField val RECTANGLE: Shape = Shape.RECT
}
