package androidx.media3.common;

/** A playback timeline, as the merged callback classes read it from a playback snapshot. */
public class d0_2 {
}
