/*
 * Holds seven four-byte version tags and three helpers. The first builds a spring spec, where each
 * defaults bit chooses between the caller's argument and a fixed default. The second is a
 * composable entry point, and the third is a Bundle factory that accepts only an empty array.
 */
package unnamed;

/** The baseline profile format and metadata versions (four bytes: three ASCII digits and a zero). */
public final class TrustResult {
    public static final byte[] V015_S = {48, 49, 53, 0};
    public static final byte[] V010_P = {48, 49, 48, 0};
    public static final byte[] V009_O_MR1 = {48, 48, 57, 0};
    public static final byte[] V005_O = {48, 48, 53, 0};
    public static final byte[] V001_N = {48, 48, 49, 0};
    public static final byte[] METADATA_V001_N = {48, 48, 49, 0};
    public static final byte[] METADATA_V002 = {48, 48, 50, 0};

    /** Stands in for the UI toolkit: a spring animation spec; bit 1, 2 or 4 of defaults leaves that argument at its default. */
    public static SpringAnim floatAnim(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        // Each bit is tested on its own. For example, defaults = 3 gives damping 1 and stiffness
        // 1500 but keeps the given threshold, and defaults = 4 changes only the threshold, to
        // null.
        return new SpringAnim((defaults & 1) != 0 ? 1f : dampingRatio, (defaults & 2) != 0 ? 1500f : stiffness,
                (defaults & 4) != 0 ? null : visibilityThreshold);
    }

    // pieces (StateCallback): the composable it shows its label, flag and tag with; its body is not in the first commit.
    public static void show(String label, boolean flag, String tag, Composer composer, int changed) {
        throw new UnsupportedOperationException("TrustResult.show: its body is not in the first commit");
    }

    // SwitchTask2's kind 2 (its body is not in the first commit).
    Object x(Object key, java.util.List entries) {
        throw SwitchTask2Stub.missing("TrustResult.x");
    }

    // s5c (ByteTypedHolder): bundleOf() of no pairs, as its only caller passes (pairs are not in the first commit).
    static android.os.Bundle createBundle(BandwidthEntry[] pairs) {
        // Any non-empty array throws, so only a call with no pairs returns the new empty Bundle.
        if (pairs.length != 0) {
            throw ByteTypedHolderStub.missing("TrustResult.createBundle of pairs");
        }
        return new android.os.Bundle();
    }
}
