package androidx.media3.exoplayer;

/** Decoder counters, handed on by the merged classes without being read. */
public class f_2 {
}
