package eventlog;

import java.util.List;

import renderlisteners.FrameSize;

/**
 * Collects a player's analytics events and tells them to its sinks.
 */
public class EventCollector {
    public final Tracker tracker = new Tracker();
    private final List<EventSink> sinks;

    public EventCollector(List<EventSink> sinks) {
        this.sinks = sinks;
    }

    public EventSink.Origin createOrigin(Object period) {
        return new EventSink.Origin(period);
    }

    public EventSink.Origin currentOrigin() {
        return createOrigin(tracker.playingPeriod);
    }

    /** Tells an event to every sink; eventId names its kind. */
    public void send(EventSink.Origin origin, int eventId, EventSink.Event event) {
        for (EventSink sink : sinks) {
            event.invoke(sink);
        }
    }

    public void onFrameSizeChanged(FrameSize frameSize) {
        EventSink.Origin origin = currentOrigin();
        send(origin, 25, new EventInvoker(origin, frameSize, 25));
    }

    /** The period now playing. */
    public static final class Tracker {
        public Object playingPeriod;
    }
}
