/*
 * When the player signals completion, it calls the manager's stopPlayback, which handles volume,
 * release, focus and callbacks.
 */
package app.core;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayManager manager;

    public MediaCompletionListener(MediaPlayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        manager.stopPlayback();
    }
}
