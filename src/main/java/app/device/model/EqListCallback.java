/*
 * Receives an untyped ArrayList of names in a single call.
 */
package app.device.model;

import java.util.ArrayList;

public interface EqListCallback {
    void onListLoaded(ArrayList names);
}
