/*
 * Wraps several unrelated deferred calls in one Runnable. kind selects how the three Object
 * operands are cast and which call receives them: a period error sent to the playlist event sink,
 * a request completion callback, a download response, a task-runner completion, or a video input
 * format change sent to the analytics collector. The operands carry no type checks, so a pairing
 * that does not match the kind fails with ClassCastException only inside run.
 */
package androidx.media3.exoplayer;

import android.util.Pair;

import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Request;
import com.yscoco.lib.util.DownloadUtil;

import mediasource.Source;
import playerutil.SystemInfo;
import rendererevents.RendererEventRelay;
import retrofit2.Response;
import taskqueue.TaskResult;
import taskqueue.TaskRunner;

public final class x0_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public x0_2(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                b1_2.a_2 listener = (b1_2.a_2) first;
                // second uses the same Pair layout as the other playlist notifications: the
                // Integer index first, the period key second.
                Pair pair = (Pair) second;
                Exception exc = (Exception) third;
                listener.playlist.eventSink.notifyError(((Integer) pair.first).intValue(), (Source.PeriodKey) pair.second, exc);
                return;
            case 1:
                ((DeviceCommManager.RequestCallback) first).onComplete((Request) second, third);
                return;
            case 2:
                DownloadUtil.handleResponse((String) first, (DownloadUtil.DownloadListener) second, (Response) third);
                return;
            case 3:
                // For kind 3, first carries the entry's two values and second is the runner that
                // completes it.
                TaskRunner.Entry entry = (TaskRunner.Entry) first;
                ((TaskRunner) second).complete(entry.first, entry.second, (TaskResult) third);
                return;
            // Every kind other than 0 to 3 lands here, so an unknown tag is handled as a video
            // format change.
            default:
                RendererEventRelay relay = (RendererEventRelay) first;
                androidx.media3.common.Format format = (androidx.media3.common.Format) second;
                DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation) third;
                b0_2.b_2 relayListener = relay.listener;
                int apiLevel = SystemInfo.apiLevel;
                relayListener.player.analyticsCollector.onVideoInputFormatChanged(format, evaluation);
                return;
        }
    }
}
