/*
 * A single shared composition local whose default is one AppColors of seven fixed colours. That
 * default is returned wherever no provider supplies another value.
 */
package unnamed;

/** The composition local of the colour theme; the dark theme where none is provided. */
public final class LocalColors {
    public static final CompositionLocal CURRENT = new CompositionLocal(new AppColors(TimeValue.of(0xFF101418), TimeValue.of(0xFF1E232B),
            TimeValue.of(0xFF2A303A), TimeValue.of(0xFFFFFFFF), TimeValue.of(0xFFB0B4BC), TimeValue.of(0xFFFF8A00), TimeValue.of(0xFF4FC3F7)));
}
