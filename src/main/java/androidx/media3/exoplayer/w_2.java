package androidx.media3.exoplayer;

import playerutil.ListenerRegistry;

/**
 * One object covers three listener events chosen by the tag, all read from one c1_2 snapshot.
 */
public final class w_2 implements ListenerRegistry.Event {
    public final int a;
    public final c1_2 b;

    public w_2(c1_2 info, int i) {
        this.a = i;
        this.b = info;
    }

    @Override // playerutil.ListenerRegistry.Event
    public final void invoke(Object obj) {
        int i = this.a;
        c1_2 info = this.b;
        androidx.media3.common.Player.Listener listener = (androidx.media3.common.Player.Listener) obj;
        // Tag 0 reports i.d as the tracks, tag 1 reports e as the playback state, and any other tag reports m as the suppression reason.
        switch (i) {
            case 0:
                listener.onTracksChanged(info.trackSelectorResult.tracks);
                return;
            case 1:
                listener.onPlaybackStateChanged(info.playbackState);
                return;
            default:
                listener.onPlaybackSuppressionReasonChanged(info.playbackSuppressionReason);
                return;
        }
    }
}
