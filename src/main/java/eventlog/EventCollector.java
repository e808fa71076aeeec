package eventlog;

import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import renderlisteners.FrameListener;
import renderlisteners.FrameSize;

/** Collects a player's analytics events and runs each for its listeners; tracker.e is the playing period. */
public class EventCollector implements FrameListener {
    public static final class Tracker {
        public Object e;
    }

    public final Tracker tracker = new Tracker();
    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    public EventSink.Origin createOrigin(Object periodId) {
        return new EventSink.Origin(SystemClock.elapsedRealtime(), periodId);
    }

    public EventSink.Origin currentOrigin() {
        return createOrigin(tracker.e);
    }

    public void send(EventSink.Origin origin, int eventId, EventSink.Invoker invoker) {
        for (Object listener : listeners) {
            invoker.invoke(listener);
        }
    }

    @Override
    public void onFrameSizeChanged(FrameSize frameSize) {
    }
}
