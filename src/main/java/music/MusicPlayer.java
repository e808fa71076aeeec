package music;

import com.lzx.starrysky.SongInfo;

/** A music player: playbackControl its playback control, currentPlayback() the playback that plays songs (null when none). */
public class MusicPlayer {
    public Object playbackControl;
    private Playback playback;

    public MusicPlayer(Object control, Playback playback) {
        playbackControl = control;
        this.playback = playback;
    }

    public Playback currentPlayback() {
        return playback;
    }

    /** Plays a song. */
    public interface Playback {
        void play(SongInfo info);
    }
}
