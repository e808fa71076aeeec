package mediasource;

/**
 * A source of media, played in periods.
 */
public interface Source {

    /**
     * Names one period of a source; listeners get it with each of its events.
     */
    final class PeriodKey {
        public final Object periodUid;
        public final int adGroupIndex;

        /** periodUid: the period's uid; adGroupIndex: its ad group, -1 when it is no ad. */
        public PeriodKey(Object periodUid, int adGroupIndex) {
            this.periodUid = periodUid;
            this.adGroupIndex = adGroupIndex;
        }

        /** Whether the period is an ad. */
        public boolean isAd() {
            return adGroupIndex != -1;
        }
    }
}
