/*
 * Replays one player-state snapshot to a Player.Listener as a registry event. The integer tag set
 * at construction chooses which listener callback runs and which fields of the held c1_2 it
 * passes.
 */
package androidx.media3.exoplayer;

import playerutil.ListenerRegistry;

public final class v_2 implements ListenerRegistry.Event {
    public final int kind;
    /**
     * The snapshot's fields are read when invoke runs, not when the event is built, so the
     * listener sees their values at that moment.
     */
    public final c1_2 info;

    public v_2(c1_2 info, int kind) {
        this.kind = kind;
        this.info = info;
    }

    @Override // playerutil.ListenerRegistry.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        c1_2 info = this.info;
        // The registry must hand over a Player.Listener, or this cast throws ClassCastException.
        androidx.media3.common.Player.Listener listener = (androidx.media3.common.Player.Listener) obj;
        // Tag 0 forwards playbackError through onPlayerError; any other tag forwards playWhenReady together with playbackState through onPlayerStateChanged.
        switch (i) {
            case 0:
                listener.onPlayerError(info.playbackError);
                return;
            default:
                boolean playWhenReady = info.playWhenReady;
                listener.onPlayerStateChanged(playWhenReady, info.playbackState);
                return;
        }
    }
}
