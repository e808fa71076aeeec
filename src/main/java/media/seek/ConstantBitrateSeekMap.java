/*
 * Turns byte positions into playback time at the fixed bitrate held by FixedRateSeekMap, and
 * reports its duration as -1.
 */
package media.seek;

import extractor.FixedRateSeekMap;

/**
 * 基于固定比特率的SeekMap
 */
public final class ConstantBitrateSeekMap extends FixedRateSeekMap implements SeekMap {
    public ConstantBitrateSeekMap(long length, int rate, long offset, int unitSize) {
        super(length, rate, offset, unitSize);
    }

    @Override
    public long getDurationUs() {
        return -1L;
    }

    @Override
    public long getTimeUs(long position) {
        // Bytes past the data start × 8 × 1,000,000 / bitrate, and positions before the start give
        // 0. Example: 16000 bytes at 128000 gives 1,000,000 µs.
        return Math.max(0L, position - dataStartPosition) * 8000000L / bitrate;
    }
}
