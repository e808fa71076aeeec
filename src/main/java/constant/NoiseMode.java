package constant;

/**
 * Environmental noise reduction switch of the BT earbuds.
 */
public enum NoiseMode {
    ON,
    OFF
}
