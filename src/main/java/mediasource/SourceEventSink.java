package mediasource;

/** Receives a media source list's events, as the merged classes forward them. */
public interface SourceEventSink {
    void notifyPeriod(int windowIndex, Source.PeriodKey periodKey);
}
