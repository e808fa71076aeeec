package media.seek;

import extractor.SeekIndex;

/**
 * Maps times to byte positions of a stream and back, for seeking in it.
 */
public interface SeekMap {

    boolean isSeekable();

    long getDurationUs();

    long getLastTimeUs();

    long getTimeUs(long position);

    SeekIndex.Positions getSeekPoints(long timeUs);
}
