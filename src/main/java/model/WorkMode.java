package model;

/**
 * Work mode of the earbuds. The value is one more than the byte the BT earbuds use
 * (0 normal, 1 game, 2 cinema).
 */
public enum WorkMode {
    NORMAL(1),
    GAME(2),
    CINEMA(3);

    private final int value;

    WorkMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
