package u1;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.collect.ImmutableList;

/**
 * Keeps subtitle cues with their timing and answers which cues show at a time (the player's cues resolver).
 */
public interface a_2 {
    /** Adds cues; true when they show at the current position. */
    boolean q(CuesWithTiming cues, long currentPositionUs);

    ImmutableList<Cue> n(long timeUs);

    void u(long timeUs);

    long p(long timeUs);

    long e(long timeUs);

    void clear();
}
