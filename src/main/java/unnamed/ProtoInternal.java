/*
 * One constant alias for StandardCharsets.UTF_8, so callers need no lookup of the charset by name
 * and no handling of a missing charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset constant the map's hashing reads (protobuf's Internal.UTF_8). */
public final class ProtoInternal {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
