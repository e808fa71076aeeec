/*
 * Seeks through paired time and position tables by linear interpolation. interpolate scales across
 * the table segment around a value, and getTimeUs and getSeekPoints call it with the two arrays in
 * opposite roles, converting units on each side.
 */
package media.seek;

import android.util.Pair;

import androidx.media3.common.util.Util;

import extractor.SeekIndex;
import extractor.SeekPosition;

import util.MediaUtils;

/**
 * 基于查找表的查找图
 */
public final class TableSeekMap implements SeekMap {

    public final long[] timesUs;
    public final long[] positions;
    public final long durationUs;

    public TableSeekMap(long durationUs, long[] timesUs, long[] positions) {
        this.timesUs = timesUs;
        this.positions = positions;
        // The sentinel -9223372036854775807 makes the duration the last positions entry, read as
        // milliseconds.
        this.durationUs = durationUs == -9223372036854775807L ? Util.msToUs(positions[positions.length - 1]) : durationUs;
    }

    /**
     * Floors timeUs into inputEs, then interpolates toward the next entry. Example: inputs
     * {0,1000}, outputs {0,500} and timeUs 400 give pro 0.4 and return (400, 200). At the last
     * index the table pair itself is returned, not timeUs.
     */
    public static Pair<Long, Long> interpolate(long timeUs, long[] inputEs, long[] outputEs) {
        int index = MediaUtils.binarySearchFloor(inputEs, timeUs, true);
        long startInput = inputEs[index];
        long startOutput = outputEs[index];
        if (index == (inputEs.length - 1)) {
            return Pair.create(startInput, startOutput);
        } else {
            long endInput = inputEs[index + 1];
            long endOutput = outputEs[index + 1];
            // Equal neighbouring inputs give 0 instead of dividing by zero, so the start output is
            // used.
            double pro = endInput == startInput ? 0.0D : ((double) timeUs - startInput) / (endInput - startInput);
            long p = startOutput + (long)(pro * (double)(endOutput - startOutput));
            return Pair.create(timeUs, p);
        }
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return -1L;
    }

    @Override
    public long getTimeUs(long position) {
        return Util.msToUs(interpolate(position, timesUs, positions).second);
    }

    @Override
    public SeekIndex.Positions getSeekPoints(long timeUs) {
        // timeUs is clamped to 0..durationUs and turned into milliseconds before the lookup. The
        // single point fills both sides of Positions.
        Pair<Long, Long> pair = interpolate(Util.usToMs(MediaUtils.constrainValue(timeUs, 0L, durationUs)), positions, timesUs);
        SeekPosition seekPosition = new SeekPosition(Util.msToUs(pair.first), pair.second);
        return new SeekIndex.Positions(seekPosition, seekPosition);
    }

    @Override
    public long getLastTimeUs() {
        return durationUs;
    }
}
