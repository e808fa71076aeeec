/*
 * Runs one of three deferred calls chosen by kind, each passing the stored int value along with
 * the two Object operands. The calls report a period state to the playlist event sink, deliver an
 * OTA step result to an action callback, or show a toast on a Context using the String operand.
 */
package androidx.media3.exoplayer;

import android.content.Context;
import android.util.Pair;

import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;
import com.jieli.jl_bt_ota.interfaces.IActionCallback;
import com.yscoco.lib.util.ToastUtil;

import mediasource.Source;

public final class z0_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int value;

    public z0_2(Object first, Object second, int value, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        int value = this.value;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                b1_2.a_2 listener = (b1_2.a_2) first;
                Pair pair = (Pair) second;
                // value travels as the third argument, after the Pair's Integer index and period
                // key.
                listener.playlist.eventSink.notifyPeriodState(((Integer) pair.first).intValue(), (Source.PeriodKey) pair.second, value);
                return;
            case 1:
                BluetoothOTAManager.notifyStepResult((IActionCallback) first, (byte[]) second, value);
                return;
            // Every kind besides 0 and 1 shows a toast, so first must then be a Context and second
            // a String.
            default:
                ToastUtil.displayToast((Context) first, value, (String) second);
                return;
        }
    }
}
