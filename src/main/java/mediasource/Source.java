package mediasource;

/**
 * A source of media, played in periods.
 */
public interface Source {

    /**
     * Names one period of a source; listeners get it with each of its events.
     */
    final class PeriodKey {
        public final Object a;
        public final int adGroupIndex;

        /** a: the period's uid; adGroupIndex: its ad group, -1 when it is no ad. */
        public PeriodKey(Object a, int adGroupIndex) {
            this.a = a;
            this.adGroupIndex = adGroupIndex;
        }

        /** Whether the period is an ad. */
        public boolean b() {
            return adGroupIndex != -1;
        }
    }
}
