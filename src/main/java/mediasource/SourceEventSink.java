package mediasource;

import java.io.IOException;

/**
 * Hears the events of the periods of a playlist's sources; windowIndex names the source.
 */
public interface SourceEventSink {

    void notifyPeriod(int windowIndex, Source.PeriodKey periodKey);

    void notifyPeriodState(int windowIndex, Source.PeriodKey periodKey, int state);

    void notifyError(int windowIndex, Source.PeriodKey periodKey, Exception error);

    void notifyLoadError(int windowIndex, Source.PeriodKey periodKey, LoadDetails details, LoadData data,
                         IOException error, boolean wasCanceled);
}
