package androidx.media3.exoplayer;

import playerutil.ListenerRegistry;

/**
 * One object covers three listener events chosen by the tag, all read from one c1_2 snapshot.
 */
public final class w_2 implements ListenerRegistry.Event {
    public final int kind;
    public final c1_2 info;

    public w_2(c1_2 info, int kind) {
        this.kind = kind;
        this.info = info;
    }

    @Override // playerutil.ListenerRegistry.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        c1_2 info = this.info;
        androidx.media3.common.Player.Listener listener = (androidx.media3.common.Player.Listener) obj;
        // Tag 0 reports trackSelectorResult.tracks as the tracks, tag 1 reports the playback state, and any other tag reports the suppression reason.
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
