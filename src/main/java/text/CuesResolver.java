package text;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.collect.ImmutableList;

/**
 * Keeps subtitle cues with their timing and answers which cues show at a time (the player's cues resolver).
 */
public interface CuesResolver {
    /** Adds cues; true when they show at the current position. */
    boolean addCues(CuesWithTiming cues, long currentPositionUs);

    ImmutableList<Cue> getCuesAtTimeUs(long timeUs);

    void discardCuesBeforeTimeUs(long timeUs);

    long getPreviousCueChangeTimeUs(long timeUs);

    long getNextCueChangeTimeUs(long timeUs);

    void clear();
}
