package kb;

import com.lzx.starrysky.SongInfo;

/** A music player: b its playback control, h() the playback that plays songs (null when none). */
public class b_2 {
    public Object b;
    private a_2 playback;

    public b_2(Object control, a_2 playback) {
        b = control;
        this.playback = playback;
    }

    public a_2 h() {
        return playback;
    }

    /** Plays a song. */
    public interface a_2 {
        void a(SongInfo info);
    }
}
