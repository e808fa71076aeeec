package modes;

/**
 * LDAC codec switch of the BT earbuds.
 */
public enum LdacMode {
    ON,
    OFF
}
