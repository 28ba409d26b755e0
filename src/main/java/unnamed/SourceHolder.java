/*
 * Holds one Source as a SourceProvider, fixed at construction.
 */
package unnamed;

public final class SourceHolder implements SourceProvider {
	public final Source source;

	public SourceHolder(Source source) {
		this.source = source;
	}
}
