/*
 * A ComposableLambda subclass that adds nothing. Its constructor passes key, tracked and block
 * through unchanged.
 */
package unnamed;

/** Stands in for the UI toolkit: a composable lambda under the name some screens take it by. */
public class ComposableBlock extends ComposableLambda {
    public ComposableBlock(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
