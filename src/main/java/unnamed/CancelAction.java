/*
 * Cancellation listener whose action depends on id: id 0 completes the target Completer with null,
 * and any other id cancels and then aborts the editor of the target InputManager, skipping a null
 * manager or editor.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelAction implements CancellationSignal.OnCancelListener {
	public final byte id;
	public final Object target;

	public CancelAction(Object target, byte id) {
		this.id = id;
		this.target = target;
	}

	@Override
	public final void onCancel() {
		byte id = this.id;
		Object target = this.target;

		switch (id) {
			case 0:
				((Completer) target).complete(null);
				break;

			default:
				InputManager im = (InputManager) target;

				if (im != null) {
					EditorState es = im.editor;
					if (es != null) {
						es.cancel(ValidationUtil.CANCELLED);
					}

					// The editor is read again rather than reused, so abort acts on whatever
					// editor is set once cancel returns.
					es = im.editor;
					if (es != null) {
						es.abort(ValidationUtil.CANCELLED);
					}
				}
				break;
		}
	}
}
