package model;

/**
 * The two positions of a settings switch (the Mine tab's auto pop-up).
 */
public enum SwitchState {
    ON,
    OFF
}
