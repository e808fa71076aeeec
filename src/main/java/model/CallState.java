package model;

/**
 * The find-device sound: NORMAL is silent, RINGING rings the phone and the earbuds. The value is what
 * the earbuds are sent.
 */
public enum CallState {
    NORMAL(0),
    RINGING(1);

    private final int value;

    CallState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
