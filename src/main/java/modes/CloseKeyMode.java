package modes;

/**
 * Key lock switch of the BT earbuds (the touch keys are ignored while ON).
 */
public enum CloseKeyMode {
    ON,
    OFF
}
