package androidx.media3.exoplayer;

import android.bluetooth.BluetoothGatt;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.jieli.bluetooth.impl.callback.BaseCbManager;
import com.jieli.bluetooth.impl.callback.OnBtBleListenerHelper;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtBleListener;

import java.lang.ref.Reference;

import accessibility.StringHelpers;
import accessibility.ViewCommand;
import playerutil.ListenerRegistry;

/**
 * One class implements three unrelated interfaces. The type of target differs per use (c1_2,
 * BluetoothGatt or SideSheetBehavior), so only the method matching how the object was built may be
 * called.
 */
public final class z_2 implements ListenerRegistry.Event, BaseCbManager.CallbackImpl, ViewCommand {
    public final Object target;
    public final int value;

    public z_2(Object target, int value) {
        this.target = target;
        this.value = value;
    }

    @Override // playerutil.ListenerRegistry.Event
    public void invoke(Object obj) {
        c1_2 info = (c1_2) this.target;
        ((androidx.media3.common.Player.Listener) obj).onPlayWhenReadyChanged(info.playWhenReady, this.value);
    }

    @Override // com.jieli.bluetooth.impl.callback.BaseCbManager.CallbackImpl
    public void onCallback(Object obj) {
        OnBtBleListenerHelper.notifyServicesDiscovered((BluetoothGatt) this.target, this.value, (OnBtBleListener) obj);
    }

    @Override // accessibility.ViewCommand
    public boolean perform(View view, ViewCommand.Arguments arguments) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        int state = this.value;
        // States 1 (dragging) and 2 (settling) are rejected with IllegalArgumentException rather
        // than being applied.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(StringHelpers.concat(new StringBuilder("STATE_"), state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference viewReference = sideSheetBehavior.viewRef;
        // With no sheet view yet, or one already collected, the state is applied directly without
        // settling.
        if (viewReference == null || viewReference.get() == null) {
            sideSheetBehavior.setStateInternal(state);
            return true;
        }
        View sheetView = (View) sideSheetBehavior.viewRef.get();
        com.google.android.exoplayer2.c_2 settleTask = new com.google.android.exoplayer2.c_2(state, 2, sideSheetBehavior);
        ViewParent parent = sheetView.getParent();
        // While the parent awaits layout and the sheet view is attached to a window, the settle task is queued with
        // post instead of running at once.
        if (parent != null && parent.isLayoutRequested()) {
            if (androidx.core.view.ViewCompat.isAttachedToWindow(sheetView)) {
                sheetView.post(settleTask);
                return true;
            }
        }
        // Every accepted state returns true, whether the settle task was queued or run here.
        settleTask.run();
        return true;
    }
}
