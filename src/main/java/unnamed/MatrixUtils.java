/*
 * Converts an Android 3x3 matrix into a 16-float column-major matrix, and exposes Kotlin's
 * conversions from a collection to an array.
 */
package unnamed;

import android.graphics.Matrix;
import java.util.Collection;
import kotlin.jvm.internal.CollectionToArray;

/** Matrix and array helpers: Compose's FloatArray.setFrom(Matrix) and Kotlin's collection toArray. */
public final class MatrixUtils {
    /** Writes an Android 3x3 matrix into a 4x4 column-major matrix (Compose's layout). */
    public static void copyToArray(Matrix matrix, float[] out) {
        // getValues fills nine entries, which are read back by the Matrix index constants rather
        // than by position. out must hold at least 16 floats.
        float[] v = new float[9];
        matrix.getValues(v);
        out[0] = v[Matrix.MSCALE_X]; out[1] = v[Matrix.MSKEW_Y]; out[2] = 0f; out[3] = v[Matrix.MPERSP_0];
        out[4] = v[Matrix.MSKEW_X]; out[5] = v[Matrix.MSCALE_Y]; out[6] = 0f; out[7] = v[Matrix.MPERSP_1];
        // The z row and column become identity, with out[10] = 1 and the other z cells 0, so 2D
        // points transform as they do under the source matrix.
        out[8] = 0f; out[9] = 0f; out[10] = 1f; out[11] = 0f;
        // Translation lands in the last column (12 and 13) and the perspective terms in the last
        // row (3, 7 and 15), the column-major slots for them.
        out[12] = v[Matrix.MTRANS_X]; out[13] = v[Matrix.MTRANS_Y]; out[14] = 0f; out[15] = v[Matrix.MPERSP_2];
    }

    public static Object[] toObjectArray(Collection collection) {
        return CollectionToArray.toArray(collection);
    }

    public static Object[] toTypedArray(Collection collection, Object[] array) {
        return CollectionToArray.toArray(collection, array);
    }

    /** Stands in for the UI toolkit: the float converter that float animations name (this stand-in's animations jump to their end). */
    public static final Object COLOR = Float.class;
}
