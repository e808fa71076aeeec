package device;

/**
 * The equalizer bands of the earbuds: ten band centre frequencies (Hz) and the flat gains (dB).
 */
public final class EqDeviceHelper {
    public static final int[] FREQS = {31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000};
    public static final float[] DEFAULT_GAINS = new float[FREQS.length];

    private EqDeviceHelper() {
    }
}
