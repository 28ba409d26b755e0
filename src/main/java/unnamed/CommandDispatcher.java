/*
 * Maps a fixed id to one Scope operation (measure, layout or arrange) on the stored Target at zero
 * offsets, and returns UnitObject.UNIT. The argument must be a Scope. Id 6 instead binds the
 * target and sets its position directly, and ids above 13 fall back to measure.
 */
package unnamed;

public final class CommandDispatcher implements Action2 {
	public final byte id;
	public final Target target;

	public CommandDispatcher(Target target, byte id) {
		this.id = id;
		this.target = target;
	}

	@Override
	public final Object invoke(Object object) {
		byte id = this.id;
		UnitObject obj = UnitObject.UNIT;
		Target t = this.target;
		Scope m = (Scope) object;

		switch (id) {
			case 0:
				Scope.measure(m, t, 0, 0);
				break;

			case 1:
				Scope.layout(m, t, 0, 0);
				break;

			case 2:
				Scope.measure(m, t, 0, 0);
				break;

			case 3:
				Scope.layout(m, t, 0, 0);
				break;

			case 4:
				Scope.measure(m, t, 0, 0);
				break;

			case 5:
				Scope.measure(m, t, 0, 0);
				break;

			case 6:
				// Outside left-to-right, place against the far edge.
				if (m.getDirection() != Direction.Ltr &&
						m.getSize() != 0) {
					// The gap between the scope size and the target size is shifted into the upper
					// 32 bits of the long passed to Offsets.of; for example, sizes 300 and 100
					// give 200 << 32.
					long offset = (long) (m.getSize() - t.size) << 32;
					m.bind(t);
					t.setPosition(Offsets.of(offset, t.mode), 0.0F, null);
				} else {
					// In left-to-right, or when the scope size is 0, the target is placed at
					// offset 0.
					m.bind(t);
					t.setPosition(Offsets.of(0L, t.mode), 0.0F, null);
				}
				break;
			case 7:
				Scope.layout(m, t, 0, 0);
				break;

			case 8:
				Scope.measure(m, t, 0, 0);
				break;

			case 9:
				Scope.arrange(m, t, 0, 0);
				break;

			case 10:
				Scope.measure(m, t, 0, 0);
				break;

			case 11:
				Scope.layout(m, t, 0, 0);
				break;

			case 12:
				Scope.measure(m, t, 0, 0);
				break;

			case 13:
				Scope.layout(m, t, 0, 0);
				break;

			default:
				Scope.measure(m, t, 0, 0);
				break;
		}

		return obj;
	}
}
