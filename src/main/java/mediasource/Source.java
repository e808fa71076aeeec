package mediasource;

/**
 * A source of media, played in periods.
 */
public interface Source {

    /**
     * Names one period of a source; listeners get it with each of its events.
     */
    final class PeriodKey {
        public final Object uid;

        public PeriodKey(Object uid) {
            this.uid = uid;
        }
    }
}
