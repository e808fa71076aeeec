/*
 * Sends key events on a CommonDialog to that dialog's onCancel callback. When the callback is set,
 * the key is consumed and onCancel runs; with no callback, returning false lets the dialog handle
 * the key normally.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissKeyListener implements DialogInterface.OnKeyListener {

	public final CommonDialog owner;

	public DismissKeyListener(CommonDialog owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		Function0<Unit> onCancel = owner.onCancel;
		if (onCancel != null) {
			onCancel.invoke();
			return true;
		} else {
			return false;
		}
	}
}
