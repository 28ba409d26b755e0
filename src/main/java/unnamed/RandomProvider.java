/*
 * Supplies as its platform Random whatever randomHolder.get() returns on each call, cast to
 * java.util.Random.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends kotlin.random.AbstractPlatformRandom {
    public final IndexedThreadLocal randomHolder = new IndexedThreadLocal((byte)2);

    @Override
    public final Random getImpl() {
        Object random = this.randomHolder.get();
        return (Random)random;
    }
}
