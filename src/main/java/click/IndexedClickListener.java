package click;

import android.view.View;

import app.dialog.NotFoundDeviceDialog;

/**
 * A click handler whose body is chosen by {@link #index}; {@link #target} is its dialog.
 * Index 10: the "not found" dialog's cancel: close it, then run its finish action.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public IndexedClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 10: {
                NotFoundDeviceDialog dialog = (NotFoundDeviceDialog) target;
                dialog.dismissAllowingStateLoss();
                if (dialog.getFinishAction() != null) {
                    dialog.getFinishAction().invoke();
                }
                break;
            }
            default:
                break;
        }
    }
}
