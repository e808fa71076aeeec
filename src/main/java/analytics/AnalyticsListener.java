package analytics;

import source.MediaLoadData;

/** A listener of playback analytics events, as the merged callback classes call it. */
public interface AnalyticsListener {
    /** When an event happened. */
    final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    void onLoadEvent(EventTime eventTime, MediaLoadData mediaLoadData);
}
