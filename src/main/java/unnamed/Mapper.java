/*
 * Single-method function from one object to another, also redeclaring equals.
 */
package unnamed;

import javax.annotation.CheckForNull;

public interface Mapper {
    Object apply(Object obj);

    @Override
    boolean equals(@CheckForNull Object obj);
}
