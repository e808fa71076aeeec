package model;

import app.resource.StringIds;

/**
 * A key gesture of the earbuds, each with its name: single, double and triple click, long press.
 */
public enum KeyFunction {
    SINGLE_CLICK(StringIds.click),
    DOUBLE_CLICK(StringIds.double_click),
    TRIPLE_CLICK(StringIds.triple_click),
    LONG_PRESS(StringIds.long_press);

    private final int nameId;

    KeyFunction(int nameId) {
        this.nameId = nameId;
    }

    public int getNameId() {
        return nameId;
    }
}
