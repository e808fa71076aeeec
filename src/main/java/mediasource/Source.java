package mediasource;

/** A media source; PeriodKey names one of its periods. */
public final class Source {
    private Source() {
    }

    public static final class PeriodKey {
        public final Object uid;

        public PeriodKey(Object uid) {
            this.uid = uid;
        }
    }
}
