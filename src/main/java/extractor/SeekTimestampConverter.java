package extractor;

/** Binary-search seeking in a stream: turns a time to seek to into the stream's own timestamp (a sample index, for FLAC). */
public interface SeekTimestampConverter {
    long timeUsToTargetTime(long timeUs);
}
