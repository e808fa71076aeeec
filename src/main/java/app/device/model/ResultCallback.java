/*
 * Reports a bare success or failure, with no data either way.
 */
package app.device.model;

public interface ResultCallback {
    void onSuccess();
    void onFail();
}
