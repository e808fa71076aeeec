/*
 * Stores a first sample time that callers write into the public field, and reads it back as the
 * last time. It reports itself seekable with zero duration.
 */
package media.seek;

import extractor.SeekIndex;

import util.MediaUtils;

/**
 * 占位符SeekMap
 */
public final class PlaceholderSeekMap implements SeekMap {

    /**
     * Starts at 0 and is never set inside this class, so getLastTimeUs returns whatever a caller
     * last assigned.
     */
    public long firstSampleTimeUs;

    @Override
    public long getLastTimeUs() {
        return this.firstSampleTimeUs;
    }

    @Override
    public SeekIndex.Positions getSeekPoints(long timeUs) {
        MediaUtils.searchFloor(null, timeUs);
        throw null;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return 0L;
    }

    public boolean isReadyAt(long timeUs) {
        throw null;
    }

    @Override
    public long getTimeUs(long position) {
        MediaUtils.searchFloor(null, position);
        throw null;
    }
}
