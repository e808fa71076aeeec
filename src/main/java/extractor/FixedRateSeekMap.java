package extractor;

import util.MediaUtils;

/**
 * Seeks in a stream of constant bitrate: positions and times follow from the bitrate, the start of
 * the data and the frame size.
 */
public class FixedRateSeekMap {
    protected final long inputLength;
    protected final long dataStartPosition;
    protected final int bitrate;
    protected final int frameSize;
    protected final long dataSize;
    protected final long durationUs;

    /**
     * An input length of -1 means unknown: the stream is then not seekable and its duration unset.
     */
    public FixedRateSeekMap(long inputLength, int bitrate, long dataStartPosition, int frameSize) {
        this.inputLength = inputLength;
        this.bitrate = bitrate;
        this.dataStartPosition = dataStartPosition;
        this.frameSize = frameSize == -1 ? 1 : frameSize;
        if (inputLength == -1L) {
            dataSize = -1L;
            durationUs = -9223372036854775807L;
        } else {
            dataSize = inputLength - dataStartPosition;
            durationUs = timeAt(inputLength);
        }
    }

    public boolean isSeekable() {
        return dataSize != -1L;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public long getLastTimeUs() {
        return durationUs;
    }

    public long getTimeUs(long position) {
        return timeAt(position);
    }

    /**
     * The frame start at or before timeUs, and the next frame when the time falls inside a frame.
     */
    public SeekIndex.Positions getSeekPoints(long timeUs) {
        if (dataSize == -1L) {
            SeekPosition start = new SeekPosition(0L, dataStartPosition);
            return new SeekIndex.Positions(start, start);
        }
        long offset = timeUs * bitrate / 8000000L / frameSize * frameSize;
        offset = MediaUtils.constrainValue(offset, 0L, Math.max(0L, dataSize - frameSize));
        long position = dataStartPosition + offset;
        SeekPosition point = new SeekPosition(timeAt(position), position);
        if (point.timeUs >= timeUs || offset >= dataSize - frameSize) {
            return new SeekIndex.Positions(point, point);
        }
        long next = position + frameSize;
        return new SeekIndex.Positions(point, new SeekPosition(timeAt(next), next));
    }

    private long timeAt(long position) {
        return Math.max(0L, position - dataStartPosition) * 8000000L / bitrate;
    }
}
