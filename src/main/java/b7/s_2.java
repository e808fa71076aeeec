package b7;

/** Maps times to positions of a stream for seeking: f() its duration (µs), b() whether it can seek. */
public abstract class s_2 {

    public abstract long f();

    public abstract boolean b();

    /** A stream that cannot seek, of a known or unset duration. */
    public static class b_2 extends s_2 {
        private final long durationUs;

        public b_2(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public long f() {
            return durationUs;
        }

        @Override
        public boolean b() {
            return false;
        }
    }
}
