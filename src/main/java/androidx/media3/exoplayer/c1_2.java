package androidx.media3.exoplayer;

/** A snapshot of playback; a is its timeline. */
public class c1_2 {
    public androidx.media3.common.d0_2 a;
}
