/*
 * Adapter built from the given options whose timestamp is read from the owning Timeline on each
 * call.
 */
package unnamed;

public final class TimestampedAdapter extends AdapterBase {
	public final Timeline owner;

	public TimestampedAdapter(Timeline owner, Options options) {
		super(options);
		this.owner = owner;
	}

	@Override
	public final long getTimestamp() {
		return owner.timestamp;
	}
}
