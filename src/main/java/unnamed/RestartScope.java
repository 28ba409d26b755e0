/*
 * Plain fields only; restartBlock is separate and does not mirror block.
 */
package unnamed;

/** Stands in for the UI toolkit: the scope that endRestartGroup returns; it takes the body's restart block. */
public final class RestartScope {
    public Object block, updateBlock;

    /** The restart block under the name some screens write it by. */
    public Object restartBlock;
}
